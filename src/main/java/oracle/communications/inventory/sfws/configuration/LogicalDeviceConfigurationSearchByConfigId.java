package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on a configuration id. It stays null until set.
 */
public class LogicalDeviceConfigurationSearchByConfigId extends LogicalDeviceConfigurationSearchOption {
	private String configurationId;

	public LogicalDeviceConfigurationSearchByConfigId() {
	}

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}
}
