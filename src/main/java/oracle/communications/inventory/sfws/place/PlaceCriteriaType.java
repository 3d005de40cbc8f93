package oracle.communications.inventory.sfws.place;

import oracle.communications.inventory.sfws.entity.EntityType;

/**
 * Names the place whose configurations are searched. The id stays null until set.
 */
public class PlaceCriteriaType extends EntityType {
	private String placeId;

	public PlaceCriteriaType() {
	}

	public String getPlaceId() {
		return placeId;
	}

	public void setPlaceId(String placeId) {
		this.placeId = placeId;
	}
}
