package oracle.communications.inventory.sfws.configuration;

/**
 * Java content class for PlaceConfigurationDifferencesSearchOption complex type.
 *
 */
public class PlaceConfigurationDifferencesSearchOption extends oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption {
    
    /**
     * Typed as PlaceCriteriaType rather than PlaceType, unlike PlaceConfigurationDifferenceType.
     * It is null until set and stored as given, without a copy.
     */
    private oracle.communications.inventory.sfws.place.PlaceCriteriaType place;
    
    /** 
     * Returns place -> this.place.
     * 
     * @return    place
     */
    public oracle.communications.inventory.sfws.place.PlaceCriteriaType getPlace() {
        return place;
    }	
    
    /**
     * Sets the place.
     * 
     * @param place the place.
     */
    public void setPlace(oracle.communications.inventory.sfws.place.PlaceCriteriaType place) {
        this.place = place;
    }


}
