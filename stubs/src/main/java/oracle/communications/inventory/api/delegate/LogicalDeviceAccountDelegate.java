// Stand-in for the inventory server's logical device account API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType;

/**
 * The API delegate for logical device accounts: the generic delegate over LogicalDeviceAccount and the xmlbeans LogicalDeviceAccountType.
 */
public class LogicalDeviceAccountDelegate extends BaseEntityDelegate<LogicalDeviceAccount, LogicalDeviceAccountType> {

	public LogicalDeviceAccountDelegate() {
		super(LogicalDeviceAccount.class, LogicalDeviceAccountType.class);
	}
}
