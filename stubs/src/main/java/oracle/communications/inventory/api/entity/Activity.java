// Stand-in for the inventory server's Activity entity.
package oracle.communications.inventory.api.entity;

import java.util.Date;

import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.platform.persistence.Persistent;

/**
 * An activity.
 */
public interface Activity extends CharacteristicExtensible, Persistent {

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	Date getActivityStartDate();

	void setActivityStartDate(Date activityStartDate);

	Date getActivityEndDate();

	void setActivityEndDate(Date activityEndDate);

	String getAssignedTo();

	void setAssignedTo(String assignedTo);

	int getPercentComplete();

	void setPercentComplete(int percentComplete);
}
