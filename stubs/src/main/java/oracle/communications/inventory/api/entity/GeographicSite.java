// Stand-in for the inventory server's GeographicSite entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.ConsumableResource;

/**
 * A geographic site.
 */
public interface GeographicSite extends ConsumableResource, GeographicPlace {
}
