// Stand-in for the inventory server's Assignment entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.platform.persistence.Persistent;

/**
 * An assignment of a consumable resource to a consumer (a configuration item).
 */
public interface Assignment extends Persistent {

	AssignmentState getAdminState();

	void setAdminState(AssignmentState adminState);

	ConsumableResource getResource();

	void setResource(ConsumableResource resource);

	Persistent getConsumer();

	void setConsumer(Persistent consumer);
}
