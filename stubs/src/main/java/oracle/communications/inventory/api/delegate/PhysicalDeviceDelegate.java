// Stand-in for the inventory server's physical device API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;

/**
 * The API delegate for physical devices: the generic delegate over PhysicalDevice and the xmlbeans PhysicalDeviceType.
 */
public class PhysicalDeviceDelegate extends BaseEntityDelegate<PhysicalDevice, PhysicalDeviceType> {

	public PhysicalDeviceDelegate() {
		super(PhysicalDevice.class, PhysicalDeviceType.class);
	}
}
