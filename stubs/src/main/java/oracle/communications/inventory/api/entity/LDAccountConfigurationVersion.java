// Stand-in for the inventory server's LDAccountConfigurationVersion entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;

/**
 * A configuration version.
 */
public interface LDAccountConfigurationVersion extends InventoryConfigurationVersion {
}
