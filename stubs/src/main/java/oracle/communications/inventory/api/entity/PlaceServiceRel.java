// Stand-in for the inventory server's PlaceServiceRel entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * The relation of a place to a service.
 */
public interface PlaceServiceRel extends Persistent {

	GeographicPlace getGeographicPlace();

	void setGeographicPlace(GeographicPlace geographicPlace);

	Service getService();

	void setService(Service service);

	String getFromEntityRoleKey();

	void setFromEntityRoleKey(String fromEntityRoleKey);
}
