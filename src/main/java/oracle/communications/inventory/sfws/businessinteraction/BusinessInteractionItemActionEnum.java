/*
 * Typesafe set of actions on a single interaction item, built like BusinessInteractionActionEnum.
 * Four string-valued constants are registered in map by the static block, and fromValue and
 * fromString resolve a wire string to the shared instance.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BusinessInteractionItemActionEnum implements Serializable {
	private String value;
	private static Map map = new HashMap();
	public static final String _add = "ADD";
	public static final String _change = "CHANGE";
	public static final String _remove = "REMOVE";
	/**
	 * The constant field is spelled no_CHANGE while its wire value is NO_CHANGE, so fromValue
	 * needs the upper-case string.
	 */
	public static final String _no_CHANGE = "NO_CHANGE";

	protected BusinessInteractionItemActionEnum(String value) {
		this.value = value;
	}

	public static final BusinessInteractionItemActionEnum add = new BusinessInteractionItemActionEnum("ADD");
	public static final BusinessInteractionItemActionEnum change = new BusinessInteractionItemActionEnum("CHANGE");
	public static final BusinessInteractionItemActionEnum remove = new BusinessInteractionItemActionEnum("REMOVE");
	public static final BusinessInteractionItemActionEnum no_CHANGE = new BusinessInteractionItemActionEnum("NO_CHANGE");

	public String getValue() {
		return this.value;
	}

	public static BusinessInteractionItemActionEnum fromValue(String value) {
		if (map.containsKey(value)) {
			return (BusinessInteractionItemActionEnum) map.get(value);
		} else {
			// Unregistered strings, including null and lower-case forms, throw
			// IllegalArgumentException without a message.
			throw new IllegalArgumentException();
		}
	}

	public static BusinessInteractionItemActionEnum fromString(String value) {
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
			// The instanceof test keeps equality within this type: change here and change in
			// BusinessInteractionActionEnum both wrap "CHANGE" but never compare equal.
			return true;
		} else if (!(obj instanceof BusinessInteractionItemActionEnum)) {
			return false;
		} else {
			BusinessInteractionItemActionEnum x = (BusinessInteractionItemActionEnum) obj;
			if (x.value.equals(this.value)) {
				return true;
			} else {
				return false;
			}
		}
	}

	public int hashCode() {
		return this.value.hashCode();
	}

	static {
		map.put("ADD", add);
		map.put("CHANGE", change);
		map.put("REMOVE", remove);
		map.put("NO_CHANGE", no_CHANGE);
	}
}
