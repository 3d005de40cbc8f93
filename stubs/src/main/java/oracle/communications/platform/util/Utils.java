// Stand-in for the inventory server's platform utilities.
package oracle.communications.platform.util;

import java.util.Collection;

/**
 * Null-safe emptiness tests.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * True for null or text of only whitespace.
	 */
	public static boolean checkBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * True for null or text of only whitespace.
	 */
	public static boolean isBlank(String s) {
		return checkBlank(s);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}
}
