/*
 * Models the allowed actions on a business interaction as a fixed set of string-valued instances.
 * Each constant wraps one upper-case string. The static block registers every constant in map, so
 * fromValue can turn a wire string back into the shared instance, while toXML and toString hand
 * the string back out.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BusinessInteractionActionEnum implements Serializable {
	private String value;
	/**
	 * Declared before the constants and filled by the static block at the end of the class. That
	 * block must stay after the constant fields, because static initializers run in textual order
	 * and would otherwise store nulls.
	 */
	private static Map map = new HashMap();
	public static final String _create = "CREATE";
	public static final String _change = "CHANGE";
	public static final String _approve = "APPROVE";
	public static final String _issue = "ISSUE";
	public static final String _cancel = "CANCEL";
	public static final String _complete = "COMPLETE";

	protected BusinessInteractionActionEnum(String value) {
		this.value = value;
	}

	public static final BusinessInteractionActionEnum create = new BusinessInteractionActionEnum("CREATE");
	public static final BusinessInteractionActionEnum change = new BusinessInteractionActionEnum("CHANGE");
	public static final BusinessInteractionActionEnum approve = new BusinessInteractionActionEnum("APPROVE");
	public static final BusinessInteractionActionEnum issue = new BusinessInteractionActionEnum("ISSUE");
	public static final BusinessInteractionActionEnum cancel = new BusinessInteractionActionEnum("CANCEL");
	public static final BusinessInteractionActionEnum complete = new BusinessInteractionActionEnum("COMPLETE");

	public String getValue() {
		return this.value;
	}

	public static BusinessInteractionActionEnum fromValue(String value) {
		if (map.containsKey(value)) {
			return (BusinessInteractionActionEnum) map.get(value);
		} else {
			// Lookup is exact and case-sensitive: "CREATE" resolves, while "create" or null throws
			// IllegalArgumentException with no message.
			throw new IllegalArgumentException();
		}
	}

	public static BusinessInteractionActionEnum fromString(String value) {
		return fromValue(value);
	}

	public String toXML() {
		return XsTypeConverter.printString(this.value).toString();
	}

	public String toString() {
		return String.valueOf(this.value);
	}

	/**
	 * Equality rests on the wrapped string, not on identity, so an instance built through the
	 * protected constructor with value "ISSUE" equals the issue constant.
	 */
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (!(obj instanceof BusinessInteractionActionEnum)) {
			return false;
		} else {
			BusinessInteractionActionEnum x = (BusinessInteractionActionEnum) obj;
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
		map.put("CREATE", create);
		map.put("CHANGE", change);
		map.put("APPROVE", approve);
		map.put("ISSUE", issue);
		map.put("CANCEL", cancel);
		map.put("COMPLETE", complete);
	}
}
