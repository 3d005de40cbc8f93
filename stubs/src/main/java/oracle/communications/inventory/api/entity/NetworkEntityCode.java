// Stand-in for the inventory server's NetworkEntityCode entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.NetworkEntityLocation;

/**
 * A network entity code.
 */
public interface NetworkEntityCode extends NetworkEntityLocation {

	PropertyLocation getPropertyLocation();

	void setPropertyLocation(PropertyLocation propertyLocation);
}
