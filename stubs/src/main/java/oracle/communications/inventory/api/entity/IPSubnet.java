// Stand-in for the inventory server's IPSubnet entity.
package oracle.communications.inventory.api.entity;

import java.math.BigInteger;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

/**
 * An IP subnet (address block).
 */
public interface IPSubnet extends CharacteristicExtensible, ConsumableResource, ExternalEnabled, GroupEnabled {

	InventoryState getAdminState();

	void setAdminState(InventoryState adminState);

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);

	Range getAddressRange();

	void setAddressRange(Range addressRange);

	IPAddressVersion getAddressVersion();

	void setAddressVersion(IPAddressVersion addressVersion);

	boolean getAllowHostAtSubnetBoundaries();

	void setAllowHostAtSubnetBoundaries(boolean allowHostAtSubnetBoundaries);

	BigInteger getAvailableHostCount();

	void setAvailableHostCount(BigInteger availableHostCount);

	String getCreatedUser();

	void setCreatedUser(String createdUser);

	NamedEntity getIpAddressDomain();

	void setIpAddressDomain(NamedEntity ipAddressDomain);

	Party getIpSubnetManagedBy();

	void setIpSubnetManagedBy(Party ipSubnetManagedBy);

	Party getIpSubnetOwnedBy();

	void setIpSubnetOwnedBy(Party ipSubnetOwnedBy);

	IPv6AddressType getIpv6AddressType();

	void setIpv6AddressType(IPv6AddressType ipv6AddressType);

	boolean getIsIPNetwork();

	void setIsIPNetwork(boolean isIPNetwork);

	boolean getIsSubnetPartitioned();

	void setIsSubnetPartitioned(boolean isSubnetPartitioned);

	BigInteger getNumericLowerAddress();

	void setNumericLowerAddress(BigInteger numericLowerAddress);

	BigInteger getNumericUpperAddress();

	void setNumericUpperAddress(BigInteger numericUpperAddress);

	String getOwner();

	void setOwner(String owner);

	String getPartition();

	void setPartition(String partition);

	String getPermissions();

	void setPermissions(String permissions);

	String getPrefix();

	void setPrefix(String prefix);

	int getPrefixLength();

	void setPrefixLength(int prefixLength);

	IPSubnet getParentBlock();

	void setParentBlock(IPSubnet parentBlock);

	IPSubnet getRootParentBlock();

	void setRootParentBlock(IPSubnet rootParentBlock);
}
