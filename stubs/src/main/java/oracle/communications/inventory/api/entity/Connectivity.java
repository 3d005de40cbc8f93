// Stand-in for the inventory server's Connectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * A connectivity.
 */
public interface Connectivity extends Pipe {

	String getConnectivityIdentifier();

	void setConnectivityIdentifier(String connectivityIdentifier);

	String getANetworkLocationEntityCode();

	void setANetworkLocationEntityCode(String aNetworkLocationEntityCode);

	String getZNetworkLocationEntityCode();

	void setZNetworkLocationEntityCode(String zNetworkLocationEntityCode);

	/**
	 * The attribute name of the connectivity identifier, for finder look-ups.
	 */
	String _connectivityIdentifier = "connectivityIdentifier";
}
