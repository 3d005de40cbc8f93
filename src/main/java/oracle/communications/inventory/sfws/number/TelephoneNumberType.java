package oracle.communications.inventory.sfws.number;

import java.util.Calendar;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Bean for one telephone number. rangeFrom and rangeTo bound a range of numbers as text. Every
 * field starts null.
 */
public class TelephoneNumberType extends EntityType {
	private String id;
	private String name;
	private String description;
	private SpecificationType specification;
	private InventoryStateEnum state;
	/**
	 * The Calendar objects are kept by reference, and nothing here checks that the start date
	 * comes before the end date.
	 */
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Arrays are stored and returned as the same reference and may be null.
	 */
	private PropertyType[] property;
	private String rangeFrom;
	private String rangeTo;

	public TelephoneNumberType() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public InventoryStateEnum getState() {
		return state;
	}

	public void setState(InventoryStateEnum state) {
		this.state = state;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public PropertyType[] getProperty() {
		return property;
	}

	public void setProperty(PropertyType[] property) {
		this.property = property;
	}

	public String getRangeFrom() {
		return rangeFrom;
	}

	public void setRangeFrom(String rangeFrom) {
		this.rangeFrom = rangeFrom;
	}

	public String getRangeTo() {
		return rangeTo;
	}

	public void setRangeTo(String rangeTo) {
		this.rangeTo = rangeTo;
	}
}
