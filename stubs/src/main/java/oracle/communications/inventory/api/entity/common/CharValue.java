// Stand-in for the inventory server's CharValue entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.platform.persistence.Persistent;

/**
 * A characteristic value: a name and a text value, with the specification it follows.
 */
public interface CharValue extends Persistent {

	CharacteristicSpecification getCharacteristicSpecification();

	void setCharacteristicSpecification(CharacteristicSpecification characteristicSpecification);

	String getName();

	void setName(String name);

	String getValue();

	void setValue(String value);

	Persistent getReferencedEntity();

	void setReferencedEntity(Persistent referencedEntity);

	String getReferencedEntityOID();

	void setReferencedEntityOID(String referencedEntityOID);
}
