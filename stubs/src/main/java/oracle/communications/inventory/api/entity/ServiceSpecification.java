// Stand-in for the inventory server's ServiceSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * The specification of a service.
 */
public interface ServiceSpecification extends Specification {
}
