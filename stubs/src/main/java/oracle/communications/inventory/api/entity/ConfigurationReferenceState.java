// Stand-in for the inventory server's ConfigurationReferenceState.
package oracle.communications.inventory.api.entity;

/**
 * The state of a reference from a configuration item. The text of a value is its name.
 */
public enum ConfigurationReferenceState {

	PENDING_REFERENCE,
	PENDING_UNREFERENCE,
	REFERENCED,
	UNREFERENCED;
}
