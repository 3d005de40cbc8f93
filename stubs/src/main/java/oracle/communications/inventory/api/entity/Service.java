// Stand-in for the inventory server's Service entity.
package oracle.communications.inventory.api.entity;

import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.platform.persistence.impl.Store;

/**
 * A service.
 */
public interface Service extends CharacteristicExtensible, ConsumableResource, Configurable, ConfigurationReferenceEnabled, ExternalEnabled {

	ServiceStatus getAdminState();

	void setAdminState(ServiceStatus adminState);

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);

	List<ServiceConfigurationVersion> getConfigurations();

	/**
	 * The live set of party relations (never null).
	 */
	Set<PartyServiceRel> getParty();

	/**
	 * The live set of place relations (never null).
	 */
	Set<PlaceServiceRel> getPlace();

	/**
	 * A new, unsaved characteristic value for this service.
	 */
	@Override
	default ServiceCharacteristic makeCharacteristicInstance() {
		return Store.make(ServiceCharacteristic.class);
	}
}
