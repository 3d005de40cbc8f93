// Stand-in for the inventory server's NetworkEntityLocation entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * A location of network entities.
 */
public interface NetworkEntityLocation extends Persistent {
}
