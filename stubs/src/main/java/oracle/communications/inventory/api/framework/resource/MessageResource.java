// Stand-in for the inventory server's message resource.
package oracle.communications.inventory.api.framework.resource;

/**
 * Gives the text of a message key: the key followed by its arguments, e.g. "key: a, b".
 */
public final class MessageResource {

	private MessageResource() {
	}

	/**
	 * Never null. The key alone when there are no arguments.
	 */
	public static String getMessage(String key, Object... args) {
		StringBuilder text = new StringBuilder(String.valueOf(key));
		if (args != null && args.length > 0) {
			text.append(": ");
			for (int i = 0; i < args.length; i++) {
				if (i > 0) {
					text.append(", ");
				}
				text.append(String.valueOf(args[i]));
			}
		}
		return text.toString();
	}
}
