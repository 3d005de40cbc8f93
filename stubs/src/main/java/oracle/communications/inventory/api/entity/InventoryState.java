// Stand-in for the inventory server's InventoryState.
package oracle.communications.inventory.api.entity;

/**
 * The inventory state of a resource. The text of a value is its name.
 */
public enum InventoryState {

	END_OF_LIFE,
	INSTALLED,
	PENDING_INSTALL,
	PENDING_REMOVE,
	PENDING_UNAVAILABLE,
	PLANNED,
	UNAVAILABLE;
}
