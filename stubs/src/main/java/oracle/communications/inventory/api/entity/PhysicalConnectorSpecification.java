// Stand-in for the inventory server's PhysicalConnectorSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface PhysicalConnectorSpecification extends Specification {
}
