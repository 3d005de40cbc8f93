// Stand-in for the inventory server's feedback provider implementation.
package oracle.communications.inventory.api.framework.logging.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.framework.logging.FeedbackMessage;
import oracle.communications.inventory.api.framework.logging.FeedbackProvider;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;

/**
 * Keeps a user environment's errors and notes in lists.
 */
public class FeedbackProviderImpl implements FeedbackProvider {

	private final List<FeedbackMessage> errors = new ArrayList<FeedbackMessage>();

	private final List<FeedbackMessage> notes = new ArrayList<FeedbackMessage>();

	public synchronized Collection<FeedbackMessage> getErrors() {
		return errors;
	}

	public synchronized Collection<FeedbackMessage> getNotes() {
		return notes;
	}

	public synchronized void addError(FeedbackMessage message) {
		errors.add(message);
	}

	public synchronized void addNote(FeedbackMessage message) {
		notes.add(message);
	}

	/**
	 * True when the current thread's user environment holds at least one error.
	 */
	public static boolean hasErrors() {
		UserEnvironment environment = UserEnvironmentFactory.getUserEnvironment();
		return environment != null && environment.hasErrors();
	}
}
