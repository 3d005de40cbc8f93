// Stand-in for the inventory server's ConfigurationAction.
package oracle.communications.inventory.api.entity;

/**
 * What a configuration version does to its entity. The text of a value is its name.
 */
public enum ConfigurationAction {

	CHANGE,
	DISCONNECT,
	NEW;
}
