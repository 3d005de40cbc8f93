/*
 * Connectivity search option that selects by an entity id string together with a
 * ConfigurationStateEnum status. Both start null and are stored and returned as given. For
 * example, ConfigurationStateEnum.issued stands for the code "ISSUED".
 */
package oracle.communications.inventory.sfws.configuration;

public class ConnectivityConfigurationSearchByConfigStatus extends ConnectivityConfigurationSearchOption {
    private String entityId;
    private ConfigurationStateEnum configurationStatus;

    public ConnectivityConfigurationSearchByConfigStatus() {
    }

    public java.lang.String getEntityId() {
        return entityId;
    }

    public void setEntityId(java.lang.String entityId) {
        this.entityId = entityId;
    }

    public ConfigurationStateEnum getConfigurationStatus() {
        return configurationStatus;
    }

    public void setConfigurationStatus(ConfigurationStateEnum configurationStatus) {
        this.configurationStatus = configurationStatus;
    }
}
