// Stand-in for the inventory server's UnitOfMeasure entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A unit of measure.
 */
public interface UnitOfMeasure extends Persistent {

	String getId();

	void setId(String id);
}
