// Stand-in for the inventory server's CharacteristicSpecUsage entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * The use of a characteristic specification by a specification.
 */
public interface CharacteristicSpecUsage extends Persistent {

	CharacteristicSpecification getCharacteristicSpecification();

	void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);
}
