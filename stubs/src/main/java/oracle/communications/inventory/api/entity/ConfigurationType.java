// Stand-in for the inventory server's ConfigurationType.
package oracle.communications.inventory.api.entity;

/**
 * The kind of a configuration item: CONFIG for the root, ITEM for the others. The text of a value is its name.
 */
public enum ConfigurationType {

	CONFIG,
	ITEM;
}
