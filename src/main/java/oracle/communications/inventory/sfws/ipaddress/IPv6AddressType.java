/*
 * IPv6 address data holder that adds the kind of IPv6 address to the inherited address fields.
 */
package oracle.communications.inventory.sfws.ipaddress;

public class IPv6AddressType
	extends IPAddressType
{
    /**
     * Stays null until the setter is called, because the constructor assigns nothing.
     */
    private IPv6AddressTypeEnum ipv6AddressType;

    public IPv6AddressType() {
    }

    public IPv6AddressTypeEnum getIpv6AddressType() {
        return ipv6AddressType;
    }

    public void setIpv6AddressType(IPv6AddressTypeEnum ipv6AddressType) {
        this.ipv6AddressType = ipv6AddressType;
    }

}
