package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on a configuration id. It stays null until set.
 */
public class DeviceInterfaceConfigurationSearchByConfigId extends DeviceInterfaceConfigurationSearchOption {
	private String configurationId;

	public DeviceInterfaceConfigurationSearchByConfigId() {
	}

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}
}
