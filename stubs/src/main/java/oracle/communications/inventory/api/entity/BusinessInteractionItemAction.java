// Stand-in for the inventory server's BusinessInteractionItemAction.
package oracle.communications.inventory.api.entity;

/**
 * What an interaction item does to its entity. The text of a value is its name.
 */
public enum BusinessInteractionItemAction {

	ADD,
	CHANGE,
	DELETE;
}
