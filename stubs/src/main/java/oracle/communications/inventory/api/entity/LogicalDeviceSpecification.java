// Stand-in for the inventory server's LogicalDeviceSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface LogicalDeviceSpecification extends Specification {
}
