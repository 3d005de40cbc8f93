package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on an entity id. It stays null until set.
 */
public class LogicalDeviceConfigurationSearchByEntityId extends LogicalDeviceConfigurationSearchOption {
	private String entityId;

	public LogicalDeviceConfigurationSearchByEntityId() {
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
