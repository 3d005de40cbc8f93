package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for ServiceConfigurationSearchOption complex type.
 * 
 */
public class ServiceConfigurationSearchOption extends oracle.communications.inventory.sfws.configuration.ConfigurationSearchOption {


}
