package oracle.communications.inventory.webservice.framework.common;

import java.io.Serializable;

/**
 * Common root of the operation responses: the outcome messages (such as "Success" or "Failed") and
 * the warnings built from feedback notes. Both arrays are null until set.
 */
public class InventoryResponseType implements Serializable {
	/**
	 * The arrays are stored and returned as given, not copied.
	 */
	private String[] messages;
	private String[] warnings;

	public InventoryResponseType() {
	}

	public String[] getMessages() {
		return messages;
	}

	public void setMessages(String[] messages) {
		this.messages = messages;
	}

	public String[] getWarnings() {
		return warnings;
	}

	public void setWarnings(String[] warnings) {
		this.warnings = warnings;
	}
}
