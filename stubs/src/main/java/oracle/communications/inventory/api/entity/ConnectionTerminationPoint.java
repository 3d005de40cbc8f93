// Stand-in for the inventory server's ConnectionTerminationPoint entity.
package oracle.communications.inventory.api.entity;

/**
 * A connection termination point.
 */
public interface ConnectionTerminationPoint extends SignalTerminationPoint {
}
