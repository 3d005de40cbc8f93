package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * The factory dispatches the whole request on the runtime type of the first element of entity. A
 * null or empty array gets no delegate.
 */
public class CreateEntityRequestType extends InventoryRequestType
{
  private EntityType[] entity;
  private InventoryGroupType inventoryGroup;
  private ParameterType[] parameter;

  public EntityType[] getEntity ()
  {
    return entity;
  }

  /*
   * Holds entities which are required to be created in the database. The entity
   * details are present in the value of xsi:type attribute.
   */
  public void setEntity (EntityType[] entity)
  {
    this.entity = entity;
  }

  public InventoryGroupType getInventoryGroup ()
  {
    return inventoryGroup;
  }

  /*
   * The inventory group in which entities have to be created
   */
  public void setInventoryGroup (InventoryGroupType inventoryGroup)
  {
    this.inventoryGroup = inventoryGroup;
  }

  public ParameterType[] getParameter ()
  {
    return parameter;
  }

  /*
   * The configuration parameters
   */
  public void setParameter (ParameterType[] parameter)
  {
    this.parameter = parameter;
  }
}
