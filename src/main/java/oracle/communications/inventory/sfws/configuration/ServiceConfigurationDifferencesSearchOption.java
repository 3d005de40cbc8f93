package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for ServiceConfigurationDifferencesSearchOption complex type.
 *
 */
public class ServiceConfigurationDifferencesSearchOption extends oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption {
    
    /**
     * Typed as ServiceCriteriaType rather than ServiceType, unlike
     * ServiceConfigurationDifferenceType. It is null until set and stored as given, without a
     * copy.
     */
    private oracle.communications.inventory.sfws.service.ServiceCriteriaType service;
    
    /** 
     * Returns service -> this.service.
     * 
     * @return    service
     */
    public oracle.communications.inventory.sfws.service.ServiceCriteriaType getService() {
        return service;
    }	
    
    /**
     * Sets the service.
     * 
     * @param service the service.
     */
    public void setService(oracle.communications.inventory.sfws.service.ServiceCriteriaType service) {
        this.service = service;
    }


}
