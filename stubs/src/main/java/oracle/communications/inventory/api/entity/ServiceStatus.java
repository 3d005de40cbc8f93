// Stand-in for the inventory server's ServiceStatus.
package oracle.communications.inventory.api.entity;

/**
 * The state of a service. The text of a value is its name.
 */
public enum ServiceStatus {

	CANCELLED,
	CANCEL_PENDING_DISCONNECT,
	DISCONNECTED,
	IN_SERVICE,
	PENDING,
	PENDING_CANCEL,
	PENDING_DISCONNECT,
	SUSPENDED;
}
