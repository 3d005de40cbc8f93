/*
 * Fault content for the reserve-entity operation. Both constructors pass straight to
 * InventoryFaultType, and the second hands it the application fault to wrap.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * Fault message content for operation ReserveEntity
 */
public class ReserveEntityFaultType extends InventoryFaultType {

	public ReserveEntityFaultType( ){
		super();
	}
	
	public ReserveEntityFaultType(ApplicationFaultType applicationFault) {
		super(applicationFault);
	}
}
