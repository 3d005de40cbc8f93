package oracle.communications.inventory.webservice.adapter.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.framework.logging.FeedbackMessage;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;
import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;

/**
 * Reads the feedback of the current user environment: the errors that the validators, lookups,
 * mappers and the inventory API record instead of throwing.
 */
public final class FeedbackUtils {

	private FeedbackUtils() {
	}

	/**
	 * @return true when the current user environment holds at least one error
	 */
	public static boolean hasErrors() {
		return !getErrorMessages().isEmpty();
	}

	/**
	 * @return one fault carrying every recorded error message, one per line
	 */
	public static ApplicationFaultType getFeedbackFault() {
		ApplicationFaultType fault = new ApplicationFaultType();
		fault.setErrorCode("");
		fault.setErrorMessage(String.join("\n", getErrorMessages()));
		return fault;
	}

	/**
	 * Adds the recorded error messages to the response's messages, after those already set.
	 */
	public static void copyFeedbacktoResponse(InventoryResponseType response) {
		List<String> errors = getErrorMessages();
		if (errors.isEmpty()) {
			return;
		}
		List<String> messages = new ArrayList<String>();
		if (response.getMessages() != null) {
			messages.addAll(Arrays.asList(response.getMessages()));
		}
		messages.addAll(errors);
		response.setMessages(messages.toArray(new String[messages.size()]));
	}

	private static List<String> getErrorMessages() {
		List<String> messages = new ArrayList<String>();
		UserEnvironment userEnvironment = UserEnvironmentFactory.getUserEnvironment();
		if (userEnvironment != null && userEnvironment.getFeedbackProvider() != null) {
			Collection<FeedbackMessage> errors = userEnvironment.getFeedbackProvider().getErrors();
			if (errors != null) {
				for (FeedbackMessage error : errors) {
					messages.add(error.getMessage());
				}
			}
		}
		return messages;
	}
}
