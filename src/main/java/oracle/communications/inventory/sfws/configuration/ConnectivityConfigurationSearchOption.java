/*
 * Empty subclass that groups the connectivity search options under ConfigurationSearchOption.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConnectivityConfigurationSearchOption extends ConfigurationSearchOption {
    public ConnectivityConfigurationSearchOption() {
    }
}
