/*
 * Configuration response for a device interface, adding one DeviceInterfaceType field to the empty
 * GetConfigurationResponseType base; the field stays null until the setter runs.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;

public class GetDeviceInterfaceConfigurationResponseType extends GetConfigurationResponseType {
	private DeviceInterfaceType deviceInterface;

	public DeviceInterfaceType getDeviceInterface() {
		return deviceInterface;
	}

	public void setDeviceInterface(DeviceInterfaceType deviceInterface) {
		this.deviceInterface = deviceInterface;
	}
}
