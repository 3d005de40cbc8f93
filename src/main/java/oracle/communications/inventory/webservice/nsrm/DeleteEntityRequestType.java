package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * For choosing the delegate, entity takes precedence, and the criteria's entity type is used only
 * when no entity is set. With neither set, no delegate is found.
 */
public class DeleteEntityRequestType extends InventoryRequestType
{
  private EntityType entity;
  private SearchCriteriaType criteria;
  private ParameterType[] parameter;

  public EntityType getEntity ()
  {
    return entity;
  }

  /*
   * Holds the actual entity to be deleted. The entity details are present in
   * the value of xsi:type attribute.
   */
  public void setEntity (EntityType entity)
  {
    this.entity = entity;
  }

  public SearchCriteriaType getCriteria ()
  {
    return criteria;
  }

  /*
   * Holds the search criteria to be used for the query.
   */
  public void setCriteria (SearchCriteriaType criteria)
  {
    this.criteria = criteria;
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
