/*
 * Fault for the configuration-differences request; both constructors only delegate to
 * InventoryFaultType, the second passing its ApplicationFaultType to the parent constructor.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class GetConfigurationDifferencesFaultType extends InventoryFaultType {

	public GetConfigurationDifferencesFaultType() {
		super();
	}

	public GetConfigurationDifferencesFaultType( ApplicationFaultType applicationFaultType )
	{
		super( applicationFaultType );
	}
}
