/*
 * Carries the entities returned by a create entity request as an array of EntityType.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class CreateEntityResponseType extends InventoryResponseType
{
  /**
   * The array may hold different EntityType subclasses and is null until set.
   */
  private EntityType[] entity;

  public EntityType[] getEntity ()
  {
    return entity;
  }

  /*
   * Holds the newly created entities
   */
  public void setEntity (EntityType[] entity)
  {
    this.entity = entity;
  }

}
