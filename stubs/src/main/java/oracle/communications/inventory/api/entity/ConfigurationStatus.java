// Stand-in for the inventory server's ConfigurationStatus.
package oracle.communications.inventory.api.entity;

/**
 * The state of a configuration version. The text of a value is its name.
 */
public enum ConfigurationStatus {

	CANCELLED,
	COMPLETED,
	DESIGNED,
	IN_PROGRESS,
	ISSUED,
	PENDING_CANCEL;
}
