package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for NetworkConfigurationSearchOption complex type.
 */
public class NetworkConfigurationSearchOption extends oracle.communications.inventory.sfws.configuration.ConfigurationSearchOption {
        
}
