// Stand-in for the inventory server's Network entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.RoleEnabled;

/**
 * A network.
 */
public interface Network extends CharacteristicExtensible, ConsumableResource, Configurable, ConfigurationReferenceEnabled, RoleEnabled {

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

	NetworkTopology getNetworkTopology();

	void setNetworkTopology(NetworkTopology networkTopology);

	List<NetworkConfigurationVersion> getConfigurations();
}
