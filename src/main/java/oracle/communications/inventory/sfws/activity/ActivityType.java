package oracle.communications.inventory.sfws.activity;

import java.util.Calendar;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Bean for one activity. Every field starts null, and each setter stores what it is given with no
 * check.
 */
public class ActivityType extends EntityType {
	private String name;
	private String description;
	private SpecificationType specification;
	/**
	 * Free text, checked by nothing in this class.
	 */
	private String action;
	/**
	 * Boxed, so null means not set.
	 */
	private Integer percentComplete;
	/**
	 * The Calendar objects are kept by reference, and nothing here checks that the start date
	 * comes before the end date.
	 */
	private Calendar activityStartDate;
	private Calendar activityEndDate;
	private String assignedTo;
	private String businessInteractionId;
	/**
	 * Arrays are stored and returned as the same reference and may be null.
	 */
	private PropertyType[] property;

	public ActivityType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public SpecificationType getSpecification() {
		return specification;
	}

	public void setSpecification(SpecificationType specification) {
		this.specification = specification;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public Integer getPercentComplete() {
		return percentComplete;
	}

	public void setPercentComplete(Integer percentComplete) {
		this.percentComplete = percentComplete;
	}

	public Calendar getActivityStartDate() {
		return activityStartDate;
	}

	public void setActivityStartDate(Calendar activityStartDate) {
		this.activityStartDate = activityStartDate;
	}

	public Calendar getActivityEndDate() {
		return activityEndDate;
	}

	public void setActivityEndDate(Calendar activityEndDate) {
		this.activityEndDate = activityEndDate;
	}

	public String getAssignedTo() {
		return assignedTo;
	}

	public void setAssignedTo(String assignedTo) {
		this.assignedTo = assignedTo;
	}

	public String getBusinessInteractionId() {
		return businessInteractionId;
	}

	public void setBusinessInteractionId(String businessInteractionId) {
		this.businessInteractionId = businessInteractionId;
	}

	public PropertyType[] getProperty() {
		return property;
	}

	public void setProperty(PropertyType[] property) {
		this.property = property;
	}
}
