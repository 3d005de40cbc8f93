/*
 * Subclass of InventoryFaultType that adds no state. It offers an empty constructor and one that
 * passes an ApplicationFaultType straight to the parent constructor.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class ProcessInteractionFaultType extends InventoryFaultType {
	public ProcessInteractionFaultType() {
	}

	public ProcessInteractionFaultType(ApplicationFaultType fault) {
		super(fault);
	}
}
