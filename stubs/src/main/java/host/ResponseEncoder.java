package host;

import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.XMLEncoder;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * Stand-in for the application server's writing of a response: an XMLEncoder that writes the project's
 * enum-like classes (a public static fromValue(String) and a getValue()) as fromValue(getValue()), and
 * the few library values the JDK's encoder can't rebuild (BigDecimal, BigInteger, a TimeZone) from
 * their text, so that XMLDecoder reads the output back.
 */
public class ResponseEncoder extends XMLEncoder {

	private final Set<Class<?>> met = new HashSet<Class<?>>();

	public ResponseEncoder(OutputStream out) {
		super(out);
	}

	/**
	 * Registers a delegate for each class of those kinds the first time the encoder meets it.
	 */
	@Override
	public PersistenceDelegate getPersistenceDelegate(Class<?> type) {
		if (type != null && met.add(type)) {
			Method fromValue = fromValue(type);
			if (fromValue != null)
				setPersistenceDelegate(type, new TextDelegate(fromValue.getDeclaringClass(), "fromValue", true));
			else if (type == BigDecimal.class || type == BigInteger.class)
				setPersistenceDelegate(type, new TextDelegate(type, "new", false));
			else if (TimeZone.class.isAssignableFrom(type))
				setPersistenceDelegate(type, new TextDelegate(TimeZone.class, "getTimeZone", false));
		}
		return super.getPersistenceDelegate(type);
	}

	/**
	 * The public static fromValue(String) of an enum-like class that also has a public getValue(), or null.
	 */
	private static Method fromValue(Class<?> type) {
		try {
			Method fromValue = type.getMethod("fromValue", String.class);
			type.getMethod("getValue");
			if (Modifier.isStatic(fromValue.getModifiers()) && fromValue.getReturnType().isAssignableFrom(type))
				return fromValue;
		} catch (NoSuchMethodException e) {
			// not enum-like
		}
		return null;
	}

	/**
	 * Writes a value as one call with its text as the only argument: target.method(text).
	 */
	private static final class TextDelegate extends PersistenceDelegate {

		private final Class<?> target;

		private final String method;

		/**
		 * True when getValue gives the text (enum-like classes), false for the value's own text.
		 */
		private final boolean byGetValue;

		TextDelegate(Class<?> target, String method, boolean byGetValue) {
			this.target = target;
			this.method = method;
			this.byGetValue = byGetValue;
		}

		@Override
		protected boolean mutatesTo(Object oldInstance, Object newInstance) {
			return oldInstance.equals(newInstance);
		}

		@Override
		protected Expression instantiate(Object oldInstance, Encoder out) {
			return new Expression(oldInstance, target, method, new Object[] { text(oldInstance) });
		}

		@Override
		protected void initialize(Class<?> type, Object oldInstance, Object newInstance, Encoder out) {
			// the text carries the whole value
		}

		private String text(Object value) {
			if (value instanceof TimeZone)
				return ((TimeZone) value).getID();
			if (!byGetValue)
				return value.toString();
			try {
				return String.valueOf(value.getClass().getMethod("getValue").invoke(value));
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot read the value of " + value, e);
			}
		}
	}
}
