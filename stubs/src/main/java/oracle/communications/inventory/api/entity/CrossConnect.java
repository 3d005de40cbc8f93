// Stand-in for the inventory server's CrossConnect entity.
package oracle.communications.inventory.api.entity;

/**
 * A cross-connect.
 */
public interface CrossConnect extends Pipe {
}
