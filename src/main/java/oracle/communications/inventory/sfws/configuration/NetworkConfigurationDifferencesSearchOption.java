package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.network.NetworkCriteriaType;

/**
 * The NetworkConfigurationDifferencesSearchOption defines the search criteria required to identify a Network entity.
 * The attributes are:
 *         1. network: Represents the identity of the Network object.
 *			Maps to a NetworkCriteriaType entity. 
 */
public class NetworkConfigurationDifferencesSearchOption extends EntityConfigurationDifferencesSearchOption {

	/**
	 * Identifies the network through NetworkCriteriaType. It is null until set, and this class
	 * does no validation.
	 */
	private NetworkCriteriaType network;

	public NetworkCriteriaType getNetwork() {
		return network;
	}
	
	public void setNetwork(NetworkCriteriaType network) {
		this.network = network;
	}
}
