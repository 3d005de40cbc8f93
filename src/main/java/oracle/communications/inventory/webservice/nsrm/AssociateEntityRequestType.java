package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.entity.AssociationTypeEnum;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * Also the base of DisassociateEntityRequestType, so these fields describe both operations. The
 * factory picks the delegate from the source entities: their entity first, otherwise their
 * criteria's entity type.
 */
public class AssociateEntityRequestType extends InventoryRequestType
{

  private AssociationTypeEnum associationType;
  private SourceEntities sourceEntities;
  private TargetEntities targetEntities;
  private ParameterType[] parameter;

  /*
   * This represents the type of association of the NE
   */
  public AssociationTypeEnum getAssociationType ()
  {
    return associationType;
  }

  /*
   * This represents the type of association of the NE
   */
  public void setAssociationType (AssociationTypeEnum associationType)
  {
    this.associationType = associationType;
  }

  public SourceEntities getSourceEntities ()
  {
    return sourceEntities;
  }

  /*
   * Holds the entities which will be associated or de-associated with the
   * target entity.
   */
  public void setSourceEntities (SourceEntities sourceEntities)
  {
    this.sourceEntities = sourceEntities;
  }

  public TargetEntities getTargetEntities ()
  {
    return targetEntities;
  }

  /*
   * Hold the target entity, across which the un/association has to happen.
   */
  public void setTargetEntities (TargetEntities targetEntities)
  {
    this.targetEntities = targetEntities;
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
