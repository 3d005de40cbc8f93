/*
 * Adapts web-service logical device account requests to the API logical device account delegate.
 * Each list operation first converts its sfws arguments (entities, criteria, reservation) with
 * XMLBeansMappingUtils, then calls the API delegate and returns its LogicalDeviceAccount list. The
 * pairing and association operations pass API entities and Persistent targets straight through and
 * return the delegate's count. Those list and count operations catch any exception and log it with
 * the method name, then return an empty list or 0, so callers cannot tell failure from an empty
 * result. toEntityType maps an API account back to its web-service type and yields null on a
 * ValidationException.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

/**
 * Binds the generic base class and interface to the API entity LogicalDeviceAccount and the
 * web-service LogicalDeviceAccountType.
 */
public class LogicalDeviceAccountDelegate extends BaseWebServiceDelegate<LogicalDeviceAccount, LogicalDeviceAccountType>
  implements WebServiceEntityDelegate<LogicalDeviceAccount, LogicalDeviceAccountType>
  {
  /**
   * Shared across instances; each catch below logs with an empty message, the exception and the
   * name of its own method.
   */
  private static Log log = LogFactory.getLog(LogicalDeviceAccountDelegate.class);
  
  /**
   * Obtained per instance from the factory, keyed by the xmlbeans LogicalDeviceAccountType class,
   * and cast to the API delegate type. A factory result of any other type throws
   * ClassCastException during construction.
   */
  private oracle.communications.inventory.api.delegate.LogicalDeviceAccountDelegate delegate = 
      (oracle.communications.inventory.api.delegate.LogicalDeviceAccountDelegate)
          EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType.class);

  public LogicalDeviceAccountDelegate() {
    super();
  }

  /**
   * All entities are converted before the delegate is called, so if any one fails to map, none are
   * created and an empty list is returned.
   */
  public List<LogicalDeviceAccount> createEntity(List<LogicalDeviceAccountType> entities) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    List<oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType> list;
    try {
      list = XMLBeansMappingUtils.fromEntityType(entities);
      results = delegate.createEntity(list);
    } catch (Exception e) {
      log.error("", e, "createEntity");
    }
    
    return results;
  }

  /**
   * Search by criteria: the web-service criteria become xmlbeans criteria, and the delegate's
   * matches are returned unaltered.
   */
  public List<LogicalDeviceAccount> findEntity(SearchCriteriaType criteria) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
        XMLBeansMappingUtils.fromSearchCriteria(criteria);
      results =  delegate.findEntity(criteriaType);
    } catch (Exception e) {
      log.error("", e, "findEntity");
    }
    
    return results;
  }

  /**
   * Lookup by a single entity. If the mapper does not produce an xmlbeans
   * LogicalDeviceAccountType, the cast throws, and the catch turns that into a logged error and an
   * empty list.
   */
  public List<LogicalDeviceAccount> findEntity(LogicalDeviceAccountType entityType) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType xmlType = 
        (oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType)XMLBeansMappingUtils.fromEntityType(entityType);
      results = delegate.findEntity(xmlType);
    } catch (Exception e) {
      log.error("", e, "findEntity");
    }
    
    return results;
  }

  /**
   * Takes the generic EntityType, so the cast is what restricts it to logical device accounts. The
   * entity is converted before the criteria, so a wrong entity type fails before the criteria
   * mapping runs.
   */
  public List<LogicalDeviceAccount> updateEntity(
      EntityType entityType,
      SearchCriteriaType criteriaType) {

    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType entity = 
        (oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType)XMLBeansMappingUtils.fromEntityType(entityType);
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = 
        XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
      results = delegate.updateEntity(entity, criteria);
    } catch (Exception e) {
      log.error("", e, "updateEntity");
    }
    return results;
  }

  /**
   * Deletes the listed accounts; the result is the delegate's list, or empty if conversion or
   * deletion throws.
   */
  public List<LogicalDeviceAccount> deleteEntity(List<LogicalDeviceAccountType> entities) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    List<oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType> list;
    try {
      list = XMLBeansMappingUtils.fromEntityType(entities);
      results = delegate.deleteEntity(list);
    } catch (Exception e) {
      log.error("", e, "deleteEntity");
    }
    
    return results;
  }

  /**
   * The delegate chooses the accounts to delete from the converted criteria; this method only maps
   * and forwards.
   */
  public List<LogicalDeviceAccount> deleteEntity(SearchCriteriaType criteria) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
        XMLBeansMappingUtils.fromSearchCriteria(criteria);
      results = delegate.deleteEntity(criteriaType);
    } catch (Exception e) {
      log.error("", e, "deleteEntity");
    }
    
    return results;
  }

  /**
   * Entities are converted first and the reservation second. A failure in either step means the
   * delegate is never called and an empty list is returned.
   */
  public List<LogicalDeviceAccount> reserveEntity(List<LogicalDeviceAccountType> entities, 
                                       ResourceReservationType reservation) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      List<oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType> list = 
        XMLBeansMappingUtils.fromEntityType(entities);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.reserveEntity(list, res);
    } catch (Exception e) {
      log.error("", e, "reserveEntity");
    }
    
    return results;
  }

  /**
   * Criteria variant of reserveEntity: the delegate selects the accounts matching the converted
   * criteria and applies the converted reservation.
   */
  public List<LogicalDeviceAccount> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
        XMLBeansMappingUtils.fromSearchCriteria(criteria);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.reserveEntity(criteriaType, res);
    } catch (Exception e) {
      log.error("", e, "reserveEntity");
    }
    
    return results;
  }

  /**
   * Releases the given reservation from the listed accounts, using the same convert-then-call
   * order and empty-list result on failure as reserveEntity.
   */
  public List<LogicalDeviceAccount> unreserveEntity(List<LogicalDeviceAccountType> entities, 
                                                    ResourceReservationType reservation) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      List<oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType> list = 
        XMLBeansMappingUtils.fromEntityType(entities);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.unreserveEntity(list, res);
    } catch (Exception e) {
      log.error("", e, "unreserveEntity");
    }
    
    return results;
  }

  /**
   * Criteria-driven release: the delegate finds the accounts from the converted criteria and
   * removes the converted reservation from them.
   */
  public List<LogicalDeviceAccount> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
        XMLBeansMappingUtils.fromSearchCriteria(criteria);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.unreserveEntity(criteriaType, res);
    } catch (Exception e) {
      log.error("", e, "unreserveEntity");
    }
    
    return results;
  }

  /**
   * Passes the converted accounts and reservation to the delegate's updateReservation and returns
   * its list, or an empty list if anything throws.
   */
  public List<LogicalDeviceAccount> updateReservation(List<LogicalDeviceAccountType> entities, 
                                                            ResourceReservationType reservation) {
    List<LogicalDeviceAccount> results = new ArrayList<LogicalDeviceAccount>();
    try {
      List<oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType> list = 
        XMLBeansMappingUtils.fromEntityType(entities);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.updateReservation(list, res);
    } catch (Exception e) {
      log.error("", e, "updateReservation");
    }
    
    return results;
  }

  /**
   * count begins at 0 and is only replaced by the delegate's result, so any exception leaves 0.
   * The sources are API entities already, so no mapping is done here.
   */
  public int pairAllEntities(List<LogicalDeviceAccount> sources, 
                             List<Persistent> targets) {
    int count = 0;
    try {
      count = delegate.pairAllEntities(sources,targets);
    } catch (Exception e) {
      log.error("", e, "pairAllEntities");
    }
    
    return count;
  }

  /**
   * Forwards to the delegate's associateEntities; returns its count, or 0 after logging a failure.
   */
  public int associateEntities(List<LogicalDeviceAccount> sources, List<Persistent> targets) {
    int count = 0;
    try {
      count = delegate.associateEntities(sources, targets);
    } catch (Exception e) {
      log.error("", e, "associateEntities");
    }
    
    return count;
  }

  /**
   * Counterpart of pairAllEntities for removing pairings, with the same 0 result when the delegate
   * throws.
   */
  public int unpairAllEntities(List<LogicalDeviceAccount> sources, 
                               List<Persistent> targets) {
    int count = 0;
    try {
      count = delegate.unpairAllEntities(sources, targets);
    } catch (Exception e) {
      log.error("", e, "unpairAllEntities");
    }
    
    return count;
  }

  /**
   * Counterpart of associateEntities for removing associations; a return of 0 means either nothing
   * was removed or an exception was logged.
   */
  public int disassociateEntities(List<LogicalDeviceAccount> sources, 
                                  List<Persistent> targets) {
    int count = 0;
    try {
      count = delegate.disassociateEntities(sources, targets);
    } catch (Exception e) {
      log.error("", e, "disassociateEntities");
    }
    
    return count;
  }

  /**
   * Maps an API account to the web-service type for responses. Only ValidationException is caught,
   * yielding null; unchecked exceptions reach the caller.
   */
  public LogicalDeviceAccountType toEntityType(LogicalDeviceAccount entity) {

    LogicalDeviceAccountType type = null;
    try {
      type = MappingUtils.toEntityType(entity);
    } catch (ValidationException ve) {
      log.error("", ve, "toEntityType");
    }
    return type;
  }

}
