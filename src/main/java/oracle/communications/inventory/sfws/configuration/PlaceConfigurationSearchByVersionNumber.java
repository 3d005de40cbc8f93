package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for PlaceConfigurationSearchByVersionNumber complex type.
 * 
 * 
 * private java.lang.String entityId;
 * private java.lang.String versionNumber;
 *
 *
 */
public class PlaceConfigurationSearchByVersionNumber extends oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchOption {
    
    /**
     * Both fields start null; the setters accept null and never validate.
     */
    private java.lang.String entityId;
    /**
     * Kept as text, so the value goes through exactly as given, with no numeric parsing, ordering
     * or range check.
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
