package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for ServiceConfigurationDifferenceType complex type.
 *
 */
public class ServiceConfigurationDifferenceType extends oracle.communications.inventory.sfws.configuration.ConfigurationDifferenceType {
    
    /**
     * Adds the service to the inherited difference fields. It is null until set, and the setter
     * keeps the given reference without copying it.
     */
    private oracle.communications.inventory.sfws.service.ServiceType service;
    
    /** 
     * Returns service -> this.service.
     * 
     * @return    service
     */
    public oracle.communications.inventory.sfws.service.ServiceType getService() {
        return service;
    }	
    
    /**
     * Sets the service.
     * 
     * @param service the service.
     */
    public void setService(oracle.communications.inventory.sfws.service.ServiceType service) {
        this.service = service;
    }


}
