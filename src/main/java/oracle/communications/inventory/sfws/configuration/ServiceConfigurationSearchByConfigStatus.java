package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for ServiceConfigurationSearchByConfigStatus complex type.
 *
 */
public class ServiceConfigurationSearchByConfigStatus extends oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchOption {
    
    /**
     * Same shape as the network and place variants. Neither field is validated or defaulted, so
     * both stay null until set.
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
