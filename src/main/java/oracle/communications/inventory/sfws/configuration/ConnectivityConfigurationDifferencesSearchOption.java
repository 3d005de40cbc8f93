/*
 * Difference search option for connectivity: inherits the source and target configuration criteria
 * from EntityConfigurationDifferencesSearchOption and adds a ConnectivityCriteriaType field, which
 * stays unset until setConnectivity is called.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.ConnectivityCriteriaType;

public class ConnectivityConfigurationDifferencesSearchOption extends EntityConfigurationDifferencesSearchOption {
    private ConnectivityCriteriaType connectivity;

    public ConnectivityConfigurationDifferencesSearchOption() {
    }

    public ConnectivityCriteriaType getConnectivity() {
        return connectivity;
    }

    public void setConnectivity(ConnectivityCriteriaType connectivity) {
        this.connectivity = connectivity;
    }
}
