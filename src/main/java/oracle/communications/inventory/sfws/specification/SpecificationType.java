package oracle.communications.inventory.sfws.specification;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Names a specification and the class of entity it is for. Every field stays null until set.
 */
public class SpecificationType implements Serializable {
	private String name;
	private String description;
	private EntityClassEnum entityClass;
	/**
	 * The Calendar objects are kept by reference; nothing here checks their order.
	 */
	private Calendar startDate;
	private Calendar endDate;

	public SpecificationType() {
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

	public EntityClassEnum getEntityClass() {
		return entityClass;
	}

	public void setEntityClass(EntityClassEnum entityClass) {
		this.entityClass = entityClass;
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
}
