/*
 * One configuration difference for a logical device: ConfigurationDifferenceType plus a
 * LogicalDeviceType field, read and written by plain accessors.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;

public class LogicalDeviceConfigurationDifferenceType extends ConfigurationDifferenceType {
	private LogicalDeviceType logicalDevice;

	public LogicalDeviceType getLogicalDevice() {
		return logicalDevice;
	}

	public void setLogicalDevice(LogicalDeviceType logicalDevice) {
		this.logicalDevice = logicalDevice;
	}
}
