// Stand-in for the inventory server's NamedEntity entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A named host value (an IP address domain, a technology, a connectivity function, an inventory group type).
 */
public interface NamedEntity extends Persistent {

	String getName();

	void setName(String name);
}
