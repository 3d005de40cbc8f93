/*
 * Connectivity search option pairing an entity id with a version number. Both are plain strings,
 * stored and returned as given, so neither is checked or parsed here.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConnectivityConfigurationSearchByVersionNumber extends ConnectivityConfigurationSearchOption {
    private String entityId;
    private String versionNumber;

    public ConnectivityConfigurationSearchByVersionNumber() {
    }

    public java.lang.String getEntityId() {
        return entityId;
    }

    public void setEntityId(java.lang.String entityId) {
        this.entityId = entityId;
    }

    public java.lang.String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(java.lang.String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
