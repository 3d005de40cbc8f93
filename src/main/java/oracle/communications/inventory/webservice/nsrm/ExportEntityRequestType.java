package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * Passed to exportEntity, which returns an OutputStream. Request-based dispatch in the factory has
 * no branch for this type, so it returns no delegate for it.
 */
public class ExportEntityRequestType extends InventoryRequestType
{

  private String fileName;
  private SearchCriteriaType[] criteria;

  public String getFileName ()
  {
    return fileName;
  }

  /*
   * The file name along with the path for the file to be exported
   */
  public void setFileName (String filePath)
  {
    this.fileName = filePath;
  }

  public SearchCriteriaType[] getCriteria ()
  {
    return criteria;
  }

  /*
   * Specifying this would result in export of all entities queried based on the
   * search criteria specified in this attribute.
   */
  public void setCriteria (SearchCriteriaType[] criteria)
  {
    this.criteria = criteria;
  }

}
