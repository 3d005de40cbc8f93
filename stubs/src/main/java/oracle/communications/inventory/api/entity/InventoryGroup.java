// Stand-in for the inventory server's InventoryGroup entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;

/**
 * An inventory group.
 */
public interface InventoryGroup extends CharacteristicExtensible, ConsumableResource {

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);
}
