/*
 * Device interface configuration that extends ConfigurationType with one array of device interface
 * items, held in the field networkConfigurationItem. The array is stored and returned by
 * reference, not copied.
 */
package oracle.communications.inventory.sfws.configuration;

public class DeviceInterfaceConfigurationType extends ConfigurationType {
    private DeviceInterfaceConfigurationItemType[] networkConfigurationItem;

    public DeviceInterfaceConfigurationType() {
    }

    public DeviceInterfaceConfigurationItemType[] getNetworkConfigurationItem() {
        return networkConfigurationItem;
    }

    public void setNetworkConfigurationItem(DeviceInterfaceConfigurationItemType[] networkConfigurationItem) {
        this.networkConfigurationItem = networkConfigurationItem;
    }
}
