/*
 * One configuration difference for a logical device account: ConfigurationDifferenceType plus a
 * LogicalDeviceAccountType field, set and read by plain accessors with no checks.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;

public class LogicalDeviceAccountConfigurationDifferenceType extends ConfigurationDifferenceType {
	private LogicalDeviceAccountType logicalDeviceAccount;

	public LogicalDeviceAccountType getLogicalDeviceAccount() {
		return logicalDeviceAccount;
	}

	public void setLogicalDeviceAccount(LogicalDeviceAccountType logicalDeviceAccount) {
		this.logicalDeviceAccount = logicalDeviceAccount;
	}
}
