/*
 * Carries three text fields on top of what ConfigurationItemDifferenceType holds. Each getter
 * returns the stored String and each setter replaces it, so the last call wins and passing null
 * clears a field.
 */
package oracle.communications.inventory.sfws.configuration;

/**
 * A difference in an assignment of a configuration item. The fields stay null until set.
 */
public class AssignmentConfigurationItemDifferenceType extends ConfigurationItemDifferenceType {
	private String assignmentId;
	private String assignmentType;
	/**
	 * Kept as plain text; nothing in this class looks it up or checks that it matches another
	 * difference.
	 */
	private String configurationDifferenceRef;

	public AssignmentConfigurationItemDifferenceType() {
	}

	public String getAssignmentId() {
		return assignmentId;
	}

	public void setAssignmentId(String assignmentId) {
		this.assignmentId = assignmentId;
	}

	public String getAssignmentType() {
		return assignmentType;
	}

	public void setAssignmentType(String assignmentType) {
		this.assignmentType = assignmentType;
	}

	public String getConfigurationDifferenceRef() {
		return configurationDifferenceRef;
	}

	public void setConfigurationDifferenceRef(String configurationDifferenceRef) {
		this.configurationDifferenceRef = configurationDifferenceRef;
	}
}
