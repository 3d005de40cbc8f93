/*
 * Fault type for interaction retrieval with no fields of its own, built empty or around an
 * ApplicationFaultType passed to InventoryFaultType.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class GetInteractionFaultType extends InventoryFaultType {
	public GetInteractionFaultType() {
	}

	public GetInteractionFaultType(ApplicationFaultType fault) {
		super(fault);
	}
}
