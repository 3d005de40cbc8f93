// Stand-in for the inventory server's ConfigAction.
package oracle.communications.inventory.api.entity;

/**
 * A transition of a configuration version. The text of a value is its name.
 */
public enum ConfigAction {

	APPROVE,
	CANCEL,
	COMPLETE,
	ISSUE;
}
