// Stand-in for the inventory server's validation exception.
package oracle.communications.inventory.api.exception;

/**
 * Thrown when input or state fails a check.
 */
public class ValidationException extends InventoryException {

	private static final long serialVersionUID = 1L;

	public ValidationException() {
		super();
	}

	public ValidationException(String message) {
		super(message);
	}

	public ValidationException(Throwable cause) {
		super(cause);
	}

	public ValidationException(String message, Throwable cause) {
		super(message, cause);
	}
}
