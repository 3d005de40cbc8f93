// Stand-in for the inventory server's EquipmentSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * A specification.
 */
public interface EquipmentSpecification extends Specification {
}
