// Stand-in for the inventory server's TDMFacility entity.
package oracle.communications.inventory.api.entity;

/**
 * A pipe.
 */
public interface TDMFacility extends Pipe {
}
