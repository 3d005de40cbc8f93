// Stand-in for the inventory server's PhysicalPortSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface PhysicalPortSpecification extends Specification {
}
