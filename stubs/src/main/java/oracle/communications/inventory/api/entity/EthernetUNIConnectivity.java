// Stand-in for the inventory server's EthernetUNIConnectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * An Ethernet UNI connectivity.
 */
public interface EthernetUNIConnectivity extends Pipe {

	boolean getIsAllToOneBundling();

	void setIsAllToOneBundling(boolean isAllToOneBundling);

	boolean getIsBundling();

	void setIsBundling(boolean isBundling);

	boolean getIsServiceMultiplexing();

	void setIsServiceMultiplexing(boolean isServiceMultiplexing);

	boolean getIsVLANBased();

	void setIsVLANBased(boolean isVLANBased);

	int getMaxPacketVirtualNetworkCount();

	void setMaxPacketVirtualNetworkCount(int maxPacketVirtualNetworkCount);
}
