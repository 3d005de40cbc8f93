/*
 * Configuration response carrying one LogicalDeviceAccountType on top of the empty
 * GetConfigurationResponseType base; the field is null until setLogicalDeviceAccount runs and is
 * returned as stored.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;

public class GetLogicalDeviceAccountConfigurationResponseType extends GetConfigurationResponseType {
	private LogicalDeviceAccountType logicalDeviceAccount;

	public LogicalDeviceAccountType getLogicalDeviceAccount() {
		return logicalDeviceAccount;
	}

	public void setLogicalDeviceAccount(LogicalDeviceAccountType logicalDeviceAccount) {
		this.logicalDeviceAccount = logicalDeviceAccount;
	}
}
