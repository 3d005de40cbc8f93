/*
 * Collects the inputs of a configuration update request: criteria that select a service and a
 * configuration, an action for each, a state change policy, and the expandedResponse flag. Every
 * field is a plain value set and read independently. Unset object fields stay null and the flag
 * stays false.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.service.ServiceActionEnum;
import oracle.communications.inventory.sfws.service.ServiceCriteriaType;
import oracle.communications.inventory.sfws.service.StateChangePolicyEnum;

/**
 * Java content class for UpdateConfigurationRequest complex type.
 * 
 */
public class UpdateConfigurationRequestType extends ServiceFulfillmentRequestType {
	/**
	 * This field hides the one in ServiceFulfillmentRequestType, and the three accessors below
	 * override the parent's. As a result, expandedResponse is read and written here whether the
	 * object is used as this type or as the parent type.
	 */
	private boolean expandedResponse;
    private ServiceCriteriaType serviceCriteria;
    private ConfigurationCriteriaType configurationCriteria;
    private ConfigurationActionEnum configurationAction;
    private ServiceActionEnum serviceAction;
    private StateChangePolicyEnum stateChangePolicy;
    
    public boolean getExpandedResponse() {
        return expandedResponse;
    }

    public boolean isExpandedResponse() {
        return expandedResponse;
    }

    public void setExpandedResponse(boolean expandedResponse) {
        this.expandedResponse = expandedResponse;
    }
	
    public ServiceCriteriaType getServiceCriteria() {
        return serviceCriteria;
    }
    
    public void setServiceCriteria(ServiceCriteriaType serviceCriteria) {
        this.serviceCriteria = serviceCriteria;
    }
    
    public ConfigurationCriteriaType getConfigurationCriteria() {
        return configurationCriteria;
    }

    public void setConfigurationCriteria(ConfigurationCriteriaType configurationCriteria) {
        this.configurationCriteria = configurationCriteria;
    }

    public ConfigurationActionEnum getConfigurationAction() {
        return configurationAction;
    }

    public void setConfigurationAction(ConfigurationActionEnum configurationAction) {
        this.configurationAction = configurationAction;
    }

    public ServiceActionEnum getServiceAction() {
        return serviceAction;
    }

    public void setServiceAction(ServiceActionEnum serviceAction) {
        this.serviceAction = serviceAction;
    }

    public StateChangePolicyEnum getStateChangePolicy() {
        return stateChangePolicy;
    }

    public void setStateChangePolicy(StateChangePolicyEnum stateChangePolicy) {
        this.stateChangePolicy = stateChangePolicy;
    }
}
