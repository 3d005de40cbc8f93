// Stand-in for the inventory server's ConsumableResource entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * A resource that can be assigned or reserved.
 */
public interface ConsumableResource extends Persistent {

	String getId();

	void setId(String id);
}
