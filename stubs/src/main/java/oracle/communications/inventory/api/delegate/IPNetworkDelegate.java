// Stand-in for the inventory server's IP subnet API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.xmlbeans.IPSubnetType;

/**
 * The API delegate for IP subnets: the generic delegate over IPSubnet and the xmlbeans IPSubnetType.
 */
public class IPNetworkDelegate extends BaseEntityDelegate<IPSubnet, IPSubnetType> {

	public IPNetworkDelegate() {
		super(IPSubnet.class, IPSubnetType.class);
	}
}
