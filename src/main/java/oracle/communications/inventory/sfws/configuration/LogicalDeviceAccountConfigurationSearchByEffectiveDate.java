/*
 * Search option that names a logical device account by entityId and a Calendar effective date; it
 * extends the field-less LogicalDeviceAccountConfigurationSearchOption, so it fits wherever a
 * ConfigurationSearchOption is expected.
 */
package oracle.communications.inventory.sfws.configuration;

import java.util.Calendar;

public class LogicalDeviceAccountConfigurationSearchByEffectiveDate extends LogicalDeviceAccountConfigurationSearchOption {
	private String	 entityId;
	private Calendar effectiveDate;

	
	public String getEntityId() {
		return entityId;
	}

	
	public void setEntityId( String entityId ) {
		this.entityId = entityId;
	}


	public Calendar getEffectiveDate() {
		return effectiveDate;
	}
	
	public void setEffectiveDate(Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
