// Stand-in for the inventory server's IPSubnetSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface IPSubnetSpecification extends Specification {
}
