// Stand-in for the inventory server's logger factory.
package oracle.communications.inventory.api.framework.logging;

import oracle.communications.inventory.api.framework.logging.impl.LogImpl;

/**
 * Makes a logger named after a class.
 */
public final class LogFactory {

	private LogFactory() {
	}

	public static Log getLog(Class<?> type) {
		return new LogImpl(type == null ? "" : type.getName());
	}
}
