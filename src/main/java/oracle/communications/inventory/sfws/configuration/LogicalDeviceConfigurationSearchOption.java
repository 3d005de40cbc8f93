package oracle.communications.inventory.sfws.configuration;

/**
 * The LogicalDeviceConfigurationSearchOption specifies the search criteria for the logical device configuration API.
 * There are no attributes that need to be specified for this type.
 */

public class LogicalDeviceConfigurationSearchOption extends ConfigurationSearchOption {
}
