/*
 * Fault content for the update-entity operation, built either empty or around an application fault
 * that is passed on to InventoryFaultType.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * Fault message content for operation UpdateEntity
 */
public class UpdateEntityFaultType extends InventoryFaultType {

	public UpdateEntityFaultType() {
		super();
	}

	public UpdateEntityFaultType(ApplicationFaultType applicationFault) {
		super(applicationFault);
	}
}
