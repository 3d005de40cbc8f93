/*
 * Empty subclass that groups the device interface search options under ConfigurationSearchOption.
 */
package oracle.communications.inventory.sfws.configuration;

public class DeviceInterfaceConfigurationSearchOption extends ConfigurationSearchOption {
    public DeviceInterfaceConfigurationSearchOption() {
    }
}
