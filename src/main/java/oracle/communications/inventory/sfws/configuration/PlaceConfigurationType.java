package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for PlaceConfigurationType complex type.
 * @see ConfigurationType
 */
public class PlaceConfigurationType extends oracle.communications.inventory.sfws.configuration.ConfigurationType {
    
}
