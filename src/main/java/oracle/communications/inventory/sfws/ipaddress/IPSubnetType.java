/*
 * Data holder for an IP subnet, built on the network address block type. It carries the subnet's
 * specification, address range, flags, owner and manager parties, state, version, properties,
 * groups and a link to its root parent block. Every member is a plain field with a getter and a
 * setter, and nothing here checks that the values agree with each other.
 */
package oracle.communications.inventory.sfws.ipaddress;

import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.party.PartyType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

public class IPSubnetType
	extends NetworkAddressBlockType
{
    private SpecificationType specification;
    private java.lang.String id;
    /**
     * Boxed Boolean fields such as this one may hold null as well as true or false, so callers
     * that unbox them must handle null.
     */
    private java.lang.Boolean isIPNetwork;
    private java.lang.Boolean isSubnetPartitioned;
    /**
     * A BigInteger is used because an IPv6 subnet can hold more hosts than a long can count: a /64
     * alone spans 2^64 addresses.
     */
    private java.math.BigInteger availableHostCount;
    /**
     * The lower and upper bounds are stored as numbers. An IPv6 address is 128 bits wide, which is
     * more than the 64 bits of a long. For example, ::1 is stored as 1.
     */
    private java.math.BigInteger numericLowerAddress;
    private java.math.BigInteger numericUpperAddress;
    private java.lang.Boolean allowHostAtSubnetBoundaries;
    private java.lang.String ipAddressDomain;
    private IPv6AddressTypeEnum ipv6AddressType;
    private InventoryStateEnum state;
    private PropertyType[] property;
    private IPAddressVersionEnum ipAddressVersion;
    /**
     * The field has this class's own type, so subnets can reference another subnet as their root
     * block.
     */
    private IPSubnetType rootParentBlock;
    private PartyType ipSubnetOwnedBy;
    private PartyType ipAddressManagedBy;
    private ExternalIdentityType externalIdentity;
    private InventoryGroupType[] group;

    public IPSubnetType() {
    }

    public SpecificationType getSpecification() {
        return specification;
    }

    public void setSpecification(SpecificationType specification) {
        this.specification = specification;
    }

    public java.lang.String getId() {
        return id;
    }

    public void setId(java.lang.String id) {
        this.id = id;
    }

    public java.lang.Boolean getIsIPNetwork() {
        return isIPNetwork;
    }

    public void setIsIPNetwork(java.lang.Boolean isIPNetwork) {
        this.isIPNetwork = isIPNetwork;
    }

    public java.lang.Boolean getIsSubnetPartitioned() {
        return isSubnetPartitioned;
    }

    public void setIsSubnetPartitioned(java.lang.Boolean isSubnetPartitioned) {
        this.isSubnetPartitioned = isSubnetPartitioned;
    }

    public java.math.BigInteger getAvailableHostCount() {
        return availableHostCount;
    }

    public void setAvailableHostCount(java.math.BigInteger availableHostCount) {
        this.availableHostCount = availableHostCount;
    }

    public java.math.BigInteger getNumericLowerAddress() {
        return numericLowerAddress;
    }

    public void setNumericLowerAddress(java.math.BigInteger numericLowerAddress) {
        this.numericLowerAddress = numericLowerAddress;
    }

    public java.math.BigInteger getNumericUpperAddress() {
        return numericUpperAddress;
    }

    public void setNumericUpperAddress(java.math.BigInteger numericUpperAddress) {
        this.numericUpperAddress = numericUpperAddress;
    }

    public java.lang.Boolean getAllowHostAtSubnetBoundaries() {
        return allowHostAtSubnetBoundaries;
    }

    public void setAllowHostAtSubnetBoundaries(java.lang.Boolean allowHostAtSubnetBoundaries) {
        this.allowHostAtSubnetBoundaries = allowHostAtSubnetBoundaries;
    }

    public java.lang.String getIpAddressDomain() {
        return ipAddressDomain;
    }

    public void setIpAddressDomain(java.lang.String ipAddressDomain) {
        this.ipAddressDomain = ipAddressDomain;
    }

    public IPv6AddressTypeEnum getIpv6AddressType() {
        return ipv6AddressType;
    }

    public void setIpv6AddressType(IPv6AddressTypeEnum ipv6AddressType) {
        this.ipv6AddressType = ipv6AddressType;
    }

    public InventoryStateEnum getState() {
        return state;
    }

    public void setState(InventoryStateEnum state) {
        this.state = state;
    }

    /**
     * Returns the stored array itself, not a copy, so writes to its elements change this object.
     */
    public PropertyType[] getProperty() {
        return property;
    }

    /**
     * Keeps the caller's array reference, so the caller's later changes to that array show through
     * here; null is stored as given.
     */
    public void setProperty(PropertyType[] property) {
        this.property = property;
    }

    public IPAddressVersionEnum getIpAddressVersion() {
        return ipAddressVersion;
    }

    public void setIpAddressVersion(IPAddressVersionEnum ipAddressVersion) {
        this.ipAddressVersion = ipAddressVersion;
    }

    /**
     * The returned object may in turn have its own root parent block; nothing here stops a chain
     * or a cycle.
     */
    public IPSubnetType getRootParentBlock() {
        return rootParentBlock;
    }

    public void setRootParentBlock(IPSubnetType rootParentBlock) {
        this.rootParentBlock = rootParentBlock;
    }

    public PartyType getIpSubnetOwnedBy() {
        return ipSubnetOwnedBy;
    }

    public void setIpSubnetOwnedBy(PartyType ipSubnetOwnedBy) {
        this.ipSubnetOwnedBy = ipSubnetOwnedBy;
    }

    public PartyType getIpAddressManagedBy() {
        return ipAddressManagedBy;
    }

    public void setIpAddressManagedBy(PartyType ipAddressManagedBy) {
        this.ipAddressManagedBy = ipAddressManagedBy;
    }

    public ExternalIdentityType getExternalIdentity() {
        return externalIdentity;
    }

    public void setExternalIdentity(ExternalIdentityType externalIdentity) {
        this.externalIdentity = externalIdentity;
    }

    /**
     * Like property, the array is shared with whoever holds it, not copied.
     */
    public InventoryGroupType[] getGroup() {
        return group;
    }

    /**
     * Stores the reference without copying or checking it.
     */
    public void setGroup(InventoryGroupType[] group) {
        this.group = group;
    }
}
