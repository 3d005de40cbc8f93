package oracle.communications.inventory.sfws.configuration;

/**
 * The LogicalDeviceConfigurationSearchByConfigStatus specifies the request to get the logical device or differences
 * for a specific configuration state.
 * The attributes are:
 *          1. entityId:  The identifier of the logical device
 *          2. configurationStatus:  The configuration status value
 * 			Maps to a ConfigurationStateEnum string. 
*/
public class LogicalDeviceConfigurationSearchByConfigStatus extends LogicalDeviceConfigurationSearchOption {
	/**
	 * Neither field is checked here. The entityId may be null or empty and the status may be null,
	 * so consumers must validate them before searching.
	 */
	private String                 entityId;
	private ConfigurationStateEnum configurationStatus;
	
	public String getEntityId() {
		return entityId;
	}

	
	public void setEntityId( String entityId ) {
		this.entityId = entityId;
	}


	public ConfigurationStateEnum getConfigurationStatus() {
		return configurationStatus;
	}
	
	public void setConfigurationStatus(ConfigurationStateEnum configurationStatus) {
		this.configurationStatus = configurationStatus;
	}
}
