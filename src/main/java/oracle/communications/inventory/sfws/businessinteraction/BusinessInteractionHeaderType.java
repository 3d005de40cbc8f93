/*
 * Carries the header fields of a business interaction as a plain serializable bean, with one
 * getter and setter per field and no validation. Action and state are held as the typesafe enums
 * BusinessInteractionActionEnum and BusinessInteractionStateEnum, so any string parsing must
 * happen before the setters are called.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import java.io.Serializable;
import java.util.Calendar;

import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.SpecificationType;

public class BusinessInteractionHeaderType implements Serializable {
	private SpecificationType specification;
	private BusinessInteractionActionEnum action;
	private String id;
	private String name;
	private String description;
	private ExternalIdentityType externalIdentity;
	private BusinessInteractionStateEnum state;
	/**
	 * The Calendar is stored and returned as the same mutable object, so changing it after
	 * setEffectiveDate also changes the header.
	 */
	private Calendar effectiveDate;
	/**
	 * Stored by reference; a null array and an empty array are each kept exactly as given.
	 */
	private PropertyType[] property;
	private String workflowTemplate;

	public SpecificationType getSpecification() {
		return this.specification;
	}

	public void setSpecification(SpecificationType specification) {
		this.specification = specification;
	}

	public BusinessInteractionActionEnum getAction() {
		return this.action;
	}

	public void setAction(BusinessInteractionActionEnum action) {
		this.action = action;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ExternalIdentityType getExternalIdentity() {
		return this.externalIdentity;
	}

	public void setExternalIdentity(ExternalIdentityType externalIdentity) {
		this.externalIdentity = externalIdentity;
	}

	public BusinessInteractionStateEnum getState() {
		return this.state;
	}

	public void setState(BusinessInteractionStateEnum state) {
		this.state = state;
	}

	public Calendar getEffectiveDate() {
		return this.effectiveDate;
	}

	public void setEffectiveDate(Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public PropertyType[] getProperty() {
		return this.property;
	}

	public void setProperty(PropertyType[] property) {
		this.property = property;
	}

	public String getWorkflowTemplate() {
		return this.workflowTemplate;
	}

	public void setWorkflowTemplate(String workflowTemplate) {
		this.workflowTemplate = workflowTemplate;
	}
}
