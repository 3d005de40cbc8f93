// Stand-in for the inventory server's PipeTerminationPoint entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A termination point of a pipe.
 */
public interface PipeTerminationPoint extends Persistent {

	PropertyLocation getPropertyLocation();

	void setPropertyLocation(PropertyLocation propertyLocation);
}
