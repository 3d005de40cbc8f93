/*
 * Configuration response carrying one ServiceType over the empty GetConfigurationResponseType
 * base, null until set.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.service.ServiceType;

public class GetServiceConfigurationResponseType extends GetConfigurationResponseType {
	private ServiceType service;

	public ServiceType getService() {
		return service;
	}

	public void setService(ServiceType service) {
		this.service = service;
	}
}
