package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on a configuration id. It stays null until set.
 */
public class LogicalDeviceAccountConfigurationSearchByConfigId extends LogicalDeviceAccountConfigurationSearchOption {
	private String configurationId;

	public LogicalDeviceAccountConfigurationSearchByConfigId() {
	}

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}
}
