// Stand-in for the inventory server's feedback message.
package oracle.communications.inventory.api.framework.logging;

import java.io.Serializable;

/**
 * One error or note recorded in a user environment: the message key (empty when none) and the text.
 */
public class FeedbackMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;

	private final String message;

	public FeedbackMessage(String key, String message) {
		this.key = key == null ? "" : key;
		this.message = message == null ? "" : message;
	}

	public String getKey() {
		return key;
	}

	public String getMessage() {
		return message;
	}

	public String toString() {
		return message;
	}
}
