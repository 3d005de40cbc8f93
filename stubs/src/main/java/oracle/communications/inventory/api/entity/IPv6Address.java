// Stand-in for the inventory server's IPv6Address entity.
package oracle.communications.inventory.api.entity;

import java.math.BigInteger;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.GroupEnabled;

/**
 * An IPv6 address.
 */
public interface IPv6Address extends CharacteristicExtensible, ConsumableResource, ExternalEnabled, GroupEnabled {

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

	String getAddress();

	void setAddress(String address);

	String getCreatedUser();

	void setCreatedUser(String createdUser);

	String getIpAddressDomainName();

	void setIpAddressDomainName(String ipAddressDomainName);

	Party getIpAddressManagedBy();

	void setIpAddressManagedBy(Party ipAddressManagedBy);

	String getMacAddress();

	void setMacAddress(String macAddress);

	MacAddressType getMacAddressType();

	void setMacAddressType(MacAddressType macAddressType);

	BigInteger getNumericAddress();

	void setNumericAddress(BigInteger numericAddress);

	String getOwner();

	void setOwner(String owner);

	String getPartition();

	void setPartition(String partition);

	String getPermissions();

	void setPermissions(String permissions);

	IPSubnet getParentBlock();

	void setParentBlock(IPSubnet parentBlock);

	IPv6AddressType getIpv6AddressType();

	void setIpv6AddressType(IPv6AddressType ipv6AddressType);
}
