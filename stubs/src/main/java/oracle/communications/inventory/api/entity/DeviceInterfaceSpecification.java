// Stand-in for the inventory server's DeviceInterfaceSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface DeviceInterfaceSpecification extends Specification {
}
