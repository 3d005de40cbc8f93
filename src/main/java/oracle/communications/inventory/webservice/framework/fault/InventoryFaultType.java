package oracle.communications.inventory.webservice.framework.fault;

/**
 * Root of the faults the operations throw. The one-argument form takes its message from the
 * application fault and keeps that fault, readable through getFaultInfo.
 */
public class InventoryFaultType extends Exception {
	/**
	 * Null when the fault was made with the no-argument constructor.
	 */
	private ApplicationFaultType faultInfo;

	public InventoryFaultType() {
	}

	public InventoryFaultType(ApplicationFaultType fault) {
		super(fault.getErrorMessage());
		this.faultInfo = fault;
	}

	public ApplicationFaultType getFaultInfo() {
		return faultInfo;
	}
}
