// Stand-in for the inventory server's EthernetENNIConnectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * An Ethernet ENNI connectivity.
 */
public interface EthernetENNIConnectivity extends Pipe {

	boolean getIsInternetwork();

	void setIsInternetwork(boolean isInternetwork);

	boolean getIsInternetworkExternal();

	void setIsInternetworkExternal(boolean isInternetworkExternal);
}
