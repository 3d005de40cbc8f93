// Stand-in for the inventory server's BusinessInteractionState.
package oracle.communications.inventory.api.entity;

/**
 * The state of a business interaction. The text of a value is its name.
 */
public enum BusinessInteractionState {

	CANCELLED,
	COMPLETED,
	CREATED,
	IN_PROGRESS;
}
