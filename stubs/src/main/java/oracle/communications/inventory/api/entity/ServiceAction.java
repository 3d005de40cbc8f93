// Stand-in for the inventory server's ServiceAction.
package oracle.communications.inventory.api.entity;

/**
 * A transition of a service. The text of a value is its name.
 */
public enum ServiceAction {

	CANCEL,
	CANCEL_NOT_ISSUED,
	COMPLETE,
	DISCONNECT,
	RESUME,
	SUSPEND;
}
