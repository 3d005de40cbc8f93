// Stand-in for the inventory server's PacketNetworkAccessConnectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * A packet network access connectivity.
 */
public interface PacketNetworkAccessConnectivity extends Connectivity {
}
