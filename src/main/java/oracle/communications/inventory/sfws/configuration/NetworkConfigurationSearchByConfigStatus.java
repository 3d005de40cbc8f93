package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for NetworkConfigurationSearchByConfigStatus complex type.
 *
 */
public class NetworkConfigurationSearchByConfigStatus extends oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchOption {
    
    /**
     * Neither field is validated or defaulted. Both stay null until set, so code reading this
     * option must allow either to be absent.
     */
    private java.lang.String entityId;
    private ConfigurationStateEnum configurationStatus;
    
    /** 
     * Returns entityId -> this.entityId.
     * 
     * @return    entityId
     */
    public java.lang.String getEntityId() {
        return entityId;
    }	
    
    /**
     * Sets the entityId.
     * 
     * @param entityId the entityId.
     */
    public void setEntityId(java.lang.String entityId) {
        this.entityId = entityId;
    }
    /** 
     * Returns configurationStatus -> this.configurationStatus.
     * 
     * @return    configurationStatus
     */
    public ConfigurationStateEnum getConfigurationStatus() {
        return configurationStatus;
    }	
    
    /**
     * Sets the configurationStatus.
     * 
     * @param configurationStatus the configurationStatus.
     */
    public void setConfigurationStatus(ConfigurationStateEnum configurationStatus) {
        // Keeps the given constant as it is; passing null clears the status.
        this.configurationStatus = configurationStatus;
    }



}
