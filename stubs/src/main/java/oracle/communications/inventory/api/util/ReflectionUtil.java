// Stand-in for the inventory server's reflection utility.
package oracle.communications.inventory.api.util;

import java.lang.reflect.Method;

/**
 * Reflection lookups that answer null instead of throwing.
 */
public final class ReflectionUtil {

	private ReflectionUtil() {
	}

	/**
	 * The public method (declared or inherited) of that name and parameter types, or null.
	 */
	public static Method getMethod(Class<?> type, String name, Class<?>... parameterTypes) {
		if (type == null || name == null) {
			return null;
		}
		try {
			return type.getMethod(name, parameterTypes == null ? new Class<?>[0] : parameterTypes);
		} catch (NoSuchMethodException e) {
			return null;
		} catch (SecurityException e) {
			return null;
		}
	}
}
