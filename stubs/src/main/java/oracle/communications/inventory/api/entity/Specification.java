// Stand-in for the inventory server's Specification entity.
package oracle.communications.inventory.api.entity;

import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.platform.persistence.Persistent;

/**
 * A specification: what kind of entity an instance is.
 */
public interface Specification extends Persistent {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	Class<?> getEntityType();

	void setEntityType(Class<?> entityType);

	String getInstanceType();

	void setInstanceType(String instanceType);

	NamedEntity getInventoryGroupType();

	void setInventoryGroupType(NamedEntity inventoryGroupType);

	NetworkOrientedServiceType getNetworkOrientedServiceType();

	void setNetworkOrientedServiceType(NetworkOrientedServiceType networkOrientedServiceType);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);

	/**
	 * The live set of characteristic specification usages (never null).
	 */
	Set<CharacteristicSpecUsage> getCharacteristicSpecUsages();
}
