// Stand-in for the inventory server's PacketConnectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * A packet connectivity.
 */
public interface PacketConnectivity extends Pipe {
}
