/*
 * Extends GeographicLocationType with data for one property location: an identifier string, a
 * network location code, seven boolean flags, a network entity code object and an array of
 * property addresses. It is a plain bean with no logic, and each field is set and read directly
 * through its accessors. Every boolean flag has two equivalent readers, a getX method and an isX
 * method, which return the same field, so callers may use either naming style.
 */
package oracle.communications.inventory.sfws.propertylocation;

public class PropertyLocationType extends oracle.communications.inventory.sfws.place.GeographicLocationType {
    /**
     * Reference fields default to null and the boolean flags to false until their setters run;
     * nothing checks that related flags agree with each other.
     */
    private String propertyLocationIdentifier;

    private String networkLocationCode;

    private boolean isUserNamed;

    private boolean isNetworkLocationNamed;

    private boolean areGeocoordinatesLocked;

    private boolean hasNonValidatedAddress;

    private boolean hasNonAcceptedAddress;

    private boolean isServiceLocation;

    private boolean isNetworkLocation;

    private oracle.communications.inventory.sfws.propertylocation.NetworkEntityCodeType networkEntityCode;

    private oracle.communications.inventory.sfws.propertylocation.PropertyAddressType[] propertyAddress;

    public PropertyLocationType() {
    }

    public String getPropertyLocationIdentifier() {
        return propertyLocationIdentifier;
    }

    public void setPropertyLocationIdentifier(String propertyLocationIdentifier) {
        this.propertyLocationIdentifier = propertyLocationIdentifier;
    }

    public String getNetworkLocationCode() {
        return networkLocationCode;
    }

    public void setNetworkLocationCode(String networkLocationCode) {
        this.networkLocationCode = networkLocationCode;
    }

    /**
     * getIsUserNamed and isIsUserNamed read the same field; when editing one, keep the other in
     * step, since callers may use either.
     */
    public boolean getIsUserNamed() {
        return isUserNamed;
    }

    public boolean isIsUserNamed() {
        return isUserNamed;
    }

    public void setIsUserNamed(boolean isUserNamed) {
        this.isUserNamed = isUserNamed;
    }

    public boolean getIsNetworkLocationNamed() {
        return isNetworkLocationNamed;
    }

    public boolean isIsNetworkLocationNamed() {
        return isNetworkLocationNamed;
    }

    public void setIsNetworkLocationNamed(boolean isNetworkLocationNamed) {
        this.isNetworkLocationNamed = isNetworkLocationNamed;
    }

    public boolean getAreGeocoordinatesLocked() {
        return areGeocoordinatesLocked;
    }

    public boolean isAreGeocoordinatesLocked() {
        return areGeocoordinatesLocked;
    }

    public void setAreGeocoordinatesLocked(boolean areGeocoordinatesLocked) {
        this.areGeocoordinatesLocked = areGeocoordinatesLocked;
    }

    public boolean getHasNonValidatedAddress() {
        return hasNonValidatedAddress;
    }

    public boolean isHasNonValidatedAddress() {
        return hasNonValidatedAddress;
    }

    public void setHasNonValidatedAddress(boolean hasNonValidatedAddress) {
        this.hasNonValidatedAddress = hasNonValidatedAddress;
    }

    public boolean getHasNonAcceptedAddress() {
        return hasNonAcceptedAddress;
    }

    public boolean isHasNonAcceptedAddress() {
        return hasNonAcceptedAddress;
    }

    public void setHasNonAcceptedAddress(boolean hasNonAcceptedAddress) {
        this.hasNonAcceptedAddress = hasNonAcceptedAddress;
    }

    public boolean getIsServiceLocation() {
        return isServiceLocation;
    }

    public boolean isIsServiceLocation() {
        return isServiceLocation;
    }

    public void setIsServiceLocation(boolean isServiceLocation) {
        this.isServiceLocation = isServiceLocation;
    }

    public boolean getIsNetworkLocation() {
        return isNetworkLocation;
    }

    public boolean isIsNetworkLocation() {
        return isNetworkLocation;
    }

    /**
     * Stores the flag as given; it is independent of isServiceLocation, so both can be true at
     * once.
     */
    public void setIsNetworkLocation(boolean isNetworkLocation) {
        this.isNetworkLocation = isNetworkLocation;
    }

    public oracle.communications.inventory.sfws.propertylocation.NetworkEntityCodeType getNetworkEntityCode() {
        return networkEntityCode;
    }

    /**
     * Accepts null, which clears the network entity code.
     */
    public void setNetworkEntityCode(oracle.communications.inventory.sfws.propertylocation.NetworkEntityCodeType networkEntityCode) {
        this.networkEntityCode = networkEntityCode;
    }

    public oracle.communications.inventory.sfws.propertylocation.PropertyAddressType[] getPropertyAddress() {
        return propertyAddress;
    }

    /**
     * Keeps the caller's array, not a copy, so later edits to its elements are visible through
     * getPropertyAddress; passing null clears it.
     */
    public void setPropertyAddress(oracle.communications.inventory.sfws.propertylocation.PropertyAddressType[] propertyAddress) {
        this.propertyAddress = propertyAddress;
    }
}
