/*
 * Represents ten assignment-state strings with the type-safe enum pattern: each value has a public
 * string constant, a shared public static instance and an entry in a private static HashMap.
 * fromValue and fromString map a string back to its shared instance, and getValue, toString and
 * toXML go the other way. equals and hashCode compare the wrapped string. So the instance returned
 * by fromValue("ASSIGNED") equals assigned, and a deserialized copy, being a new object, still
 * equals its constant.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AssignmentStateEnum implements Serializable {
	private String value;

	private static Map map = new HashMap();

	public static final String _pending_ASSIGN = "PENDING_ASSIGN";

	public static final String _assigned = "ASSIGNED";

	public static final String _pending_UNASSIGN = "PENDING_UNASSIGN";

	public static final String _unassigned = "UNASSIGNED";

	public static final String _disconnected = "DISCONNECTED";

	public static final String _pending_AVAILABLE = "PENDING_AVAILABLE";

	public static final String _pending_UNAVAILABLE = "PENDING_UNAVAILABLE";

	public static final String _ported = "PORTED";

	public static final String _unavailable = "UNAVAILABLE";

	public static final String _transitional = "TRANSITIONAL";

	/**
	 * Protected, so new instances can only come from this class, its subclasses or the same
	 * package. An instance made that way is not added to the map, so fromValue never returns it.
	 */
	protected AssignmentStateEnum(String value) {
		this.value = value;
	}

	public static final AssignmentStateEnum pending_ASSIGN = new AssignmentStateEnum("PENDING_ASSIGN");

	public static final AssignmentStateEnum assigned = new AssignmentStateEnum("ASSIGNED");

	public static final AssignmentStateEnum pending_UNASSIGN = new AssignmentStateEnum("PENDING_UNASSIGN");

	public static final AssignmentStateEnum unassigned = new AssignmentStateEnum("UNASSIGNED");

	public static final AssignmentStateEnum disconnected = new AssignmentStateEnum("DISCONNECTED");

	public static final AssignmentStateEnum pending_AVAILABLE = new AssignmentStateEnum("PENDING_AVAILABLE");

	public static final AssignmentStateEnum pending_UNAVAILABLE = new AssignmentStateEnum("PENDING_UNAVAILABLE");

	public static final AssignmentStateEnum ported = new AssignmentStateEnum("PORTED");

	public static final AssignmentStateEnum unavailable = new AssignmentStateEnum("UNAVAILABLE");

	public static final AssignmentStateEnum transitional = new AssignmentStateEnum("TRANSITIONAL");

	static {
		// Registration must follow the instance fields. If this block were placed above them, each
		// put would store null because the static fields would not be assigned yet.
		map.put("PENDING_ASSIGN", pending_ASSIGN);

		map.put("ASSIGNED", assigned);

		map.put("PENDING_UNASSIGN", pending_UNASSIGN);

		map.put("UNASSIGNED", unassigned);

		map.put("DISCONNECTED", disconnected);

		map.put("PENDING_AVAILABLE", pending_AVAILABLE);

		map.put("PENDING_UNAVAILABLE", pending_UNAVAILABLE);

		map.put("PORTED", ported);

		map.put("UNAVAILABLE", unavailable);

		map.put("TRANSITIONAL", transitional);
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * An unregistered string, such as "assigned" in lower case or null, fails containsKey and
	 * raises IllegalArgumentException with no message.
	 */
	public static AssignmentStateEnum fromValue(String value) {
		if (map.containsKey(value))
			return (AssignmentStateEnum) map.get(value);
		throw new IllegalArgumentException();
	}

	public static AssignmentStateEnum fromString(String value) {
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
		if (!(obj instanceof AssignmentStateEnum)) {
			return false;
		}
		AssignmentStateEnum x = (AssignmentStateEnum) obj;
		if (x.value.equals(this.value)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return this.value.hashCode();
	}
}
