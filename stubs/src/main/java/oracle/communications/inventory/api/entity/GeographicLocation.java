// Stand-in for the inventory server's GeographicLocation entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableResource;

/**
 * A geographic location.
 */
public interface GeographicLocation extends ConsumableResource, GeographicPlace {
}
