// Stand-in for the inventory server's PartySpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface PartySpecification extends Specification {
}
