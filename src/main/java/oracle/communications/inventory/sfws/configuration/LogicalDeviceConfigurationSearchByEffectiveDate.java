/*
 * Search option that names a logical device by entityId and a Calendar effective date; the
 * Calendar is kept as the same mutable object the caller passed in.
 */
package oracle.communications.inventory.sfws.configuration;

import java.util.Calendar;

public class LogicalDeviceConfigurationSearchByEffectiveDate extends LogicalDeviceConfigurationSearchOption {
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
