// Stand-in for the inventory server's GeographicPlace entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Place;
import oracle.communications.inventory.api.entity.common.RoleEnabled;

/**
 * A geographic place.
 */
public interface GeographicPlace extends CharacteristicExtensible, RoleEnabled, Place {

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);

	String getLatitude();

	void setLatitude(String latitude);

	String getLongitude();

	void setLongitude(String longitude);

	List<PlaceConfigurationVersion> getConfigurations();
}
