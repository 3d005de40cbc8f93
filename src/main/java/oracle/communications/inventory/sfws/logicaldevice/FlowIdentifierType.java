package oracle.communications.inventory.sfws.logicaldevice;

import oracle.communications.inventory.sfws.property.PropertyType;

/**
 * Bean for one flow identifier. Every field starts null, and each setter stores what it is given
 * with no check.
 */
public class FlowIdentifierType extends VlanIDType {
	private String id;
	private String name;
	private String description;
	private String identifier;
	private String owner;
	private String partition;
	private String permissions;
	/**
	 * Arrays are stored and returned as the same reference and may be null.
	 */
	private PropertyType[] property;

	public FlowIdentifierType() {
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

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getPartition() {
		return partition;
	}

	public void setPartition(String partition) {
		this.partition = partition;
	}

	public String getPermissions() {
		return permissions;
	}

	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}

	public PropertyType[] getProperty() {
		return property;
	}

	public void setProperty(PropertyType[] property) {
		this.property = property;
	}
}
