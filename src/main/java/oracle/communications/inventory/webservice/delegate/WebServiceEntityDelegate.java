/*
 * Declares the full set of operations a delegate offers for one persistent type and its web
 * service entity form. Create, find, update, delete, associate and disassociate each take a
 * request object and return a response object. Import reads XML from a stream against a named
 * schema, and export returns an output stream. Two extra findEntity overloads return persistent
 * objects directly rather than a response.
 */
package oracle.communications.inventory.webservice.delegate;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ExportEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.ImportEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityResponseType;
import oracle.communications.platform.persistence.Persistent;

/**
 * T is the persistence-side type that the list finders return, and E is the web service entity
 * type that the example-based finder accepts.
 */
public interface WebServiceEntityDelegate<T extends Persistent, E extends EntityType> extends WebServiceDelegate
{
  public CreateEntityResponseType createEntity(CreateEntityRequestType createEntityRequest);

  public FindEntityResponseType findEntity(FindEntityRequestType findEntityRequest);

  public UpdateEntityResponseType updateEntity(UpdateEntityRequestType updateEntityRequest);

  public DeleteEntityResponseType deleteEntity(DeleteEntityRequestType deleteEntityRequest);

  public ImportEntityResponseType importEntity(String schema, InputStream xmlData);

  public OutputStream exportEntity(ExportEntityRequestType exportEntityRequest);

  public AssociateEntityResponseType associateEntity(AssociateEntityRequestType associateEntityRequest);

  public DisassociateEntityResponseType disassociateEntity(DisassociateEntityRequestType disassociateEntityRequest);

  /**
   * Queries by search criteria and returns persistent objects rather than a response wrapper.
   */
  public List<T> findEntity(SearchCriteriaType searchCriteria);

  /**
   * Queries using an entity of type E as the example to match.
   */
  public List<T> findEntity(E entity);

}
