// Stand-in for the inventory server's BusinessInteractionSpec entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface BusinessInteractionSpec extends Specification {
}
