// Stand-in for the inventory server's Place entity.
package oracle.communications.inventory.api.entity.common;

/**
 * A place.
 */
public interface Place extends Configurable, ConsumableResource, ConfigurationReferenceEnabled {
}
