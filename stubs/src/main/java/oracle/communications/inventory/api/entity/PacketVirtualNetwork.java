// Stand-in for the inventory server's PacketVirtualNetwork entity.
package oracle.communications.inventory.api.entity;

/**
 * A packet virtual network.
 */
public interface PacketVirtualNetwork extends Network {
}
