package oracle.communications.inventory.sfws.configuration;

/**
 * The LogicalDeviceConfigurationItemType extends ConfigurationItemType to include the
 * attributes applicable for LogicalDeviceConfigurationItemType.  There are currently no attributes that need
 * to be specified for this type.
 *
 */
public class LogicalDeviceConfigurationItemType extends ConfigurationItemType {
}
