/*
 * Fault content for the unreserve-entity operation. The no-argument constructor builds an empty
 * fault, and the other wraps the given application fault through InventoryFaultType.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * Fault message content for operation UnreserveEntity
 */
public class UnreserveEntityFaultType extends InventoryFaultType {

	public UnreserveEntityFaultType() {
		super();
	}

	public UnreserveEntityFaultType(ApplicationFaultType applicationFault) {
		super(applicationFault);
	}
}
