// Stand-in for the inventory server's inventory group API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.xmlbeans.InventoryGroupType;

/**
 * The API delegate for inventory groups: the generic delegate over InventoryGroup and the xmlbeans InventoryGroupType.
 */
public class InventoryGroupDelegate extends BaseEntityDelegate<InventoryGroup, InventoryGroupType> {

	public InventoryGroupDelegate() {
		super(InventoryGroup.class, InventoryGroupType.class);
	}
}
