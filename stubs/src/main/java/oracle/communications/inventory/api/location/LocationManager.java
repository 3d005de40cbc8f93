// Stand-in for the inventory server's location manager.
package oracle.communications.inventory.api.location;

import oracle.communications.inventory.api.entity.NetworkEntityCode;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.common.NetworkEntityLocation;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Finds property locations and network entity codes in the store.
 */
public class LocationManager {

	/**
	 * The property location with that network location code, else the network entity code of that
	 * name (or code); null when there is none.
	 */
	public NetworkEntityLocation findNetworkEntityLocation(String networkLocationCode) throws ValidationException {
		if (networkLocationCode == null) {
			return null;
		}
		for (PropertyLocation location : Store.all(PropertyLocation.class)) {
			if (networkLocationCode.equals(location.getNetworkLocationCode())) {
				return location;
			}
		}
		for (NetworkEntityCode code : Store.all(NetworkEntityCode.class)) {
			if (networkLocationCode.equals(Store.get(code, "name")) || networkLocationCode.equals(Store.get(code, "code"))) {
				return code;
			}
		}
		return null;
	}

	/**
	 * The property location of that name, a service location first; null when there is none.
	 */
	public NetworkEntityLocation findServiceLocation(String serviceLocationName) throws ValidationException {
		if (serviceLocationName == null) {
			return null;
		}
		PropertyLocation found = null;
		for (PropertyLocation location : Store.all(PropertyLocation.class)) {
			if (serviceLocationName.equals(location.getName()) && (found == null || (location.getIsServiceLocation() && !found.getIsServiceLocation()))) {
				found = location;
			}
		}
		return found;
	}
}
