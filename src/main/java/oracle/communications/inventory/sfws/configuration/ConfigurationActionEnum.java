/*
 * Holds nine action strings, from NONE to DISCONNECT, in the type-safe enum pattern: a protected
 * constructor, one shared static instance per string, and a private static HashMap. fromValue and
 * fromString use the map to turn a string back into its instance. getValue and toString return the
 * wrapped string, and toXML passes it through XsTypeConverter.printString. Equality and hashing go
 * by the string, not by identity.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ConfigurationActionEnum implements Serializable {
	private String value;

	private static Map map = new HashMap();

	public static final String _none = "NONE";

	public static final String _update = "UPDATE";

	public static final String _approve = "APPROVE";

	public static final String _issue = "ISSUE";

	public static final String _cancel = "CANCEL";

	public static final String _complete = "COMPLETE";

	public static final String _add = "ADD";

	public static final String _change = "CHANGE";

	public static final String _disconnect = "DISCONNECT";

	protected ConfigurationActionEnum(String value) {
		this.value = value;
	}

	public static final ConfigurationActionEnum none = new ConfigurationActionEnum("NONE");

	public static final ConfigurationActionEnum update = new ConfigurationActionEnum("UPDATE");

	public static final ConfigurationActionEnum approve = new ConfigurationActionEnum("APPROVE");

	public static final ConfigurationActionEnum issue = new ConfigurationActionEnum("ISSUE");

	public static final ConfigurationActionEnum cancel = new ConfigurationActionEnum("CANCEL");

	public static final ConfigurationActionEnum complete = new ConfigurationActionEnum("COMPLETE");

	public static final ConfigurationActionEnum add = new ConfigurationActionEnum("ADD");

	public static final ConfigurationActionEnum change = new ConfigurationActionEnum("CHANGE");

	public static final ConfigurationActionEnum disconnect = new ConfigurationActionEnum("DISCONNECT");

	static {
		// Keys repeat the literals instead of using _none and the other constants, so a changed
		// string must be edited in the constant, the constructor call and this key alike.
		map.put("NONE", none);

		map.put("UPDATE", update);

		map.put("APPROVE", approve);

		map.put("ISSUE", issue);

		map.put("CANCEL", cancel);

		map.put("COMPLETE", complete);

		map.put("ADD", add);

		map.put("CHANGE", change);

		map.put("DISCONNECT", disconnect);
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * fromValue("CANCEL") returns the shared cancel instance. "Cancel" or null is not a key and
	 * throws IllegalArgumentException.
	 */
	public static ConfigurationActionEnum fromValue(String value) {
		if (map.containsKey(value))
			return (ConfigurationActionEnum) map.get(value);
		throw new IllegalArgumentException();
	}

	public static ConfigurationActionEnum fromString(String value) {
		return fromValue(value);
	}

	public String toXML() {
		return XsTypeConverter.printString(this.value).toString();
	}

	public String toString() {
		return String.valueOf(this.value);
	}

	/**
	 * The instanceof check also admits subclass instances, so a subclass object wrapping "ADD"
	 * equals add.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ConfigurationActionEnum)) {
			return false;
		}
		ConfigurationActionEnum x = (ConfigurationActionEnum) obj;
		if (x.value.equals(this.value)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return this.value.hashCode();
	}
}
