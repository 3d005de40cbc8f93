/*
 * Configuration response for connectivity: it adds a single ConnectivityType to the empty
 * GetConfigurationResponseType base, set and read by plain accessors.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.ConnectivityType;

public class GetConnectivityConfigurationResponseType extends GetConfigurationResponseType {
	private ConnectivityType connectivity;

	public ConnectivityType getConnectivity() {
		return connectivity;
	}

	public void setConnectivity(ConnectivityType connectivity) {
		this.connectivity = connectivity;
	}
}
