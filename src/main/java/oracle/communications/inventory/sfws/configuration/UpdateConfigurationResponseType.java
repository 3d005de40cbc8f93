/*
 * Response to a configuration update that adds one service field to InventoryResponseType.
 * getService returns whatever setService last stored, or null if it was never called.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

/**
 * Java content class for UpdateConfigurationResponse complex type.
 * 
 */
public class UpdateConfigurationResponseType extends InventoryResponseType {
    private ServiceType service;
    
    public ServiceType getService() {
        return service;
    }

    public void setService(ServiceType service) {
        this.service = service;
    }
}
