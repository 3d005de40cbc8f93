package oracle.communications.inventory.sfws.configuration;

/**
 * Search keyed on an entity id. It stays null until set.
 */
public class DeviceInterfaceConfigurationSearchByEntityId extends DeviceInterfaceConfigurationSearchOption {
	private String entityId;

	public DeviceInterfaceConfigurationSearchByEntityId() {
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}
}
