// Stand-in for the inventory server's utilities.
package oracle.communications.inventory.api.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Map;

/**
 * Null-safe tests and the database connection.
 */
public final class Utils {

	/**
	 * The one embedded in-memory database of the JVM; it lives as long as the JVM.
	 */
	public static final String DATABASE_URL = "jdbc:h2:mem:inventory;DB_CLOSE_DELAY=-1";

	private Utils() {
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static boolean isEmpty(Object[] a) {
		return a == null || a.length == 0;
	}

	public static boolean isEmpty(Map<?, ?> m) {
		return m == null || m.isEmpty();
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

	public static boolean checkNull(Object o) {
		return o == null;
	}

	/**
	 * A new connection to the JVM's embedded database; the caller closes it. The two flags are
	 * accepted and not used.
	 */
	public static Connection getConnection(boolean flag1, boolean flag2) {
		try {
			return DriverManager.getConnection(DATABASE_URL);
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot open " + DATABASE_URL, e);
		}
	}
}
