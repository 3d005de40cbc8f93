package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for NetworkConfigurationSearchByEffectiveDate complex type.
 * 
 * 
 * private java.lang.String entityId;
 * private java.util.Calendar effectiveDate;
 *
 *
 */
public class NetworkConfigurationSearchByEffectiveDate extends oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchOption {
    
    /**
     * Starts null and is stored as given, with no check.
     */
    private java.lang.String entityId;
    /**
     * Calendar is mutable and both accessors pass the same instance through, so changing it after
     * setting also changes this option.
     */
    private java.util.Calendar effectiveDate;
    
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
     * Returns effectiveDate -> this.effectiveDate.
     * 
     * @return    effectiveDate
     */
    public java.util.Calendar getEffectiveDate() {
        return effectiveDate;
    }	
    
    /**
     * Sets the effectiveDate.
     * 
     * @param effectiveDate the effectiveDate.
     */
    public void setEffectiveDate(java.util.Calendar effectiveDate) {
        this.effectiveDate = effectiveDate;
    }



}
