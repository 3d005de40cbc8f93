// Stand-in for the inventory server's EquipmentHolder entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;

/**
 * An equipment holder.
 */
public interface EquipmentHolder extends CharacteristicExtensible, ConsumableResource {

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
