// Stand-in for the inventory server's PhysicalDeviceSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface PhysicalDeviceSpecification extends Specification {
}
