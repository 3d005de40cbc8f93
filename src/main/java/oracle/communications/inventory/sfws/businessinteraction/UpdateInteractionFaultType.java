/*
 * Subclass of InventoryFaultType that adds no state. It offers an empty constructor and one that
 * passes an ApplicationFaultType straight to the parent constructor.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class UpdateInteractionFaultType extends InventoryFaultType {
	public UpdateInteractionFaultType() {
	}

	public UpdateInteractionFaultType(ApplicationFaultType fault) {
		super(fault);
	}
}
