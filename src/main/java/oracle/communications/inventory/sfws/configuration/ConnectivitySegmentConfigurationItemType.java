/*
 * Configuration item for a connectivity segment: adds a ConnectivityType and a trailPathRef string
 * to the inherited item fields. The reference is a plain string, so nothing here checks that it
 * matches any trail path.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.ConnectivityType;

public class ConnectivitySegmentConfigurationItemType extends ConfigurationItemType {
    private ConnectivityType connectivity;
    private String trailPathRef;

    public ConnectivitySegmentConfigurationItemType() {
    }

    public ConnectivityType getConnectivity() {
        return connectivity;
    }

    public void setConnectivity(ConnectivityType connectivity) {
        this.connectivity = connectivity;
    }

    public java.lang.String getTrailPathRef() {
        return trailPathRef;
    }

    public void setTrailPathRef(java.lang.String trailPathRef) {
        this.trailPathRef = trailPathRef;
    }
}
