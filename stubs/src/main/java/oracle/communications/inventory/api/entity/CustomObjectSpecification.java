// Stand-in for the inventory server's CustomObjectSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface CustomObjectSpecification extends Specification {
}
