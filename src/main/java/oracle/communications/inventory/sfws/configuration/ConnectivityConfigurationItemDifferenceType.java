/*
 * Adds seven fields to ConfigurationItemDifferenceType: six as text and one as a
 * ConnectivityTypeEnum. Each setter replaces the stored value with no check, and no method reads
 * one field to derive another.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.connectivity.ConnectivityTypeEnum;

/**
 * A difference in a connectivity configuration item, with the connectivity's end nodes and trail
 * path. The fields stay null until set.
 */
public class ConnectivityConfigurationItemDifferenceType extends ConfigurationItemDifferenceType {
	private String assignmentId;
	private String assignmentType;
	private String identification;
	/**
	 * The two end nodes are separate fields, and nothing here requires both to be set or that they
	 * differ.
	 */
	private String nodeA;
	private String nodeZ;
	/**
	 * Kept as text; nothing here resolves it to a trail path object.
	 */
	private String trailPathRef;
	/**
	 * As an enum field it holds only a ConnectivityTypeEnum constant, or null while unset.
	 */
	private ConnectivityTypeEnum typeOfConnectivity;

	public ConnectivityConfigurationItemDifferenceType() {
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

	public String getIdentification() {
		return identification;
	}

	public void setIdentification(String identification) {
		this.identification = identification;
	}

	public String getNodeA() {
		return nodeA;
	}

	public void setNodeA(String nodeA) {
		this.nodeA = nodeA;
	}

	public String getNodeZ() {
		return nodeZ;
	}

	public void setNodeZ(String nodeZ) {
		this.nodeZ = nodeZ;
	}

	public String getTrailPathRef() {
		return trailPathRef;
	}

	public void setTrailPathRef(String trailPathRef) {
		this.trailPathRef = trailPathRef;
	}

	public ConnectivityTypeEnum getTypeOfConnectivity() {
		return typeOfConnectivity;
	}

	public void setTypeOfConnectivity(ConnectivityTypeEnum typeOfConnectivity) {
		this.typeOfConnectivity = typeOfConnectivity;
	}
}
