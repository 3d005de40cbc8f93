// Stand-in for the inventory server's PropertyAddress entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A postal address of a property location.
 */
public interface PropertyAddress extends Persistent {

	String getStreetAddress();

	void setStreetAddress(String streetAddress);

	String getCity();

	void setCity(String city);

	String getCountry();

	void setCountry(String country);

	String getPostalCode();

	void setPostalCode(String postalCode);

	String getSubArea();

	void setSubArea(String subArea);

	String getSubUnit();

	void setSubUnit(String subUnit);

	boolean getIsPrimaryAddress();

	void setIsPrimaryAddress(boolean isPrimaryAddress);

	boolean getIsNonValidatedAddressAccepted();

	void setIsNonValidatedAddressAccepted(boolean isNonValidatedAddressAccepted);
}
