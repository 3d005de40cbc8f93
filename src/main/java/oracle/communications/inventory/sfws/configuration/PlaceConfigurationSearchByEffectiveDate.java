package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for PlaceConfigurationSearchByEffectiveDate complex type.
 *
 */
public class PlaceConfigurationSearchByEffectiveDate extends oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchOption {
    
    /**
     * Starts null and is stored as given, with no check.
     */
    private java.lang.String entityId;
    /**
     * Calendar is mutable and the accessors pass one shared instance, so later changes by the
     * caller show here.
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
