package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceCriteriaType;

/**
 * The LogicalDeviceConfigurationDifferencesSearchOption defines the search criteria required to identify the object instance.
 * The attributes are:
 *         1. logicalDevice:  Represents the identity of the Logical Device object instance.
 *			Maps to a LogicalDeviceCriteriaType element.
 */

public class LogicalDeviceConfigurationDifferencesSearchOption extends EntityConfigurationDifferencesSearchOption {

	/**
	 * Identifies the device through LogicalDeviceCriteriaType. It is null until set, and this
	 * class does not validate the criteria.
	 */
	private LogicalDeviceCriteriaType logicalDevice;

	public LogicalDeviceCriteriaType getLogicalDevice() {
		return logicalDevice;
	}
	
	public void setLogicalDevice(LogicalDeviceCriteriaType logicalDevice) {
		this.logicalDevice = logicalDevice;
	}
}
