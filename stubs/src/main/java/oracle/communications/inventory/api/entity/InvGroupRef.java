// Stand-in for the inventory server's InvGroupRef entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.platform.persistence.Persistent;

/**
 * A membership of an entity in an inventory group.
 */
public interface InvGroupRef extends Persistent {

	InventoryGroup getInvGroup();

	void setInvGroup(InventoryGroup invGroup);

	GroupEnabled getEntity();

	void setEntity(GroupEnabled entity);
}
