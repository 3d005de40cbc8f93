// Stand-in for the inventory server's system configuration.
package oracle.communications.inventory.api.framework.config;

import java.util.Properties;

/**
 * The configuration is the JVM's system properties, so -Dname=value sets an entry.
 */
public final class SystemConfig {

	private static final SystemConfig INSTANCE = new SystemConfig();

	private SystemConfig() {
	}

	public static SystemConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * The JVM's system properties; never null.
	 */
	public Properties getConfig() {
		return System.getProperties();
	}

	/**
	 * The property read as a boolean, or the default when it is not set.
	 */
	public boolean getBooleanProperty(String name, boolean defaultValue) {
		String value = System.getProperty(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}
}
