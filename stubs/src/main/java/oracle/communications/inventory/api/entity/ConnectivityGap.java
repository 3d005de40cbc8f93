// Stand-in for the inventory server's ConnectivityGap entity.
package oracle.communications.inventory.api.entity;

/**
 * A gap in a connectivity.
 */
public interface ConnectivityGap extends Pipe {
}
