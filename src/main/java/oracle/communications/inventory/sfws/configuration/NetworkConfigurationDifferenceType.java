/*
 * One configuration difference for a network: ConfigurationDifferenceType plus a NetworkType
 * field, null until set.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.network.NetworkType;

public class NetworkConfigurationDifferenceType extends ConfigurationDifferenceType {
	private NetworkType network;

	public NetworkType getNetwork() {
		return network;
	}

	public void setNetwork(NetworkType network) {
		this.network = network;
	}
}
