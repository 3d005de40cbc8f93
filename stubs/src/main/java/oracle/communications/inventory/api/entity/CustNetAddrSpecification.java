// Stand-in for the inventory server's CustNetAddrSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface CustNetAddrSpecification extends Specification {
}
