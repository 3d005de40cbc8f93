package oracle.communications.inventory.sfws.configuration;

/**
 * The NetworkConfigurationItemType extends ConfigurationItemType to include the attributes applicable for 
 * NetworkConfigurationItemType.  There are currently no attributes that need to be specified for this type.
 *
 */
public class NetworkConfigurationItemType extends ConfigurationItemType {
    
}
