// Stand-in for the inventory server's PipeAssignmentToPipe entity.
package oracle.communications.inventory.api.entity;

/**
 * The assignment of a pipe to a pipe (a rider); its pipe is the rider.
 */
public interface PipeAssignmentToPipe extends PipeAssignment {
}
