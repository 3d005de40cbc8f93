// Stand-in for the inventory server's MacAddressType.
package oracle.communications.inventory.api.entity;

/**
 * The kind of a MAC address. The text of a value is its name.
 */
public enum MacAddressType {

	ATM,
	BLUETOOTH,
	ETHERNET,
	FIBRE_CHANNEL,
	MAC_TYPE_80211;
}
