// Stand-in for the inventory server's CustomObject entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;

/**
 * A custom object.
 */
public interface CustomObject extends CharacteristicExtensible, ConsumableResource, GroupEnabled, NetworkTargetEnabled {

	InventoryState getAdminState();

	void setAdminState(InventoryState adminState);

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);
}
