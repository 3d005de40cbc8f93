// Stand-in for the inventory server's ConfigurationData type-registry entry.
package oracle.communications.inventory.api;

/**
 * How a configurable entity kind is configured: its configuration version class and the property of
 * the version that points back to the configurable (e.g. "service").
 */
public class ConfigurationData {

	private final Class<?> versionClass;

	private final String attribute;

	public ConfigurationData(Class<?> versionClass, String attribute) {
		this.versionClass = versionClass;
		this.attribute = attribute;
	}

	public Class<?> getVersionClass() {
		return versionClass;
	}

	public String getAttribute() {
		return attribute;
	}
}
