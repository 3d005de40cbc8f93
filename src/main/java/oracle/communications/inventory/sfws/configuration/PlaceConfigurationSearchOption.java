package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for PlaceConfigurationSearchOption complex type.
 * 
 */
public class PlaceConfigurationSearchOption extends oracle.communications.inventory.sfws.configuration.ConfigurationSearchOption {
        
}
