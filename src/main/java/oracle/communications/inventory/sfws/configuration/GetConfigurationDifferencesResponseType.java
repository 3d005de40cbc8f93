/*
 * Response that adds an array of ConfigurationDifferenceType to InventoryResponseType; the setter
 * keeps the caller's array itself and the getter returns that same array.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class GetConfigurationDifferencesResponseType extends InventoryResponseType {
	
	private ConfigurationDifferenceType[] configurationDifferences;

	public ConfigurationDifferenceType[] getConfigurationDifferences() {
		return configurationDifferences;
	}

	public void setConfigurationDifferences( ConfigurationDifferenceType[] configurationDifferences) {
		this.configurationDifferences = configurationDifferences;
	}
}
