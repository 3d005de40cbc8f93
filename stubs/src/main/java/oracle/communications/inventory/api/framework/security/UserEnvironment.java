// Stand-in for the inventory server's user environment.
package oracle.communications.inventory.api.framework.security;

import oracle.communications.inventory.api.framework.logging.FeedbackProvider;

/**
 * The environment of one request: its feedback, its user data and its business-interaction context.
 */
public interface UserEnvironment {

	/**
	 * True when the feedback holds at least one error.
	 */
	boolean hasErrors();

	/**
	 * Never null.
	 */
	FeedbackProvider getFeedbackProvider();

	void addUserData(String key, Object value);

	/**
	 * Null when the key is absent.
	 */
	Object getUserData(String key);

	void deleteUserData(String key);

	/**
	 * The current business-interaction context, or null when none is set.
	 */
	Object getBusinessInteraction();

	/**
	 * Sets the context (null clears it); used by BusinessInteractionManager.switchContext.
	 */
	void setBusinessInteraction(Object businessInteraction);
}
