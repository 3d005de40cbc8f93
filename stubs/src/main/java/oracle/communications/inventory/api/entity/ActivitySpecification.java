// Stand-in for the inventory server's ActivitySpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface ActivitySpecification extends Specification {
}
