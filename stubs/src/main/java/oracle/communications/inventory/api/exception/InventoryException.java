// Stand-in for the inventory server's base checked exception.
package oracle.communications.inventory.api.exception;

/**
 * The inventory server's checked exception; ValidationException is its subtype.
 */
public class InventoryException extends Exception {

	private static final long serialVersionUID = 1L;

	public InventoryException() {
		super();
	}

	public InventoryException(String message) {
		super(message);
	}

	public InventoryException(Throwable cause) {
		super(cause);
	}

	public InventoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
