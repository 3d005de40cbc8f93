// Stand-in for the inventory server's InventoryRole entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * An inventory role played by an entity.
 */
public interface InventoryRole extends Persistent {

	InvRoleSpecification getSpecification();

	void setSpecification(InvRoleSpecification specification);
}
