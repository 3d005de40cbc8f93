// Stand-in for the inventory server's IPAddressSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface IPAddressSpecification extends Specification {
}
