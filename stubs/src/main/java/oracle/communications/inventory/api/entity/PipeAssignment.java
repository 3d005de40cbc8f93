// Stand-in for the inventory server's PipeAssignment entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Assignment;

/**
 * The assignment of a pipe.
 */
public interface PipeAssignment extends Assignment {

	Pipe getPipe();

	void setPipe(Pipe pipe);
}
