package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on an entity id. It stays null until set.
 */
public class LogicalDeviceAccountConfigurationSearchByEntityId extends LogicalDeviceAccountConfigurationSearchOption {
	private String entityId;

	public LogicalDeviceAccountConfigurationSearchByEntityId() {
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
