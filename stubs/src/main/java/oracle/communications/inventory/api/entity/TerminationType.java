// Stand-in for the inventory server's TerminationType.
package oracle.communications.inventory.api.entity;

/**
 * How a flow interface terminates. The text of a value is its name.
 */
public enum TerminationType {

	ACCESS,
	INTERNETWORK,
	TRUNK,
	UNKNOWN;
}
