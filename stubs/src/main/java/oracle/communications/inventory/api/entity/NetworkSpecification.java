// Stand-in for the inventory server's NetworkSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface NetworkSpecification extends Specification {
}
