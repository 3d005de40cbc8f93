// Stand-in for the inventory server's PropertyLocation entity.
package oracle.communications.inventory.api.entity;

import java.util.Collection;

import oracle.communications.inventory.api.entity.common.NetworkEntityLocation;

/**
 * A property location.
 */
public interface PropertyLocation extends NetworkEntityLocation, GeographicPlace {

	String getPropertyLocationIdentifier();

	void setPropertyLocationIdentifier(String propertyLocationIdentifier);

	String getNetworkLocationCode();

	void setNetworkLocationCode(String networkLocationCode);

	boolean getAreGeocoordinatesLocked();

	void setAreGeocoordinatesLocked(boolean areGeocoordinatesLocked);

	boolean getHasNonAcceptedAddress();

	void setHasNonAcceptedAddress(boolean hasNonAcceptedAddress);

	boolean getHasNonValidatedAddress();

	void setHasNonValidatedAddress(boolean hasNonValidatedAddress);

	boolean getIsNetworkLocationNamed();

	void setIsNetworkLocationNamed(boolean isNetworkLocationNamed);

	boolean getIsServiceLocation();

	void setIsServiceLocation(boolean isServiceLocation);

	boolean getIsUserNamed();

	void setIsUserNamed(boolean isUserNamed);

	/**
	 * The live collection of addresses (never null).
	 */
	Collection<PropertyAddress> getPropertyAddresses();
}
