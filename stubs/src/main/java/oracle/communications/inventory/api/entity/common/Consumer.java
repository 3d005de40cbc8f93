// Stand-in for the inventory server's Consumer entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * Something that consumes a resource (a reservation).
 */
public interface Consumer extends Persistent {

	ConsumableResource getResource();

	void setResource(ConsumableResource resource);
}
