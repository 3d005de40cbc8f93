/*
 * Extends ConfigurationType with an array of LogicalDeviceConfigurationItemType entries; the array
 * is stored as given, and its getter returns that same array.
 */
package oracle.communications.inventory.sfws.configuration;

public class LogicalDeviceConfigurationType extends ConfigurationType {
	private LogicalDeviceConfigurationItemType logicalDeviceConfigurationItem[];

	public LogicalDeviceConfigurationItemType[] getLogicalDeviceConfigurationItem() {
		return logicalDeviceConfigurationItem;
	}

	public void setLogicalDeviceConfigurationItem(LogicalDeviceConfigurationItemType[] logicalDeviceConfigurationItem) {
		this.logicalDeviceConfigurationItem = logicalDeviceConfigurationItem;
	}
}
