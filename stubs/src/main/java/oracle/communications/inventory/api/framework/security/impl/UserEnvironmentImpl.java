// Stand-in for the inventory server's user environment implementation.
package oracle.communications.inventory.api.framework.security.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.communications.inventory.api.framework.logging.FeedbackProvider;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.api.framework.security.UserEnvironment;

/**
 * A user environment held in memory.
 */
public class UserEnvironmentImpl implements UserEnvironment {

	private final FeedbackProvider feedbackProvider = new FeedbackProviderImpl();

	private final Map<String, Object> userData = new HashMap<String, Object>();

	private Object businessInteraction;

	public boolean hasErrors() {
		return !feedbackProvider.getErrors().isEmpty();
	}

	public FeedbackProvider getFeedbackProvider() {
		return feedbackProvider;
	}

	public synchronized void addUserData(String key, Object value) {
		userData.put(key, value);
	}

	public synchronized Object getUserData(String key) {
		return userData.get(key);
	}

	public synchronized void deleteUserData(String key) {
		userData.remove(key);
	}

	public Object getBusinessInteraction() {
		return businessInteraction;
	}

	public void setBusinessInteraction(Object businessInteraction) {
		this.businessInteraction = businessInteraction;
	}
}
