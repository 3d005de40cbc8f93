package oracle.communications.inventory.sfws.businessinteraction;

import java.io.Serializable;

/**
 * A named parameter of an interaction item. The value is any object and is kept as given.
 */
public class ParameterType implements Serializable {
	private String name;
	private Object value;

	public ParameterType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
