/*
 * Device interface search option pairing an entity id with an effective date. The Calendar passed
 * to the setter is kept by reference, so changing that object afterwards changes the stored date
 * too.
 */
package oracle.communications.inventory.sfws.configuration;

public class DeviceInterfaceConfigurationSearchByEffectiveDate extends DeviceInterfaceConfigurationSearchOption {
    private String entityId;
    private java.util.Calendar effectiveDate;

    public DeviceInterfaceConfigurationSearchByEffectiveDate() {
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
