/*
 * Search options for a configuration lookup, adding a response level and a
 * ConfigurationSearchOption to InventoryRequestType. The entity-specific request types extend it
 * without adding fields, and ConfigurationSearchOption has subclasses that search by configuration
 * status, effective date or version number.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class GetConfigurationType extends InventoryRequestType {
	
	private ConfigurationResponseLevelEnum  responseLevel;
	private ConfigurationSearchOption       configSearchOption;
	
	public ConfigurationResponseLevelEnum getResponseLevel() {
		return responseLevel;
	}
	
	public void setResponseLevel(ConfigurationResponseLevelEnum responseLevel) {
		this.responseLevel = responseLevel;
	}
	
	public ConfigurationSearchOption getConfigSearchOption() {
		return configSearchOption;
	}
	
	public void setConfigSearchOption(ConfigurationSearchOption configSearchOption) {
		this.configSearchOption = configSearchOption;
	}
}
