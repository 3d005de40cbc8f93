// Stand-in for the inventory server's NetworkTarget entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * An entity that can be the target of a network (a logical device or a party).
 */
public interface NetworkTarget extends Persistent {
}
