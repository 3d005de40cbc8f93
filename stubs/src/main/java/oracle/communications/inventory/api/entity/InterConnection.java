// Stand-in for the inventory server's InterConnection entity.
package oracle.communications.inventory.api.entity;

/**
 * An interconnection.
 */
public interface InterConnection extends Pipe {
}
