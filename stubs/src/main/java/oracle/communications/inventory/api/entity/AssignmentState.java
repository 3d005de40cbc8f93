// Stand-in for the inventory server's AssignmentState.
package oracle.communications.inventory.api.entity;

/**
 * The state of an assignment. The text of a value is its name.
 */
public enum AssignmentState {

	ASSIGNED,
	DISCONNECTED,
	PENDING_ASSIGN,
	PENDING_UNASSIGN,
	PORTED,
	TRANSITIONAL,
	UNASSIGNED;
}
