package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for NetworkConfiguration complex type.
 */
public class NetworkConfigurationType extends oracle.communications.inventory.sfws.configuration.ConfigurationType {
    
}
