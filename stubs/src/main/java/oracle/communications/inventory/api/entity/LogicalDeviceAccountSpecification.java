// Stand-in for the inventory server's LogicalDeviceAccountSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface LogicalDeviceAccountSpecification extends Specification {
}
