package oracle.communications.inventory.sfws.connectivity;

/**
 * Adds no fields or methods to ConnectivityType; only its class distinguishes it.
 */
public class NetworkConnectivityType extends ConnectivityType {
	public NetworkConnectivityType() {
	}
}
