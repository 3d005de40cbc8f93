package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for PlaceConfigurationDifferenceType complex type.
 *
 */
public class PlaceConfigurationDifferenceType extends oracle.communications.inventory.sfws.configuration.ConfigurationDifferenceType {
    
    /**
     * Adds the place to the inherited difference fields. It is null until set, and the setter
     * keeps the given reference without copying it.
     */
    private oracle.communications.inventory.sfws.place.PlaceType place;
    
    /** 
     * Returns place -> this.place.
     * 
     * @return    place
     */
    public oracle.communications.inventory.sfws.place.PlaceType getPlace() {
        return place;
    }	
    
    /**
     * Sets the place.
     * 
     * @param place the place.
     */
    public void setPlace(oracle.communications.inventory.sfws.place.PlaceType place) {
        this.place = place;
    }


}
