/*
 * Configuration response carrying one NetworkType over the empty GetConfigurationResponseType
 * base, null until set.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.network.NetworkType;

public class GetNetworkConfigurationResponseType extends GetConfigurationResponseType {
	private NetworkType network;

	public NetworkType getNetwork() {
		return network;
	}

	public void setNetwork(NetworkType network) {
		this.network = network;
	}
}
