// Stand-in for the inventory server's Product entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A product.
 */
public interface Product extends Persistent {
}
