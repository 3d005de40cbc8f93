/*
 * Models eight item-level difference actions, such as ADDED, DELETED, REFERENCED and DISCONNECTED,
 * with the type-safe enum pattern. Each action has one public string constant and one shared
 * public static instance, and a private static HashMap lets fromValue and fromString turn a string
 * back into its instance. getValue, toString and toXML return the wrapped string. equals and
 * hashCode compare that string, so equal strings mean equal objects, even across serialization.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationItemDifferenceActionEnum implements Serializable {
	private String value;

	private static Map map = new HashMap();

	public static final String _added = "ADDED";

	public static final String _changed = "CHANGED";

	public static final String _deleted = "DELETED";

	public static final String _assigned = "ASSIGNED";

	public static final String _unassigned = "UNASSIGNED";

	public static final String _referenced = "REFERENCED";

	public static final String _unreferenced = "UNREFERENCED";

	public static final String _disconnected = "DISCONNECTED";

	/**
	 * Protected, so only this class, its subclasses and the package can create instances. Those
	 * instances are never added to the map, so fromValue cannot return them.
	 */
	protected ConfigurationItemDifferenceActionEnum(String value) {
		this.value = value;
	}

	public static final ConfigurationItemDifferenceActionEnum added = new ConfigurationItemDifferenceActionEnum(
			"ADDED");

	public static final ConfigurationItemDifferenceActionEnum changed = new ConfigurationItemDifferenceActionEnum(
			"CHANGED");

	public static final ConfigurationItemDifferenceActionEnum deleted = new ConfigurationItemDifferenceActionEnum(
			"DELETED");

	public static final ConfigurationItemDifferenceActionEnum assigned = new ConfigurationItemDifferenceActionEnum(
			"ASSIGNED");

	public static final ConfigurationItemDifferenceActionEnum unassigned = new ConfigurationItemDifferenceActionEnum(
			"UNASSIGNED");

	public static final ConfigurationItemDifferenceActionEnum referenced = new ConfigurationItemDifferenceActionEnum(
			"REFERENCED");

	public static final ConfigurationItemDifferenceActionEnum unreferenced = new ConfigurationItemDifferenceActionEnum(
			"UNREFERENCED");

	public static final ConfigurationItemDifferenceActionEnum disconnected = new ConfigurationItemDifferenceActionEnum(
			"DISCONNECTED");

	static {
		// Each key is a literal that matches the constructor argument and the _ constant. All
		// three must change together, or fromValue would no longer find the string that getValue
		// returns.
		map.put("ADDED", added);

		map.put("CHANGED", changed);

		map.put("DELETED", deleted);

		map.put("ASSIGNED", assigned);

		map.put("UNASSIGNED", unassigned);

		map.put("REFERENCED", referenced);

		map.put("UNREFERENCED", unreferenced);

		map.put("DISCONNECTED", disconnected);
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * fromValue("DELETED") returns deleted. "Deleted" or null fails containsKey and throws
	 * IllegalArgumentException.
	 */
	public static ConfigurationItemDifferenceActionEnum fromValue(String value) {
		if (map.containsKey(value))
			return (ConfigurationItemDifferenceActionEnum) map.get(value);
		throw new IllegalArgumentException();
	}

	public static ConfigurationItemDifferenceActionEnum fromString(String value) {
		return fromValue(value);
	}

	public String toXML() {
		return XsTypeConverter.printString(this.value).toString();
	}

	public String toString() {
		return String.valueOf(this.value);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConfigurationItemDifferenceActionEnum)) {
			return false;
		}
		ConfigurationItemDifferenceActionEnum x = (ConfigurationItemDifferenceActionEnum) obj;
		if (x.value.equals(this.value)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return this.value.hashCode();
	}
}
