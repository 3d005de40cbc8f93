// Stand-in for the inventory server's PlaceSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface PlaceSpecification extends Specification {
}
