// Stand-in for the inventory server's TelephoneNumberSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface TelephoneNumberSpecification extends Specification {
}
