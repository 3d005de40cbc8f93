/*
 * Configuration item for a connectivity node: inherits the nested item fields of
 * ConfigurationItemType and adds a ConnectivityNodeType field, which is null until setNode is
 * called.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.ConnectivityNodeType;

public class ConnectivityNodeConfigurationItemType extends ConfigurationItemType {
    private ConnectivityNodeType node;

    public ConnectivityNodeConfigurationItemType() {
    }

    public ConnectivityNodeType getNode() {
        return node;
    }

    public void setNode(ConnectivityNodeType node) {
        this.node = node;
    }
}
