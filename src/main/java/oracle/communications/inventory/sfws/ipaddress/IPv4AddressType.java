/*
 * Subtype for IPv4 addresses that adds no fields to its parent.
 */
package oracle.communications.inventory.sfws.ipaddress;

public class IPv4AddressType
	extends IPAddressType
{
}
