package oracle.communications.inventory.sfws.activity;

import oracle.communications.inventory.sfws.entity.SearchCriteriaType;

/**
 * Adds activity name and business interaction ID to the inherited search criteria. Both fields
 * stay null until set, and the setters store values as given.
 */
public class ActivitySearchCriteriaType extends SearchCriteriaType {
	
	private String name;

	private String businessInteractionId;

	/**
	 * The name of the activity on which to search for
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name The activity name on which to search for
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The business interaction ID of the activity on which to search for
	 * @return businessInteractionId
	 */
	public String getBusinessInteractionId() {
		return businessInteractionId;
	}

	/**
	 * @param businessInteractionId The business interaction ID of the activity
	 *            on which to search for
	 */
	public void setBusinessInteractionId(String businessInteractionId) {
		this.businessInteractionId = businessInteractionId;
	}

}
