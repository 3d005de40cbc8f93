/*
 * Extends ConfigurationType with an array of LDAccountConfigurationItemType entries, an item type
 * that adds no fields of its own; the array is stored and returned as given.
 */
package oracle.communications.inventory.sfws.configuration;

public class LDAccountConfigurationType extends ConfigurationType {
    private LDAccountConfigurationItemType ldAccountConfigurationItem[];

    public LDAccountConfigurationItemType[] getLdAccountConfigurationItem() {
        return ldAccountConfigurationItem;
    }

    public void setLdAccountConfigurationItem( LDAccountConfigurationItemType[] ldAccountConfigurationItem ) {
        this.ldAccountConfigurationItem = ldAccountConfigurationItem;
    }
}
