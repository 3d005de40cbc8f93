package oracle.communications.inventory.sfws.propertylocation;

import java.io.Serializable;

/**
 * One address of a property location. The text fields start null; the boolean flags default to
 * false, so an unset flag cannot be told apart from an explicit false.
 */
public class PropertyAddressType implements Serializable {
	private String streetAddress;
	private String city;
	private String country;
	private String postalCode;
	private String subUnit;
	private String subArea;
	/**
	 * getIsX and isIsX both read the same field, as in PropertyLocationType.
	 */
	private boolean isPrimaryAddress;
	private boolean isNonValidatedAddressAccepted;

	public PropertyAddressType() {
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getSubUnit() {
		return subUnit;
	}

	public void setSubUnit(String subUnit) {
		this.subUnit = subUnit;
	}

	public String getSubArea() {
		return subArea;
	}

	public void setSubArea(String subArea) {
		this.subArea = subArea;
	}

	public boolean getIsPrimaryAddress() {
		return isPrimaryAddress;
	}

	public boolean isIsPrimaryAddress() {
		return isPrimaryAddress;
	}

	public void setIsPrimaryAddress(boolean isPrimaryAddress) {
		this.isPrimaryAddress = isPrimaryAddress;
	}

	public boolean getIsNonValidatedAddressAccepted() {
		return isNonValidatedAddressAccepted;
	}

	public boolean isIsNonValidatedAddressAccepted() {
		return isNonValidatedAddressAccepted;
	}

	public void setIsNonValidatedAddressAccepted(boolean isNonValidatedAddressAccepted) {
		this.isNonValidatedAddressAccepted = isNonValidatedAddressAccepted;
	}
}
