// Stand-in for the inventory server's characteristic helper.
package oracle.communications.inventory.api.characteristic.impl;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Reads the characteristic specifications a specification defines through its usages, and sets
 * characteristic values that a specification defines.
 */
public final class CharacteristicHelper {

	private CharacteristicHelper() {
	}

	/**
	 * The characteristic specifications of the spec's usages, in catalogue order; empty for a spec
	 * without usages, null for a null spec.
	 */
	public static HashSet<CharacteristicSpecification> getCharacteristicSpecifications(Specification spec) {
		if (spec == null) {
			return null;
		}
		HashSet<CharacteristicSpecification> result = new LinkedHashSet<CharacteristicSpecification>();
		Set<CharacteristicSpecUsage> usages = spec.getCharacteristicSpecUsages();
		if (usages != null) {
			for (CharacteristicSpecUsage usage : usages) {
				if (usage != null && usage.getCharacteristicSpecification() != null) {
					result.add(usage.getCharacteristicSpecification());
				}
			}
		}
		return result;
	}

	/**
	 * Sets the named characteristic of the entity to the value: replaces the value of an existing one
	 * or adds a new characteristic bound to the specification's characteristic specification. Returns
	 * false, changing nothing, when the entity's specification defines no characteristic of that
	 * name.
	 */
	public static boolean setCharacteristic(CharacteristicExtensible entity, String name, String value) {
		CharacteristicSpecification charSpec = null;
		Set<CharacteristicSpecification> charSpecs = getCharacteristicSpecifications(entity.getSpecification());
		if (charSpecs != null) {
			for (CharacteristicSpecification cs : charSpecs) {
				if (cs.getName() != null && cs.getName().equals(name)) {
					charSpec = cs;
					break;
				}
			}
		}
		if (charSpec == null) {
			return false;
		}
		for (CharValue existing : entity.getCharacteristics()) {
			if (name.equals(existing.getName())) {
				existing.setValue(value);
				return true;
			}
		}
		CharValue charValue = entity.makeCharacteristicInstance();
		charValue.setName(name);
		charValue.setValue(value);
		charValue.setCharacteristicSpecification(charSpec);
		if (Store.isEntity(charValue)) {
			Store.persist(charValue);
		}
		entity.getCharacteristics().add(charValue);
		return true;
	}
}
