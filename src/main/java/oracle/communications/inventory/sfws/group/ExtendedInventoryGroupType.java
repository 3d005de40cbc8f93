/*
 * Extends the inventory group data holder with one geographic location reference, held in a plain
 * field that has a getter and a setter.
 */
package oracle.communications.inventory.sfws.group;

import oracle.communications.inventory.sfws.place.GeographicLocationType;

public class ExtendedInventoryGroupType extends InventoryGroupType {

	
	private GeographicLocationType geographicLocation;

	public GeographicLocationType getGeographicLocation() {
		return geographicLocation;
	}

	public void setGeographicLocation(GeographicLocationType geographicLocation) {
		this.geographicLocation = geographicLocation;
	}

	
}
