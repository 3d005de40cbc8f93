// Stand-in for the inventory server's ReservedForType.
package oracle.communications.inventory.api.entity;

/**
 * Whom a reservation is for. The text of a value is its name.
 */
public enum ReservedForType {

	AREA,
	CSR,
	CUSTOMER,
	ORDER,
	PROJECT,
	SERVICE,
	SERVICE_SPEC,
	SUBSCRIBER;

	/**
	 * The constant whose name matches the text, ignoring case, spaces, '_' and '-' (so "SERVICE_SPEC",
	 * "serviceSpec" and "Service Spec" all match); null for null or unknown text.
	 */
	public static ReservedForType getEnum(String text) {
		if (text != null) {
			String key = text.replaceAll("[\\s_-]", "");
			for (ReservedForType value : values()) {
				if (value.name().replace("_", "").equalsIgnoreCase(key)) {
					return value;
				}
			}
		}
		return null;
	}
}
