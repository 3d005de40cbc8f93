package oracle.communications.inventory.sfws.property;

import java.io.Serializable;

import oracle.communications.inventory.sfws.entity.EntityActionEnum;

/**
 * One named property value of an entity. action says what to do with it on an update; every field
 * stays null until set.
 */
public class PropertyType implements Serializable {
	private String name;
	private String value;
	private EntityActionEnum action;

	public PropertyType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public EntityActionEnum getAction() {
		return action;
	}

	public void setAction(EntityActionEnum action) {
		this.action = action;
	}
}
