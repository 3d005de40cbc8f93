// Stand-in for the inventory server's connectivity end point.
package oracle.communications.inventory.api.connectivity;

/**
 * The two ends of a connectivity.
 */
public enum ConnectivityEndpoint {
	A_ENDPOINT,
	Z_ENDPOINT;
}
