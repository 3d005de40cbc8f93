/*
 * Carries the entities returned by a delete entity request as an array of EntityType.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class DeleteEntityResponseType extends InventoryResponseType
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
   * Holds the entities of the response.
   */
  public void setEntity (EntityType[] entity)
  {
    this.entity = entity;
  }

}
