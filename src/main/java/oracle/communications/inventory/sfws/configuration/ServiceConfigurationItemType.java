package oracle.communications.inventory.sfws.configuration;

 /**
  *  Java content class for ServiceConfigurationItemType complex type.
  */

public class ServiceConfigurationItemType extends ConfigurationItemType {
}
