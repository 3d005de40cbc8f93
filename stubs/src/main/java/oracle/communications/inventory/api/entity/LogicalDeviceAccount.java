// Stand-in for the inventory server's LogicalDeviceAccount entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

/**
 * A logical device account.
 */
public interface LogicalDeviceAccount extends CharacteristicExtensible, ConsumableResource, Configurable, GroupEnabled {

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

	LogicalDevice getLogicalDevice();

	void setLogicalDevice(LogicalDevice logicalDevice);

	List<LDAccountConfigurationVersion> getConfigurations();
}
