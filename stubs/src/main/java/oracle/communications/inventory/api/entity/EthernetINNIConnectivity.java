// Stand-in for the inventory server's EthernetINNIConnectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * An Ethernet INNI connectivity.
 */
public interface EthernetINNIConnectivity extends Pipe {

	boolean getIsInternetwork();

	void setIsInternetwork(boolean isInternetwork);

	boolean getIsInternetworkExternal();

	void setIsInternetworkExternal(boolean isInternetworkExternal);
}
