// Stand-in for the inventory server's CustomNetworkAddress entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

/**
 * A custom network address.
 */
public interface CustomNetworkAddress extends CharacteristicExtensible, ConsumableResource, GroupEnabled {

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
