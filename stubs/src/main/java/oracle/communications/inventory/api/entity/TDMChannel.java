// Stand-in for the inventory server's TDMChannel entity.
package oracle.communications.inventory.api.entity;

/**
 * A pipe.
 */
public interface TDMChannel extends Pipe {
}
