package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * The factory dispatches on entity when it is set, otherwise on the criteria's entity type, so one
 * of the two must be present.
 */
public class FindEntityRequestType extends InventoryRequestType
{
  private EntityType entity;
  private SearchCriteriaType criteria;
  private ParameterType[] parameter;

  public EntityType getEntity ()
  {
    return entity;
  }

  /*
   * Holds the entity for which the search query is to be made. The entity
   * details are present in the value of xsi:type attribute.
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
