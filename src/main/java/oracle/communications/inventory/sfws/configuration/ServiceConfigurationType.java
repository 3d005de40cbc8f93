/*
 * Extends the base configuration with an array of service configuration items. The array is stored
 * and returned by reference and is null until setServiceConfigurationItem is called.
 */
package oracle.communications.inventory.sfws.configuration;

 /**
  *  Java content class for ServiceConfiguration complex type.
  */

public class ServiceConfigurationType extends ConfigurationType {
    private ServiceConfigurationItemType[] serviceConfigurationItem;

    public ServiceConfigurationItemType[] getServiceConfigurationItem() {
        return serviceConfigurationItem;
    }

    public void setServiceConfigurationItem(
        ServiceConfigurationItemType[] serviceConfigurationItem) {
        this.serviceConfigurationItem = serviceConfigurationItem;
    }
}
