// Stand-in for the inventory server's CharacteristicSpecification entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A characteristic specification.
 */
public interface CharacteristicSpecification extends Persistent {

	String getName();

	void setName(String name);

	boolean getIsEntityReference();

	void setIsEntityReference(boolean isEntityReference);
}
