/*
 * Subclass of ConfigurationItemType that adds no fields and gives device interface items their own
 * type.
 */
package oracle.communications.inventory.sfws.configuration;

public class DeviceInterfaceConfigurationItemType extends ConfigurationItemType {
    public DeviceInterfaceConfigurationItemType() {
    }
}
