// Stand-in for the inventory server's PipeAssignmentToPipe entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Assignment;

/**
 * The assignment of a pipe to a pipe (a rider).
 */
public interface PipeAssignmentToPipe extends Assignment {
}
