// Stand-in for the inventory server's criteria operator.
package oracle.communications.platform.persistence;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import oracle.communications.platform.persistence.impl.Store;

/**
 * How a criteria item's value is compared with an entity's value. Comparison coerces: enums and
 * strings by name, numbers by value, Calendar and Date by time, entities by identity.
 */
public enum CriteriaOperator {

	EQUALS, NOT_EQUALS, BEGINS_WITH, ENDS_WITH, CONTAINS, GREATER_THAN_EQUAL, LESS_THAN_EQUAL;

	/**
	 * Whether the entity's value (actual) passes this operator against the criteria value (expected).
	 * A null actual passes only EQUALS null and NOT_EQUALS a value.
	 */
	public boolean test(Object actual, Object expected) {
		switch (this) {
		case EQUALS:
			return same(actual, expected);
		case NOT_EQUALS:
			return !same(actual, expected);
		default:
			break;
		}
		if (actual == null || expected == null) {
			return false;
		}
		Object a = plain(actual);
		Object e = plain(expected);
		switch (this) {
		case BEGINS_WITH:
			return a.toString().startsWith(e.toString());
		case ENDS_WITH:
			return a.toString().endsWith(e.toString());
		case CONTAINS:
			return a.toString().contains(e.toString());
		case GREATER_THAN_EQUAL:
			return compare(actual, expected) >= 0;
		default:
			return compare(actual, expected) <= 0;
		}
	}

	/**
	 * Equality with the coercions above.
	 */
	public static boolean same(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null || b == null || Store.isEntity(a) || Store.isEntity(b)) {
			return false;
		}
		Object x = plain(a);
		Object y = plain(b);
		if (x instanceof BigDecimal || y instanceof BigDecimal || x instanceof Date || y instanceof Date) {
			Integer c = compareValues(x, y);
			return c != null && c == 0;
		}
		return x.equals(y) || x.toString().equals(y.toString());
	}

	/**
	 * Order with the coercions above: numbers by value, dates by time, anything else by text. Nulls
	 * come first.
	 */
	public static int compare(Object a, Object b) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}
		Object x = plain(a);
		Object y = plain(b);
		Integer c = compareValues(x, y);
		return c != null ? c : x.toString().compareTo(y.toString());
	}

	/**
	 * Numbers with numbers (or numeric text), dates with dates; null when the two don't compare so.
	 */
	private static Integer compareValues(Object x, Object y) {
		if (x instanceof Date && y instanceof Date) {
			return ((Date) x).compareTo((Date) y);
		}
		BigDecimal m = number(x);
		BigDecimal n = number(y);
		if ((x instanceof BigDecimal || y instanceof BigDecimal) && m != null && n != null) {
			return m.compareTo(n);
		}
		return null;
	}

	private static BigDecimal number(Object v) {
		if (v instanceof BigDecimal) {
			return (BigDecimal) v;
		}
		if (v instanceof String) {
			try {
				return new BigDecimal(((String) v).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Numbers as BigDecimal, Calendar and Date as Date, enums as their name, characters as text.
	 */
	private static Object plain(Object v) {
		if (v instanceof Number) {
			try {
				return new BigDecimal(v.toString());
			} catch (NumberFormatException e) {
				return v;
			}
		}
		if (v instanceof Calendar) {
			return new Date(((Calendar) v).getTimeInMillis());
		}
		if (v instanceof Date) {
			return new Date(((Date) v).getTime());
		}
		if (v instanceof Enum) {
			return ((Enum<?>) v).name();
		}
		if (v instanceof Character) {
			return v.toString();
		}
		return v;
	}
}
