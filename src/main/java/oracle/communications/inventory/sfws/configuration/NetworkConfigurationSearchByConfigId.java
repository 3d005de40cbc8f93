package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on a configuration id. It stays null until set.
 */
public class NetworkConfigurationSearchByConfigId extends NetworkConfigurationSearchOption {
	private String configurationId;

	public NetworkConfigurationSearchByConfigId() {
	}

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}
}
