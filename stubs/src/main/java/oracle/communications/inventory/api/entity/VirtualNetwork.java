// Stand-in for the inventory server's VirtualNetwork entity.
package oracle.communications.inventory.api.entity;

/**
 * A virtual network.
 */
public interface VirtualNetwork extends Network {
}
