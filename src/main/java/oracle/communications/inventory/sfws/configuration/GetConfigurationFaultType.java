/*
 * Fault for the get-configuration request; each constructor only calls the matching
 * InventoryFaultType constructor, the second passing its ApplicationFaultType along.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class GetConfigurationFaultType extends InventoryFaultType {
	public GetConfigurationFaultType() {
		super();
	}

	public GetConfigurationFaultType( ApplicationFaultType applicationFaultType ) {
		super( applicationFaultType );
	}
}
