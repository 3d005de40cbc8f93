// Stand-in for the inventory server's RateCode entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A rate code.
 */
public interface RateCode extends Persistent {

	String getName();

	void setName(String name);
}
