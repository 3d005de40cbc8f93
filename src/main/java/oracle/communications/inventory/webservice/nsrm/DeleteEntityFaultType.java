/*
 * Carries the fault reported when deleting entities fails; it is built empty or from an
 * application fault.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

public class DeleteEntityFaultType extends InventoryFaultType
{

  public DeleteEntityFaultType ()
  {
  }

  /**
   * Passes the application fault to InventoryFaultType.
   */
  public DeleteEntityFaultType (ApplicationFaultType fault)
  {
    super(fault);
  }

}
