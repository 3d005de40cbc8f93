// Stand-in for the inventory server's PhysicalDevice entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

/**
 * A physical device.
 */
public interface PhysicalDevice extends CharacteristicExtensible, ConsumableResource, GroupEnabled {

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

	String getSerialNumber();

	void setSerialNumber(String serialNumber);

	String getPhysicalAddress();

	void setPhysicalAddress(String physicalAddress);

	String getPhysicalLocation();

	void setPhysicalLocation(String physicalLocation);

	String getNetworkLocationCode();

	void setNetworkLocationCode(String networkLocationCode);
}
