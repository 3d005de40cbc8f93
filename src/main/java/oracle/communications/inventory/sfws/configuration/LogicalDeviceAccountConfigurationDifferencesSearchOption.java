package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountCriteriaType;

/**
 * The LogicalDeviceAccountConfigurationDifferencesSearchOption defines the search criteria required to identify the object instance.
 * The attributes are:
 *         1. logicalDeviceAccount:  Represents the identity of the Logical Device Account object instance.
 *			Maps to a LogicalDeviceAccountCriteriaType element.
 */

public class LogicalDeviceAccountConfigurationDifferencesSearchOption extends EntityConfigurationDifferencesSearchOption {

	/**
	 * The account is identified by a criteria type, not the entity itself. It is null until set,
	 * and this class never checks that it is present.
	 */
	private LogicalDeviceAccountCriteriaType logicalDeviceAccount;

	public LogicalDeviceAccountCriteriaType getLogicalDeviceAccount() {
		return logicalDeviceAccount;
	}
	
	public void setLogicalDeviceAccount(LogicalDeviceAccountCriteriaType logicalDeviceAccount) {
		this.logicalDeviceAccount = logicalDeviceAccount;
	}
}
