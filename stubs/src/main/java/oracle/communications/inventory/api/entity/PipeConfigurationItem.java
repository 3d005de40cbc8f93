// Stand-in for the inventory server's PipeConfigurationItem entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;

/**
 * An item of a pipe configuration.
 */
public interface PipeConfigurationItem extends InventoryConfigurationItem {

	DeviceInterface getADeviceInterface();

	void setADeviceInterface(DeviceInterface aDeviceInterface);

	GeographicPlace getAGeographicLocation();

	void setAGeographicLocation(GeographicPlace aGeographicLocation);

	LogicalDevice getALogicalDevice();

	void setALogicalDevice(LogicalDevice aLogicalDevice);

	DeviceInterface getZDeviceInterface();

	void setZDeviceInterface(DeviceInterface zDeviceInterface);

	GeographicPlace getZGeographicLocation();

	void setZGeographicLocation(GeographicPlace zGeographicLocation);

	LogicalDevice getZLogicalDevice();

	void setZLogicalDevice(LogicalDevice zLogicalDevice);

	List<PipeConfigurationItem> getChildConfigItems();
}
