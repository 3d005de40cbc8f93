package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * Java content class for UpdateConfiguration complex fault type.
 * 
 * @see	InventoryFaultType
 */
public class UpdateConfigurationFaultType extends InventoryFaultType {

    /** 
 	* Programmatically instantiate a new fault
	* 
	*/
    public UpdateConfigurationFaultType(){
          // This class adds no fields, so each constructor only passes through to
          // InventoryFaultType.
          super();
        }
      
    /** 
 	* Instantiate a new fault for the given application fault type
	*/
	
    public UpdateConfigurationFaultType(ApplicationFaultType fault) {
		// Hands the given application fault to the parent constructor.
		super(fault);
     }
}
