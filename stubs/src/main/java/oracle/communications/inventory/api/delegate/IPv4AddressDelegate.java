// Stand-in for the inventory server's IPv4 address API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.xmlbeans.IPv4AddressType;

/**
 * The API delegate for IPv4 addresses: the generic delegate over IPv4Address and the xmlbeans IPv4AddressType.
 */
public class IPv4AddressDelegate extends BaseEntityDelegate<IPv4Address, IPv4AddressType> {

	public IPv4AddressDelegate() {
		super(IPv4Address.class, IPv4AddressType.class);
	}
}
