// Stand-in for the inventory server's IPv6 address API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.xmlbeans.IPv6AddressType;

/**
 * The API delegate for IPv6 addresses: the generic delegate over IPv6Address and the xmlbeans IPv6AddressType.
 */
public class IPv6AddressDelegate extends BaseEntityDelegate<IPv6Address, IPv6AddressType> {

	public IPv6AddressDelegate() {
		super(IPv6Address.class, IPv6AddressType.class);
	}
}
