// Stand-in for the inventory server's SignalTerminationPoint entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A signal termination point.
 */
public interface SignalTerminationPoint extends Persistent {

	Specification getSpecification();

	void setSpecification(Specification specification);
}
