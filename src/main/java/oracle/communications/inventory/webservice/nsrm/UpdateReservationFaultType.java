/*
 * Fault content for the update-reservation operation. One constructor makes an empty fault, and
 * the other hands an application fault to InventoryFaultType.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * Fault message content for operation UpdateReservation
 */
public class UpdateReservationFaultType extends InventoryFaultType {

	public UpdateReservationFaultType() {
		super();
	}

	public UpdateReservationFaultType(ApplicationFaultType applicationFault) {
		super(applicationFault);
	}
}
