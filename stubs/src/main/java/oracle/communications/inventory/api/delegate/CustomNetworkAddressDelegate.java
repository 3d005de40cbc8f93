// Stand-in for the inventory server's custom network address API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.xmlbeans.CustomNetworkAddressType;

/**
 * The API delegate for custom network addresses: the generic delegate over CustomNetworkAddress and the xmlbeans CustomNetworkAddressType.
 */
public class CustomNetworkAddressDelegate extends BaseEntityDelegate<CustomNetworkAddress, CustomNetworkAddressType> {

	public CustomNetworkAddressDelegate() {
		super(CustomNetworkAddress.class, CustomNetworkAddressType.class);
	}
}
