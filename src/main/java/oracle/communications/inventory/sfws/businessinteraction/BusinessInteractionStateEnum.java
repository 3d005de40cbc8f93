/*
 * Typesafe set of business interaction states, built on the same pattern as the action enums. Each
 * constant wraps one upper-case string, and the trailing static block registers all four in map.
 * fromValue maps a string back to its shared instance or throws IllegalArgumentException.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BusinessInteractionStateEnum implements Serializable {
	private String value;
	private static Map map = new HashMap();
	public static final String _created = "CREATED";
	/**
	 * Field names mix cases, as in in_PROGRESS, but the registered strings are fully upper case,
	 * so "IN_PROGRESS" is what fromValue accepts.
	 */
	public static final String _in_PROGRESS = "IN_PROGRESS";
	public static final String _completed = "COMPLETED";
	public static final String _cancelled = "CANCELLED";

	protected BusinessInteractionStateEnum(String value) {
		this.value = value;
	}

	public static final BusinessInteractionStateEnum created = new BusinessInteractionStateEnum("CREATED");
	public static final BusinessInteractionStateEnum in_PROGRESS = new BusinessInteractionStateEnum("IN_PROGRESS");
	public static final BusinessInteractionStateEnum completed = new BusinessInteractionStateEnum("COMPLETED");
	public static final BusinessInteractionStateEnum cancelled = new BusinessInteractionStateEnum("CANCELLED");

	public String getValue() {
		return this.value;
	}

	public static BusinessInteractionStateEnum fromValue(String value) {
		if (map.containsKey(value)) {
			return (BusinessInteractionStateEnum) map.get(value);
		} else {
			throw new IllegalArgumentException();
		}
	}

	public static BusinessInteractionStateEnum fromString(String value) {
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
		} else if (!(obj instanceof BusinessInteractionStateEnum)) {
			return false;
		} else {
			BusinessInteractionStateEnum x = (BusinessInteractionStateEnum) obj;
			if (x.value.equals(this.value)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * The hash code follows the wrapped string, matching equals, so an instance holding
	 * "COMPLETED" hashes and compares the same as the completed constant when used as a HashMap
	 * key.
	 */
	public int hashCode() {
		return this.value.hashCode();
	}

	static {
		map.put("CREATED", created);
		map.put("IN_PROGRESS", in_PROGRESS);
		map.put("COMPLETED", completed);
		map.put("CANCELLED", cancelled);
	}
}
