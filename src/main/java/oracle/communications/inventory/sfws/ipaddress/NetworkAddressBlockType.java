/*
 * Holds one network address block's naming, addressing, parent link and ownership values on top of
 * EntityType. Each getter returns what its setter last stored. No field is derived from another,
 * and setters can be called in any order.
 */
package oracle.communications.inventory.sfws.ipaddress;

import oracle.communications.inventory.sfws.entity.EntityType;

/**
 * Fields shared by address blocks such as IPSubnetType. Every field starts null, and setters store
 * values as given.
 */
public class NetworkAddressBlockType extends EntityType {
	private String name;
	private String description;
	/**
	 * prefix, prefixLength and addressRange are stored on their own and never checked against each
	 * other, so a caller that changes one must keep the others in step.
	 */
	private String prefix;
	/**
	 * Boxed, so null means not set.
	 */
	private Integer prefixLength;
	/**
	 * Kept by reference, so changes a caller makes to the RangeType after setAddressRange show
	 * through getAddressRange.
	 */
	private RangeType addressRange;
	/**
	 * Following parentBlock step by step walks up the block hierarchy until a block whose parent
	 * is null.
	 */
	private IPSubnetType parentBlock;
	private String createdUser;
	private String owner;
	private String partition;
	private String permissions;

	public NetworkAddressBlockType() {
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

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public Integer getPrefixLength() {
		return prefixLength;
	}

	/**
	 * Passing null clears the length back to unset. Any int, including zero or a negative, is
	 * stored unchanged.
	 */
	public void setPrefixLength(Integer prefixLength) {
		this.prefixLength = prefixLength;
	}

	public RangeType getAddressRange() {
		return addressRange;
	}

	public void setAddressRange(RangeType addressRange) {
		this.addressRange = addressRange;
	}

	public IPSubnetType getParentBlock() {
		return parentBlock;
	}

	public void setParentBlock(IPSubnetType parentBlock) {
		this.parentBlock = parentBlock;
	}

	public String getCreatedUser() {
		return createdUser;
	}

	public void setCreatedUser(String createdUser) {
		this.createdUser = createdUser;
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
}
