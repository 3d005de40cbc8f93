// Stand-in for the inventory server's IPv6AddressType.
package oracle.communications.inventory.api.entity;

/**
 * The kind of an IPv6 address. The text of a value is its name.
 */
public enum IPv6AddressType {

	GLOBAL_UNICAST,
	UNIQUE_LOCAL_UNICAST;
}
