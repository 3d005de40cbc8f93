// Stand-in for the inventory server's NetworkAddress entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.platform.persistence.Persistent;

/**
 * A network address.
 */
public interface NetworkAddress extends Persistent {
}
