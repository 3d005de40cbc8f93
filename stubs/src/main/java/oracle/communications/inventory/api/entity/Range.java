// Stand-in for the inventory server's Range entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A range of values.
 */
public interface Range extends Persistent {

	String getLowerValue();

	void setLowerValue(String lowerValue);

	String getUpperValue();

	void setUpperValue(String upperValue);
}
