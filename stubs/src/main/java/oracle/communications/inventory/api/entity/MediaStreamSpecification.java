// Stand-in for the inventory server's MediaStreamSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface MediaStreamSpecification extends Specification {
}
