// Stand-in for the inventory server's ServiceAssignment entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Assignment;

/**
 * The assignment of a service.
 */
public interface ServiceAssignment extends Assignment {
}
