// Stand-in for the inventory server's ReservationType.
package oracle.communications.inventory.api.entity;

/**
 * How long a reservation lasts. The text of a value is its name.
 */
public enum ReservationType {

	SHORTTERM,
	LONGTERM;

	/**
	 * The constant whose name matches the text, ignoring case, spaces, '_' and '-' (so "SERVICE_SPEC",
	 * "serviceSpec" and "Service Spec" all match); null for null or unknown text.
	 */
	public static ReservationType getEnum(String text) {
		if (text != null) {
			String key = text.replaceAll("[\\s_-]", "");
			for (ReservationType value : values()) {
				if (value.name().replace("_", "").equalsIgnoreCase(key)) {
					return value;
				}
			}
		}
		return null;
	}
}
