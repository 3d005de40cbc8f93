/*
 * Wraps four difference-kind strings, ADDED, CHANGED, DISCONNECTED and UNCHANGED, in the type-safe
 * enum pattern. Shared static instances sit behind a private static HashMap from string to
 * instance, which fromValue and fromString read. getValue, toString and toXML work in the reverse
 * direction. equals and hashCode both use the wrapped string, which keeps them consistent when
 * instances serve as map keys.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationDifferenceTypeEnum implements Serializable {
	private String value;

	private static Map map = new HashMap();

	public static final String _added = "ADDED";

	public static final String _changed = "CHANGED";

	public static final String _disconnected = "DISCONNECTED";

	public static final String _unchanged = "UNCHANGED";

	protected ConfigurationDifferenceTypeEnum(String value) {
		this.value = value;
	}

	public static final ConfigurationDifferenceTypeEnum added = new ConfigurationDifferenceTypeEnum("ADDED");

	public static final ConfigurationDifferenceTypeEnum changed = new ConfigurationDifferenceTypeEnum("CHANGED");

	public static final ConfigurationDifferenceTypeEnum disconnected = new ConfigurationDifferenceTypeEnum(
			"DISCONNECTED");

	public static final ConfigurationDifferenceTypeEnum unchanged = new ConfigurationDifferenceTypeEnum("UNCHANGED");

	static {
		// Runs after the four instance fields are assigned, since static initializers execute in
		// textual order. Moving this block above them would register null values.
		map.put("ADDED", added);

		map.put("CHANGED", changed);

		map.put("DISCONNECTED", disconnected);

		map.put("UNCHANGED", unchanged);
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * fromValue("CHANGED") returns changed. Any other text, including null, throws
	 * IllegalArgumentException with no message.
	 */
	public static ConfigurationDifferenceTypeEnum fromValue(String value) {
		if (map.containsKey(value))
			return (ConfigurationDifferenceTypeEnum) map.get(value);
		throw new IllegalArgumentException();
	}

	public static ConfigurationDifferenceTypeEnum fromString(String value) {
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
		if (!(obj instanceof ConfigurationDifferenceTypeEnum)) {
			return false;
		}
		ConfigurationDifferenceTypeEnum x = (ConfigurationDifferenceTypeEnum) obj;
		if (x.value.equals(this.value)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return this.value.hashCode();
	}
}
