package oracle.communications.inventory.sfws.configuration;

 /**
  *  Java content class for place configuration item complex type.
  */

public class PlaceConfigurationItemType extends ConfigurationItemType {
}
