// Stand-in for the inventory server's EquipmentHolderSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface EquipmentHolderSpecification extends Specification {
}
