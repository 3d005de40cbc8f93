package oracle.communications.inventory.sfws.configuration;

import java.io.Serializable;

/**
 * A property of a configuration item: its name, value and the identifier of the item it belongs
 * to. All three stay null until set.
 */
public class ConfigurationItemPropertyType implements Serializable {
	private String identifier;
	private String name;
	private String value;

	public ConfigurationItemPropertyType() {
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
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
}
