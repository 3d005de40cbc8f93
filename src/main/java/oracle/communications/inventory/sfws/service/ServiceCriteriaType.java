/*
 * Holds three service values on top of EntityType: an id string, a ServiceStateEnum state and an
 * external id string. Each starts null, and the accessors store and return values without checks,
 * so any mix may be left unset.
 */
package oracle.communications.inventory.sfws.service;

public class ServiceCriteriaType extends oracle.communications.inventory.sfws.entity.EntityType {
    private String serviceId;

    private oracle.communications.inventory.sfws.service.ServiceStateEnum serviceState;

    private String externalId;

    public ServiceCriteriaType() {
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public oracle.communications.inventory.sfws.service.ServiceStateEnum getServiceState() {
        return serviceState;
    }

    /**
     * Takes a ServiceStateEnum such as ServiceStateEnum.in_SERVICE, or null.
     */
    public void setServiceState(oracle.communications.inventory.sfws.service.ServiceStateEnum serviceState) {
        this.serviceState = serviceState;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
