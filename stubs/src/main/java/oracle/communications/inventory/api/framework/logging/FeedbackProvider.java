// Stand-in for the inventory server's feedback provider.
package oracle.communications.inventory.api.framework.logging;

import java.util.Collection;

/**
 * The errors and notes recorded in one user environment, in the order they were recorded.
 */
public interface FeedbackProvider {

	/**
	 * Never null.
	 */
	Collection<FeedbackMessage> getErrors();

	/**
	 * Never null.
	 */
	Collection<FeedbackMessage> getNotes();

	void addError(FeedbackMessage message);

	void addNote(FeedbackMessage message);
}
