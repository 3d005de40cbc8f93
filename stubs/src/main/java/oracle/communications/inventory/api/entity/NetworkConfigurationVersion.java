// Stand-in for the inventory server's NetworkConfigurationVersion entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;

/**
 * A configuration version.
 */
public interface NetworkConfigurationVersion extends InventoryConfigurationVersion {
}
