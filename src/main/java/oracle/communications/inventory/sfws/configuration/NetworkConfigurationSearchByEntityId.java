package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on an entity id. It stays null until set.
 */
public class NetworkConfigurationSearchByEntityId extends NetworkConfigurationSearchOption {
	private String entityId;

	public NetworkConfigurationSearchByEntityId() {
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
