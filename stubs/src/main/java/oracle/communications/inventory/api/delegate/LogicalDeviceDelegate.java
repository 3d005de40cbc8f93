// Stand-in for the inventory server's logical device API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.xmlbeans.LogicalDeviceType;

/**
 * The API delegate for logical devices: the generic delegate over LogicalDevice and the xmlbeans LogicalDeviceType.
 */
public class LogicalDeviceDelegate extends BaseEntityDelegate<LogicalDevice, LogicalDeviceType> {

	public LogicalDeviceDelegate() {
		super(LogicalDevice.class, LogicalDeviceType.class);
	}
}
