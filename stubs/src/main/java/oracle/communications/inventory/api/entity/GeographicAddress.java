// Stand-in for the inventory server's GeographicAddress entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableResource;

/**
 * A geographic address.
 */
public interface GeographicAddress extends ConsumableResource, GeographicPlace {
}
