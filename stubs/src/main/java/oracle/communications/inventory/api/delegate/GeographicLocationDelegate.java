// Stand-in for the inventory server's geographic location API delegate.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.xmlbeans.GeographicLocationType;

/**
 * The API delegate for geographic locations: the generic delegate over GeographicLocation and the xmlbeans GeographicLocationType.
 */
public class GeographicLocationDelegate extends BaseEntityDelegate<GeographicLocation, GeographicLocationType> {

	public GeographicLocationDelegate() {
		super(GeographicLocation.class, GeographicLocationType.class);
	}
}
