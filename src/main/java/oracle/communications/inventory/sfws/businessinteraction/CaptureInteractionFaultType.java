/*
 * Interaction-capture fault with no fields of its own, built either empty or wrapping an
 * ApplicationFaultType through the InventoryFaultType constructor.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class CaptureInteractionFaultType extends InventoryFaultType {
	public CaptureInteractionFaultType() {
	}

	public CaptureInteractionFaultType(ApplicationFaultType fault) {
		super(fault);
	}
}
