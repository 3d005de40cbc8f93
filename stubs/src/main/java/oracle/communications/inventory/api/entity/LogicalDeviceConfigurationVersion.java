// Stand-in for the inventory server's LogicalDeviceConfigurationVersion entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.Store;

/**
 * A configuration version of a logical device.
 */
public interface LogicalDeviceConfigurationVersion extends InventoryConfigurationVersion {

	/**
	 * The configured logical device: the configurable when it is one, else a logicalDevice property stored on the version.
	 */
	default LogicalDevice getLogicalDevice() {
		return getConfigurable() instanceof LogicalDevice ? (LogicalDevice) getConfigurable() : (LogicalDevice) Store.get(this, "logicalDevice");
	}
}
