// Stand-in for the inventory server's PipeSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface PipeSpecification extends Specification {
}
