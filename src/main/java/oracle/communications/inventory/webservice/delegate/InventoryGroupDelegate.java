/*
 * Bridges web-service inventory group requests to the API inventory group delegate. sfws entities
 * and search criteria are converted with XMLBeansMappingUtils, the API delegate performs the
 * create, find, update or delete, and its InventoryGroup results are returned as they are. The
 * pairing and association calls take API entities and Persistent targets directly, without
 * conversion, and return the delegate's count. Those list and count operations catch any exception
 * and log it with the method name, then return an empty list or 0. toEntityType returns null only
 * on a ValidationException.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

public class InventoryGroupDelegate extends BaseWebServiceDelegate<InventoryGroup, InventoryGroupType>
  implements WebServiceEntityDelegate<InventoryGroup, InventoryGroupType>
  {
  
  /**
   * Resolved per instance from the factory, using the xmlbeans InventoryGroupType class as the
   * key. If the factory returns another delegate type, construction fails with ClassCastException.
   */
  private oracle.communications.inventory.api.delegate.InventoryGroupDelegate delegate = 
      (oracle.communications.inventory.api.delegate.InventoryGroupDelegate)
          EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.InventoryGroupType.class);

  private static Log log = LogFactory.getLog(InventoryGroupDelegate.class);
  
  public InventoryGroupDelegate() {
    super();
  }

  /**
   * The entire list is mapped before the delegate runs, so one element that fails to convert
   * aborts the create and yields an empty list.
   */
  public List<InventoryGroup> createEntity(List<InventoryGroupType> entities) {
    List<InventoryGroup> results = new ArrayList<InventoryGroup>();
    List<oracle.communications.inventory.xmlbeans.InventoryGroupType> list;
    try {
      list = XMLBeansMappingUtils.fromEntityType(entities);
      results = delegate.createEntity(list);
    } catch (Exception e) {
      log.error("", e, "createEntity");
    }
    
    return results;
  }

  public List<InventoryGroup> findEntity(SearchCriteriaType criteria) {
    List<InventoryGroup> results = new ArrayList<InventoryGroup>();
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
   * Lookup by one entity: a mapper result that is not an xmlbeans InventoryGroupType fails the
   * cast and ends in a logged error and an empty list.
   */
  public List<InventoryGroup> findEntity(InventoryGroupType entityType) {
    List<InventoryGroup> results = new ArrayList<InventoryGroup>();
    try {
      oracle.communications.inventory.xmlbeans.InventoryGroupType xmlType = 
        (oracle.communications.inventory.xmlbeans.InventoryGroupType)XMLBeansMappingUtils.fromEntityType(entityType);
      results = delegate.findEntity(xmlType);
    } catch (Exception e) {
      log.error("", e, "findEntity");
    }
    
    return results;
  }

  /**
   * Any EntityType is accepted, but only one that maps to an xmlbeans InventoryGroupType gets past
   * the cast. The criteria are converted after the entity, so a bad entity stops processing before
   * the criteria are touched.
   */
  public List<InventoryGroup> updateEntity(
      EntityType entityType,
      SearchCriteriaType criteriaType) {

    List<InventoryGroup> results = new ArrayList<InventoryGroup>();
    try {
      oracle.communications.inventory.xmlbeans.InventoryGroupType entity = 
        (oracle.communications.inventory.xmlbeans.InventoryGroupType)XMLBeansMappingUtils.fromEntityType(entityType);
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = 
        XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
      results = delegate.updateEntity(entity, criteria);
    } catch (Exception e) {
     log.error("", e, "updateEntity");
    }
    return results;
  }

  public List<InventoryGroup> deleteEntity(List<InventoryGroupType> entities) {
    List<InventoryGroup> results = new ArrayList<InventoryGroup>();
    List<oracle.communications.inventory.xmlbeans.InventoryGroupType> list;
    try {
      list = XMLBeansMappingUtils.fromEntityType(entities);
      results = delegate.deleteEntity(list);
    } catch (Exception e) {
      log.error("", e, "deleteEntity");
    }
    
    return results;
  }

  /**
   * The delegate decides from the converted criteria which groups to delete; the returned list
   * holds what it reports.
   */
  public List<InventoryGroup> deleteEntity(SearchCriteriaType criteria) {
    List<InventoryGroup> results = new ArrayList<InventoryGroup>();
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
   * count starts at 0 and stays 0 if the delegate throws, so a return of 0 covers both nothing
   * paired and a logged failure. Sources and targets are passed through without mapping.
   */
  public int pairAllEntities(List<InventoryGroup> sources, 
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
   * Returns the delegate's association count, or 0 after logging any exception.
   */
  public int associateEntities(List<InventoryGroup> sources, List<Persistent> targets) {
    int count = 0;
    try {
      count = delegate.associateEntities(sources, targets);
    } catch (Exception e) {
      log.error("", e, "associateEntities");
    }
    
    return count;
  }

  /**
   * Mirror of pairAllEntities for removing pairings, with the same 0 result when the delegate
   * throws.
   */
  public int unpairAllEntities(List<InventoryGroup> sources, 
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
   * Mirror of associateEntities for removing associations; 0 means either nothing removed or a
   * logged failure.
   */
  public int disassociateEntities(List<InventoryGroup> sources, 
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
   * Response mapping from API group to web-service type. A ValidationException is logged and
   * yields null; other exceptions propagate.
   */
  public InventoryGroupType toEntityType(InventoryGroup entity) {

    InventoryGroupType type = null;
    try {
      type = MappingUtils.toEntityType(entity);
    } catch (ValidationException ve) {
      log.error("", ve, "toEntityType");
    }
    return type;
  }

}
