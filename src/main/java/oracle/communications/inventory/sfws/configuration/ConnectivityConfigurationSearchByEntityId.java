package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on an entity id. It stays null until set.
 */
public class ConnectivityConfigurationSearchByEntityId extends ConnectivityConfigurationSearchOption {
	private String entityId;

	public ConnectivityConfigurationSearchByEntityId() {
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
