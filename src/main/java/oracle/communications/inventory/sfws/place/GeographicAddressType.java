/*
 * Subclass of PlaceType that adds no fields or behaviour.
 */
package oracle.communications.inventory.sfws.place;

public class GeographicAddressType extends oracle.communications.inventory.sfws.place.PlaceType {
    public GeographicAddressType() {
    }
}
