// Stand-in for the inventory server's logger implementation.
package oracle.communications.inventory.api.framework.logging.impl;

import java.io.PrintStream;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.FeedbackMessage;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.resource.MessageResource;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;

/**
 * Writes to standard error and records errors and notes in the current thread's user environment,
 * when there is one. Debug lines are written only when the system property ws.log.debug is true.
 */
public class LogImpl implements Log {

	private final String name;

	public LogImpl(String name) {
		this.name = name;
	}

	public boolean isDebugEnabled() {
		try {
			return Boolean.getBoolean("ws.log.debug");
		} catch (Throwable t) {
			return false;
		}
	}

	public void debug(String key, Object... args) {
		if (isDebugEnabled()) {
			log("DEBUG", key, null, args, false, false);
		}
	}

	public void info(String key, Object... args) {
		log("INFO", key, null, args, false, false);
	}

	public void warn(String key, Object... args) {
		log("WARN", key, null, args, false, true);
	}

	public void error(String key, Object... args) {
		log("ERROR", key, null, args, true, false);
	}

	public void error(String key, Throwable t, Object... args) {
		log("ERROR", key, t, args, true, false);
	}

	public void error(String key, Throwable t, boolean addFeedback) {
		log("ERROR", key, t, null, addFeedback, false);
	}

	public void error(String key, Boolean addFeedback, Throwable t, Object... args) {
		log("ERROR", key, t, args, Boolean.TRUE.equals(addFeedback), false);
	}

	public void fatal(String key, Object... args) {
		log("FATAL", key, null, args, true, false);
	}

	public void validationError(String key, Object... args) {
		log("ERROR", key, null, args, true, false);
	}

	public void validationError(String key, ValidationException e, Object... args) {
		log("ERROR", key, null, args, true, false);
	}

	public void validationException(String key, ValidationException e, Object... args) throws ValidationException {
		String text = log("ERROR", key, null, args, true, false);
		throw e != null ? e : new ValidationException(text);
	}

	/**
	 * The text of a key with its arguments: through MessageResource, or the arguments one after
	 * another when the key is empty.
	 */
	static String text(String key, Object[] args) {
		if (key != null && key.length() > 0) {
			return MessageResource.getMessage(key, args);
		}
		StringBuilder text = new StringBuilder();
		if (args != null) {
			for (Object arg : args) {
				text.append(String.valueOf(arg));
			}
		}
		return text.toString();
	}

	/**
	 * Writes one line (and the throwable's trace) to standard error and records the message as an
	 * error or a note. Returns the text; never throws.
	 */
	private String log(String level, String key, Throwable t, Object[] args, boolean error, boolean note) {
		String text = "";
		try {
			text = text(key, args);
			if (text.length() == 0 && t != null) {
				text = t.getMessage() != null ? t.getMessage() : t.toString();
			}
			PrintStream err = System.err;
			err.println(level + " [" + name + "] " + text);
			if (t != null) {
				t.printStackTrace(err);
			}
			if (error || note) {
				UserEnvironment environment = UserEnvironmentFactory.getUserEnvironment();
				if (environment != null) {
					FeedbackMessage message = new FeedbackMessage(key, text);
					if (error) {
						environment.getFeedbackProvider().addError(message);
					} else {
						environment.getFeedbackProvider().addNote(message);
					}
				}
			}
		} catch (Throwable ignored) {
			// logging never throws
		}
		return text;
	}
}
