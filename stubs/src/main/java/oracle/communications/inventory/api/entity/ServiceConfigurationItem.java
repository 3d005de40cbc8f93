// Stand-in for the inventory server's ServiceConfigurationItem entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;

/**
 * An item of a service configuration.
 */
public interface ServiceConfigurationItem extends InventoryConfigurationItem {

	List<ServiceConfigurationItem> getChildConfigItems();

	ServiceConfigurationItem getParentConfigItem();
}
