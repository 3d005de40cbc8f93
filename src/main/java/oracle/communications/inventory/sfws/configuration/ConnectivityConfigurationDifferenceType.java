/*
 * Extends ConfigurationDifferenceType with one ConnectivityType field; all other difference data
 * is inherited, and this field stays null until setConnectivity stores a value.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.ConnectivityType;

public class ConnectivityConfigurationDifferenceType extends ConfigurationDifferenceType {
    private ConnectivityType connectivity;

    public ConnectivityConfigurationDifferenceType() {
    }

    public ConnectivityType getConnectivity() {
        return connectivity;
    }

    public void setConnectivity(ConnectivityType connectivity) {
        this.connectivity = connectivity;
    }
}
