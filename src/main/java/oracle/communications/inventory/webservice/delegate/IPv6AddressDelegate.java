/*
 * Adapts the web-service IPv6 address types to the inventory API. Incoming sfws objects (entities,
 * search criteria, reservations) are converted to their xmlbeans equivalents by
 * XMLBeansMappingUtils and handed to the API IPv6 address delegate obtained from
 * EntityDelegateFactory. The API entities that delegate returns are passed back unchanged. All
 * list-returning operations start from an empty ArrayList; if conversion or the API call throws,
 * they log the exception and return that empty list, so a caller cannot tell a failure from a
 * zero-row result. toEntityType runs the other way, turning an API entity into its web-service
 * type through MappingUtils.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

/**
 * Binds the generic base class and interface to the API entity IPv6Address on one side and the
 * web-service IPv6AddressType on the other.
 */
public class IPv6AddressDelegate extends BaseWebServiceDelegate<IPv6Address, IPv6AddressType>
implements WebServiceEntityDelegate<IPv6Address, IPv6AddressType>{

  
  /**
   * Shared by all instances; each log.error call below passes an empty message, the caught
   * exception and the name of the method that caught it.
   */
  private static Log log = LogFactory.getLog(IPv6AddressDelegate.class);;
  /**
   * Looked up once per instance from the factory, keyed by the xmlbeans IPv6 address class, then
   * cast to the API delegate type. If the factory hands back a different delegate type, the cast
   * throws ClassCastException while this object is being constructed.
   */
  private oracle.communications.inventory.api.delegate.IPv6AddressDelegate delegate = 
      (oracle.communications.inventory.api.delegate.IPv6AddressDelegate)
          EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.IPv6AddressType.class);

  public IPv6AddressDelegate() {
    super();
  }

  /**
   * The whole input list is converted before the API is called, so a mapping failure on any one
   * element means nothing reaches the delegate and an empty list comes back.
   */
  public List<IPv6Address> createEntity(List<IPv6AddressType> entities) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      List<oracle.communications.inventory.xmlbeans.IPv6AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
      results = delegate.createEntity(list);
    } catch (Exception e) {
      e.printStackTrace();
      log.error("", e, "createEntity");
    }
    
    return results;
  }

  /**
   * Criteria-based search: the web-service criteria are mapped to xmlbeans criteria, and the
   * delegate's matches are returned as they are.
   */
  public List<IPv6Address> findEntity(SearchCriteriaType criteria) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
        XMLBeansMappingUtils.fromSearchCriteria(criteria);
      results = delegate.findEntity(criteriaType);
    } catch (Exception e) {
      log.error("", e, "findEntity");
    }
    
    return results;
  }

  /**
   * Finds by a single entity instead of criteria. The mapper's result is cast to the xmlbeans IPv6
   * type; a result of another type raises ClassCastException, which the catch turns into a logged
   * error and an empty list.
   */
  public List<IPv6Address> findEntity(IPv6AddressType entityType) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      oracle.communications.inventory.xmlbeans.IPv6AddressType xmlType = 
        (oracle.communications.inventory.xmlbeans.IPv6AddressType)XMLBeansMappingUtils.fromEntityType(entityType);
      results = delegate.findEntity(xmlType);
    } catch (Exception e) {
      log.error("", e, "findEntity");
    }
    
    return results;
    
  }

  /**
   * Accepts the generic EntityType rather than IPv6AddressType. Only an entity whose mapping
   * yields an xmlbeans IPv6AddressType passes the cast; anything else is logged and produces an
   * empty list. Both the entity and the criteria are converted before the delegate is called.
   */
  public List<IPv6Address> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {

    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      oracle.communications.inventory.xmlbeans.IPv6AddressType entity = 
        (oracle.communications.inventory.xmlbeans.IPv6AddressType)XMLBeansMappingUtils.fromEntityType(entityType);
      oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = 
        XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
      results = delegate.updateEntity(entity, criteria);
    } catch (Exception e) {
      log.error("", e, "updateEntity");
    }
    return results;
  }

  /**
   * Deletes the listed entities; the result is whatever the API delegate reports, or empty on any
   * exception.
   */
  public List<IPv6Address> deleteEntity(List<IPv6AddressType> entities) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      List<oracle.communications.inventory.xmlbeans.IPv6AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
      results = delegate.deleteEntity(list);
    } catch (Exception e) {
      log.error("", e, "deleteEntity");
    }
    
    return results;
  }

  /**
   * Criteria-based delete: which records go is decided by the API delegate from the converted
   * criteria, not by this class.
   */
  public List<IPv6Address> deleteEntity(SearchCriteriaType criteria) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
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
   * The entity list and the reservation are converted in that order before the delegate call. A
   * failure in either means the delegate is never reached and an empty list is returned.
   */
  public List<IPv6Address> reserveEntity(List<IPv6AddressType> entities, ResourceReservationType reservation) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      List<oracle.communications.inventory.xmlbeans.IPv6AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.reserveEntity(list, res);
    } catch (Exception e) {
      log.error("", e, "reserveEntity");
    }
    
    return results;
  }

  /**
   * Same as the list form, but the delegate selects the entities to reserve from the converted
   * criteria.
   */
  public List<IPv6Address> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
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
   * Releases the given reservation on the listed entities. Conversion happens in the same order as
   * in reserveEntity, with the same empty-list result on failure.
   */
  public List<IPv6Address> unreserveEntity(List<IPv6AddressType> entities, ResourceReservationType reservation) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      List<oracle.communications.inventory.xmlbeans.IPv6AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.unreserveEntity(list, res);
    } catch (Exception e) {
      log.error("", e, "unreserveEntity");
    }
    
    return results;
  }

  /**
   * Criteria-driven release: the delegate picks the entities from the converted criteria and
   * applies the converted reservation to them.
   */
  public List<IPv6Address> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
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
   * Hands the converted entities and reservation to the delegate's updateReservation, returning
   * its entities, or an empty list if anything throws.
   */
  public List<IPv6Address> updateReservation(List<IPv6AddressType> entities, 
                                                        ResourceReservationType reservation) {
    List<IPv6Address> results = new ArrayList<IPv6Address>();
    try {
      List<oracle.communications.inventory.xmlbeans.IPv6AddressType> list = 
        (List)XMLBeansMappingUtils.fromEntityType(entities);
      oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
      results = delegate.updateReservation(list, res);
    } catch (Exception e) {
      log.error("", e, "updateReservation");
    }
    
    return results;
  }

  public int pairAllEntities(List<IPv6Address> sources,
                             List<Persistent> targets) {
    int count = 0;

    return count;
  }

  public int associateEntities(List<IPv6Address> sources, List<Persistent> targets) {
    int count = 0;

    return count;
  }

  public int unpairAllEntities(List<IPv6Address> sources,
                               List<Persistent> targets) {
    int count = 0;

    return count;
  }

  public int disassociateEntities(List<IPv6Address> sources, List<Persistent> targets) {
    int count = 0;

    return count;
  }

  /**
   * Reverse mapping used for responses. Only ValidationException is caught, and it leaves the
   * result null; any unchecked exception from MappingUtils propagates to the caller.
   */
  public IPv6AddressType toEntityType(IPv6Address entity) {

    IPv6AddressType type = null;
    try {
      type = MappingUtils.toEntityType(entity);
    } catch (ValidationException ve) {
      log.error("", ve, "toEntityType");
    }
    return type;
  }

}
