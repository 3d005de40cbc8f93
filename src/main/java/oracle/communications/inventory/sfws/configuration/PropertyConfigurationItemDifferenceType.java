package oracle.communications.inventory.sfws.configuration;

/**
 * A changed property of a configuration item: its name and the old and new values. A value is null
 * where the property is absent in that version.
 */
public class PropertyConfigurationItemDifferenceType extends ConfigurationItemDifferenceType {
	private String name;
	private String newValue;
	private String oldValue;

	public PropertyConfigurationItemDifferenceType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNewValue() {
		return newValue;
	}

	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}

	public String getOldValue() {
		return oldValue;
	}

	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}
}
