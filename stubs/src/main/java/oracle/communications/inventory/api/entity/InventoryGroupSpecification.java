// Stand-in for the inventory server's InventoryGroupSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface InventoryGroupSpecification extends Specification {
}
