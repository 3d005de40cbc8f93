/*
 * Configuration difference carrying a DeviceInterfaceType. All other difference fields come from
 * ConfigurationDifferenceType, and the interface stays null until setDeviceInterface stores one.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;

public class DeviceInterfaceConfigurationDifferenceType extends ConfigurationDifferenceType {
    private DeviceInterfaceType deviceInterface;

    public DeviceInterfaceConfigurationDifferenceType() {
    }

    public DeviceInterfaceType getDeviceInterface() {
        return deviceInterface;
    }

    public void setDeviceInterface(DeviceInterfaceType deviceInterface) {
        this.deviceInterface = deviceInterface;
    }
}
