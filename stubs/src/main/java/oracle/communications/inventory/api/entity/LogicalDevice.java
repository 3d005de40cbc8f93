// Stand-in for the inventory server's LogicalDevice entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.RoleEnabled;

/**
 * A logical device.
 */
public interface LogicalDevice extends CharacteristicExtensible, ConsumableResource, Configurable, ConfigurationReferenceEnabled, NetworkTarget, RoleEnabled, GroupEnabled {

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

	String getDeviceIdentifier();

	void setDeviceIdentifier(String deviceIdentifier);

	String getNetworkLocationEntityCode();

	void setNetworkLocationEntityCode(String networkLocationEntityCode);

	GeographicPlace getPropertyLocation();

	void setPropertyLocation(GeographicPlace propertyLocation);

	List<LogicalDeviceConfigurationVersion> getConfigurations();
}
