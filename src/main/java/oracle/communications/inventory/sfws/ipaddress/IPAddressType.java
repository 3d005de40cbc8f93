/*
 * Holds one IP address with its identity, inventory state, validity dates, network details and
 * ownership data, as private fields with a getter and setter for each. No method derives one field
 * from another. address, numericAddress, fromRange and toRange are stored independently, so a
 * caller that needs both the text and numeric forms must set each one.
 */
package oracle.communications.inventory.sfws.ipaddress;

import java.math.BigInteger;
import java.util.Calendar;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.party.PartyType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Fields shared by IPv4 and IPv6 addresses. Every field starts null, and setters store values as
 * given, with no checks between fields.
 */
public class IPAddressType extends EntityType {
	private String id;
	private String name;
	private String description;
	private SpecificationType specification;
	private InventoryStateEnum state;
	/**
	 * The Calendar objects are kept by reference, and nothing here checks that the start date
	 * comes before the end date.
	 */
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Arrays are stored and returned as the same reference and may be null.
	 */
	private PropertyType[] property;
	/**
	 * Text form of the address; nothing here parses it or checks it against numericAddress.
	 */
	private String address;
	private String macAddress;
	/**
	 * Only a MacAddressTypeEnum constant or null, and it is not tied to whether macAddress is set.
	 */
	private MacAddressTypeEnum macAddressType;
	private String ipAddressDomainName;
	/**
	 * BigInteger because an IPv6 address is 128 bits wide and does not fit in a long.
	 */
	private BigInteger numericAddress;
	/**
	 * The range bounds are kept as text, as given.
	 */
	private String fromRange;
	private String toRange;
	/**
	 * The parent subnet is held as an object reference, not an id, so the setter stores the very
	 * instance passed in.
	 */
	private IPSubnetType parentBlock;
	private ExternalIdentityType externalIdentity;
	/**
	 * The managing party is stored as a PartyType reference, as given.
	 */
	private PartyType ipAddressManagedBy;
	/**
	 * An address can list several groups. The array is stored as passed, with no check for
	 * duplicates or null entries.
	 */
	private InventoryGroupType[] group;
	/**
	 * These last four fields are free text; nothing here checks permissions for a format or links
	 * owner to createdUser.
	 */
	private String createdUser;
	private String owner;
	private String partition;
	private String permissions;

	public IPAddressType() {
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

	public SpecificationType getSpecification() {
		return specification;
	}

	public void setSpecification(SpecificationType specification) {
		this.specification = specification;
	}

	public InventoryStateEnum getState() {
		return state;
	}

	public void setState(InventoryStateEnum state) {
		this.state = state;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public PropertyType[] getProperty() {
		return property;
	}

	public void setProperty(PropertyType[] property) {
		this.property = property;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public MacAddressTypeEnum getMacAddressType() {
		return macAddressType;
	}

	public void setMacAddressType(MacAddressTypeEnum macAddressType) {
		this.macAddressType = macAddressType;
	}

	public String getIpAddressDomainName() {
		return ipAddressDomainName;
	}

	public void setIpAddressDomainName(String ipAddressDomainName) {
		this.ipAddressDomainName = ipAddressDomainName;
	}

	/**
	 * Returns the stored BigInteger. Because BigInteger is immutable, sharing it with callers
	 * cannot change this object.
	 */
	public BigInteger getNumericAddress() {
		return numericAddress;
	}

	/**
	 * A value wider than 64 bits, such as 2^64 for an IPv6 address, is stored without loss.
	 * Nothing checks that it is non-negative or fits in 128 bits.
	 */
	public void setNumericAddress(BigInteger numericAddress) {
		this.numericAddress = numericAddress;
	}

	public String getFromRange() {
		return fromRange;
	}

	/**
	 * The range bounds are never compared, so fromRange may be set after toRange or hold the
	 * larger value.
	 */
	public void setFromRange(String fromRange) {
		this.fromRange = fromRange;
	}

	public String getToRange() {
		return toRange;
	}

	public void setToRange(String toRange) {
		this.toRange = toRange;
	}

	public IPSubnetType getParentBlock() {
		return parentBlock;
	}

	public void setParentBlock(IPSubnetType parentBlock) {
		this.parentBlock = parentBlock;
	}

	public ExternalIdentityType getExternalIdentity() {
		return externalIdentity;
	}

	public void setExternalIdentity(ExternalIdentityType externalIdentity) {
		this.externalIdentity = externalIdentity;
	}

	public PartyType getIpAddressManagedBy() {
		return ipAddressManagedBy;
	}

	public void setIpAddressManagedBy(PartyType ipAddressManagedBy) {
		this.ipAddressManagedBy = ipAddressManagedBy;
	}

	/**
	 * Returns the stored array itself, so writing one of its elements changes this object's
	 * groups.
	 */
	public InventoryGroupType[] getGroup() {
		return group;
	}

	public void setGroup(InventoryGroupType[] group) {
		this.group = group;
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

	/**
	 * Like every other setter here, it overwrites the field without a check and returns nothing,
	 * so calls cannot be chained.
	 */
	public void setPermissions(String permissions) {
		this.permissions = permissions;
	}
}
