/*
 * Connectivity search option pairing an entity id with a Calendar effective date. The setter keeps
 * the caller's Calendar object itself, so later changes to that object show through the getter.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConnectivityConfigurationSearchByEffectiveDate extends ConnectivityConfigurationSearchOption {
    private String entityId;
    private java.util.Calendar effectiveDate;

    public ConnectivityConfigurationSearchByEffectiveDate() {
    }

    public java.lang.String getEntityId() {
        return entityId;
    }

    public void setEntityId(java.lang.String entityId) {
        this.entityId = entityId;
    }

    public java.util.Calendar getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(java.util.Calendar effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
}
