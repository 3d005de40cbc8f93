/*
 * Configuration response carrying one PlaceType over the empty GetConfigurationResponseType base,
 * null until set.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.place.PlaceType;

public class GetPlaceConfigurationResponseType extends GetConfigurationResponseType {
	private PlaceType place;

	public PlaceType getPlace() {
		return place;
	}

	public void setPlace(PlaceType place) {
		this.place = place;
	}
}
