package oracle.communications.inventory.sfws.configuration;

/**
 * The LDAccountConfigurationItemType extends ConfigurationItemType to include the attributes applicable
 * for LDAccountConfigurationItemType.  There are currently no attributes that need to be specified
 * for this type.
 *
 */
public class LDAccountConfigurationItemType extends ConfigurationItemType {
}
