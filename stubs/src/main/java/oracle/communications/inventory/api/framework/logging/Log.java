// Stand-in for the inventory server's logger.
package oracle.communications.inventory.api.framework.logging;

import oracle.communications.inventory.api.exception.ValidationException;

/**
 * A logger made by LogFactory. The first argument is a message key resolved through MessageResource
 * with the arguments; an empty key means the message is the arguments written one after another.
 * Every form writes to standard error. error, fatal, validationError and validationException also
 * record an error in the current thread's user environment, warn records a note. No member throws,
 * except validationException, which throws the exception it is given.
 */
public interface Log {

	boolean isDebugEnabled();

	void debug(String key, Object... args);

	void info(String key, Object... args);

	/**
	 * Records a note, never an error.
	 */
	void warn(String key, Object... args);

	/**
	 * Records an error.
	 */
	void error(String key, Object... args);

	/**
	 * Records an error; the throwable's trace goes to the console.
	 */
	void error(String key, Throwable t, Object... args);

	/**
	 * Records an error only when addFeedback is true; otherwise the console alone gets it.
	 */
	void error(String key, Throwable t, boolean addFeedback);

	/**
	 * Records an error only when addFeedback is true; otherwise the console alone gets it.
	 */
	void error(String key, Boolean addFeedback, Throwable t, Object... args);

	/**
	 * Records an error and returns normally.
	 */
	void fatal(String key, Object... args);

	/**
	 * Records an error and returns normally.
	 */
	void validationError(String key, Object... args);

	/**
	 * Records an error and returns normally; the exception is not thrown.
	 */
	void validationError(String key, ValidationException e, Object... args);

	/**
	 * Records an error, then throws the given exception (or a new one with the message when null).
	 */
	void validationException(String key, ValidationException e, Object... args) throws ValidationException;
}
