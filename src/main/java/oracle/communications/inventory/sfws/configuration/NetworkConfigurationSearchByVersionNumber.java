package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for NetworkConfigurationSearchByVersionNumber complex type.
 *
 */
public class NetworkConfigurationSearchByVersionNumber extends oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchOption {
    
    /**
     * Starts null and is stored as given, with no check.
     */
    private java.lang.String entityId;
    /**
     * Held as text rather than a number, so the value is kept exactly as given, with no numeric
     * ordering or range check.
     */
    private java.lang.String versionNumber;
    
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
     * Returns versionNumber -> this.versionNumber.
     * 
     * @return    versionNumber
     */
    public java.lang.String getVersionNumber() {
        return versionNumber;
    }	
    
    /**
     * Sets the versionNumber.
     * 
     * @param versionNumber the versionNumber.
     */
    public void setVersionNumber(java.lang.String versionNumber) {
        this.versionNumber = versionNumber;
    }



}
