// Stand-in for the inventory server's user environment factory.
package oracle.communications.inventory.api.framework.security.impl;

import oracle.communications.inventory.api.framework.security.UserEnvironment;

/**
 * Keeps the current user environment of each thread.
 */
public final class UserEnvironmentFactory {

	private static final ThreadLocal<UserEnvironment> current = new ThreadLocal<UserEnvironment>();

	private UserEnvironmentFactory() {
	}

	/**
	 * Creates a new environment and binds it to the current thread, in place of any other.
	 */
	public static UserEnvironment createUserEnvironment() {
		UserEnvironment environment = new UserEnvironmentImpl();
		current.set(environment);
		return environment;
	}

	/**
	 * Unbinds the environment from the current thread if it is the bound one. Null is ignored.
	 */
	public static void releaseUserEnvironment(UserEnvironment environment) {
		if (environment != null && current.get() == environment) {
			current.remove();
		}
	}

	/**
	 * The current thread's environment, or null when none is bound.
	 */
	public static UserEnvironment getUserEnvironment() {
		return current.get();
	}

	/**
	 * The business-interaction context of the current environment, or null.
	 */
	public static Object getBusinessInteraction() {
		UserEnvironment environment = current.get();
		return environment == null ? null : environment.getBusinessInteraction();
	}

	/**
	 * Sets (or, with null, clears) the business-interaction context of the current environment; does
	 * nothing when none is bound.
	 */
	public static void setBusinessInteraction(Object businessInteraction) {
		UserEnvironment environment = current.get();
		if (environment != null) {
			environment.setBusinessInteraction(businessInteraction);
		}
	}
}
