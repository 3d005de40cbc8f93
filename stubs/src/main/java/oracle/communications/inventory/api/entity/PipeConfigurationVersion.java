// Stand-in for the inventory server's PipeConfigurationVersion entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;

/**
 * A configuration version of a pipe.
 */
public interface PipeConfigurationVersion extends InventoryConfigurationVersion {

	List<PipeConfigurationItem> getConfigItems();

	/**
	 * The identifier of the connectivity this version configures, or null.
	 */
	default String getConnectivityIdentifier() {
		return getConfigurable() instanceof Connectivity ? ((Connectivity) getConfigurable()).getConnectivityIdentifier() : null;
	}
}
