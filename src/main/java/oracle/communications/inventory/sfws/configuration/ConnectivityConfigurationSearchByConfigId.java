package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on a configuration id. It stays null until set.
 */
public class ConnectivityConfigurationSearchByConfigId extends ConnectivityConfigurationSearchOption {
	private String configurationId;

	public ConnectivityConfigurationSearchByConfigId() {
	}

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}
}
