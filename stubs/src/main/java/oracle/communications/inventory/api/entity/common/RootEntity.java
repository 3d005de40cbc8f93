// Stand-in for the inventory server's RootEntity entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * A root entity, identified by its id.
 */
public interface RootEntity extends Persistent {
}
