/*
 * A serializable holder of three strings whose setters store values as given; since each field is
 * a String, default serialization carries all of its state.
 */
package oracle.communications.inventory.sfws.entity;

import java.io.Serializable;

/**
 * A tag of a configuration item specification. The fields stay null until set.
 */
public class TagType implements Serializable {
	private String name;
	private String description;
	/**
	 * Free text with no format checked here.
	 */
	private String otherInformation;

	public TagType() {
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

	public String getOtherInformation() {
		return otherInformation;
	}

	public void setOtherInformation(String otherInformation) {
		this.otherInformation = otherInformation;
	}
}
