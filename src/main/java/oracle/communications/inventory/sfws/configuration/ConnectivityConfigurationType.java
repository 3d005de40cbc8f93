/*
 * Connectivity configuration that extends ConfigurationType with two arrays: node configuration
 * items and trail paths. Both arrays are stored and returned by reference, and within this class
 * nothing ties a trail path to any node item.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.TrailPathType;

public class ConnectivityConfigurationType extends ConfigurationType {
    private ConnectivityNodeConfigurationItemType[] connectivityNodeConfigurationItem;
    private TrailPathType[] trailPath;

    public ConnectivityConfigurationType() {
    }

    public ConnectivityNodeConfigurationItemType[] getConnectivityNodeConfigurationItem() {
        return connectivityNodeConfigurationItem;
    }

    public void setConnectivityNodeConfigurationItem(ConnectivityNodeConfigurationItemType[] connectivityNodeConfigurationItem) {
        this.connectivityNodeConfigurationItem = connectivityNodeConfigurationItem;
    }

    public TrailPathType[] getTrailPath() {
        return trailPath;
    }

    public void setTrailPath(TrailPathType[] trailPath) {
        this.trailPath = trailPath;
    }
}
