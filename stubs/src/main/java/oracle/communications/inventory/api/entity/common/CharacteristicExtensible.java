// Stand-in for the inventory server's CharacteristicExtensible entity.
package oracle.communications.inventory.api.entity.common;

import java.util.Set;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.Store;

/**
 * An entity that carries characteristic values and follows a specification.
 */
public interface CharacteristicExtensible extends Persistent {

	Specification getSpecification();

	void setSpecification(Specification specification);

	/**
	 * The live set of characteristic values (never null).
	 */
	Set<CharValue> getCharacteristics();

	/**
	 * Replaces the characteristic set with the caller's set.
	 */
	void setCharacteristics(Set<? extends CharValue> characteristics);

	/**
	 * A new, unsaved characteristic value for this entity.
	 */
	default CharValue makeCharacteristicInstance() {
		return Store.make(CharValue.class);
	}
}
