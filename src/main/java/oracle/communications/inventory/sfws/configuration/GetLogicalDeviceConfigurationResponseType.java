/*
 * Configuration response carrying one LogicalDeviceType on top of the empty
 * GetConfigurationResponseType base, held as given and returned by its getter.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;

public class GetLogicalDeviceConfigurationResponseType extends GetConfigurationResponseType {
	private LogicalDeviceType logicalDevice;

	public LogicalDeviceType getLogicalDevice() {
		return logicalDevice;
	}

	public void setLogicalDevice(LogicalDeviceType logicalDevice) {
		this.logicalDevice = logicalDevice;
	}
}
