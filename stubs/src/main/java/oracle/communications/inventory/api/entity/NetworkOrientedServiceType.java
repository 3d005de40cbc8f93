// Stand-in for the inventory server's NetworkOrientedServiceType.
package oracle.communications.inventory.api.entity;

/**
 * Whether a service is a network or a member of one. The text of a value is its name.
 */
public enum NetworkOrientedServiceType {

	MEMBER,
	NETWORK;
}
