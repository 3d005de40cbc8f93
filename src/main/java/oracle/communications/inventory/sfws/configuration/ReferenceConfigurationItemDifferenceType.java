/*
 * Adds three text fields to ConfigurationItemDifferenceType. Each setter replaces the stored
 * String as given, so null clears a field and empty text is kept as is.
 */
package oracle.communications.inventory.sfws.configuration;

/**
 * A difference in a reference of a configuration item. The fields stay null until set.
 */
public class ReferenceConfigurationItemDifferenceType extends ConfigurationItemDifferenceType {
	private String configurationDifferenceRef;
	/**
	 * referenceId and referenceType are set separately, so nothing here keeps them in step.
	 */
	private String referenceId;
	private String referenceType;

	public ReferenceConfigurationItemDifferenceType() {
	}

	public String getConfigurationDifferenceRef() {
		return configurationDifferenceRef;
	}

	public void setConfigurationDifferenceRef(String configurationDifferenceRef) {
		this.configurationDifferenceRef = configurationDifferenceRef;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}
}
