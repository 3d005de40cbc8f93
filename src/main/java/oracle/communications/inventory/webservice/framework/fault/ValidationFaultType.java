package oracle.communications.inventory.webservice.framework.fault;

/**
 * Fault type for field validation errors.
 */
public class ValidationFaultType extends InventoryFaultType
{

  public ValidationFaultType ()
  {
  }

  /**
   * Wraps the given application fault through the InventoryFaultType constructor.
   */
  public ValidationFaultType (ApplicationFaultType fault)
  {
    super(fault);
  }

}
