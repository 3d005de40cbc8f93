// Stand-in for the inventory server's IPAddressVersion.
package oracle.communications.inventory.api.entity;

/**
 * The IP version of a subnet. The text of a value is its name.
 */
public enum IPAddressVersion {

	IPV4,
	IPV6;
}
