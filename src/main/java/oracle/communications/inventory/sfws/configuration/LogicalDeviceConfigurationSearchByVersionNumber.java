/*
 * Search option that names a logical device by entityId and versionNumber, both plain strings
 * stored without any format or null check.
 */
package oracle.communications.inventory.sfws.configuration;

public class LogicalDeviceConfigurationSearchByVersionNumber extends LogicalDeviceConfigurationSearchOption {
	private String entityId;
	private String versionNumber;

	
	public String getEntityId() {
		return entityId;
	}

	
	public void setEntityId( String entityId ) {
		this.entityId = entityId;
	}


	public String getVersionNumber() {
		return versionNumber;
	}
	
	public void setVersionNumber( String versionNumber ) {
		this.versionNumber = versionNumber;
	}
}
