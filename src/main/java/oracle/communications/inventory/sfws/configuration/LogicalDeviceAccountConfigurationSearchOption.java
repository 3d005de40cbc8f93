package oracle.communications.inventory.sfws.configuration;

/**
 * The LogicalDeviceAccountConfigurationSearchOption specifies the search criteria for the logical device account API.
 * There are no attributes that need to be specified for this type.
 */

public class LogicalDeviceAccountConfigurationSearchOption extends ConfigurationSearchOption {
}
