// Stand-in for the inventory server's activity API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.Activity;
import oracle.communications.inventory.xmlbeans.ActivityType;

/**
 * The API delegate for activities: the generic delegate over Activity and the xmlbeans ActivityType.
 */
public class ActivityDelegate extends BaseEntityDelegate<Activity, ActivityType> {

	public ActivityDelegate() {
		super(Activity.class, ActivityType.class);
	}
}
