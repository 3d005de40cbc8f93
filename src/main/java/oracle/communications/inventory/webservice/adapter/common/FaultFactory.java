package oracle.communications.inventory.webservice.adapter.common;

import oracle.communications.inventory.api.exception.InventoryException;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;

/**
 * Turns whatever an adapter operation threw into the fault the client receives. A fault the
 * operation raised itself passes through unchanged; a ValidationException becomes a
 * ValidationFaultType; anything else a plain InventoryFaultType with the throwable's message.
 */
public final class FaultFactory {

	private FaultFactory() {
	}

	public static InventoryFaultType getFaultType(Throwable t) {
		if (t instanceof InventoryFaultType) {
			return (InventoryFaultType) t;
		}
		if (t instanceof ValidationException) {
			return new ValidationFaultType(getApplicationFault(t));
		}
		return new InventoryFaultType(getApplicationFault(t));
	}

	public static InventoryFaultType getInventoryFaultType(InventoryException e) {
		return new InventoryFaultType(getApplicationFault(e));
	}

	private static ApplicationFaultType getApplicationFault(Throwable t) {
		ApplicationFaultType fault = new ApplicationFaultType();
		fault.setErrorCode("");
		fault.setErrorMessage(t.getMessage() != null ? t.getMessage() : t.toString());
		return fault;
	}
}
