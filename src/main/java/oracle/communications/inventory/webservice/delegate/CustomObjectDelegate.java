/*
 * Bridges web-service requests for custom objects to the inventory API, covering creation, lookup,
 * update, deletion, reservation and relationship operations. Arguments arrive as web-service
 * types, are converted to their XMLBeans counterparts by XMLBeansMappingUtils, and go to an API
 * delegate that the constructor looks up once. Every such method catches any Exception, logs it
 * with the operation name, and falls back to an empty list or zero, so failures are never rethrown
 * to the caller. Relationship calls pass domain entities straight through, and toEntityType
 * converts a domain entity back to the web-service type with MappingUtils.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

public class CustomObjectDelegate extends BaseWebServiceDelegate<CustomObject, CustomObjectType> implements WebServiceEntityDelegate<CustomObject, CustomObjectType> {

    /**
     * One logger for the whole class. The operation name given as the last argument of each error
     * call marks which method failed.
     */
    private static Log log = LogFactory.getLog(CustomObjectDelegate.class);

    /**
     * The inventory API delegate that receives every converted request. It is set once in the
     * constructor and not changed afterwards.
     */
    private oracle.communications.inventory.api.delegate.CustomObjectDelegate delegate;

    public CustomObjectDelegate() {
        // Lookup uses the XMLBeans CustomObjectType class as its key. Because the cast is not
        // inside a try block, receiving any other delegate type makes construction itself throw
        // ClassCastException.
        delegate = (oracle.communications.inventory.api.delegate.CustomObjectDelegate) EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.CustomObjectType.class);
    }

    @Override
    public List<CustomObject> createEntity(List<CustomObjectType> entities) {
        // Returned only on the failure path. A successful call hands back the API delegate's list
        // unchanged, so callers cannot tell a failed create from one that produced nothing.
        List<CustomObject> results = new ArrayList<>();
        try {
            // Conversion runs inside the try block, so a mapping error is logged and swallowed
            // just like an error from the API call.
            List<oracle.communications.inventory.xmlbeans.CustomObjectType> list = XMLBeansMappingUtils.fromEntityType(entities);
            return delegate.createEntity(list);
        } catch (Exception e) {
            log.error("", e, "createEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> findEntity(SearchCriteriaType criteria) {
        List<CustomObject> results = new ArrayList<>();
        try {
            // A criteria conversion failure means the search never runs, and the empty list is
            // returned.
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            return delegate.findEntity(criteriaType);
        } catch (Exception e) {
            log.error("", e, "findEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> findEntity(CustomObjectType entityType) {
        List<CustomObject> results = new ArrayList<>();
        try {
            // The single-object form of fromEntityType is cast to the XMLBeans custom object type.
            // A mismatch throws ClassCastException, which the catch below logs before the empty
            // list is returned.
            oracle.communications.inventory.xmlbeans.CustomObjectType xmlType =
                    (oracle.communications.inventory.xmlbeans.CustomObjectType) XMLBeansMappingUtils.fromEntityType(entityType);
            return delegate.findEntity(xmlType);
        } catch (Exception e) {
            log.error("", e, "findEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
        List<CustomObject> results = new ArrayList<>();
        try {
            // Accepts any EntityType, but the cast limits it to one that maps to a custom object.
            // The entity and the criteria are both converted before updateEntity is called, so an
            // error in either one prevents the update.
            oracle.communications.inventory.xmlbeans.CustomObjectType entity =
                    (oracle.communications.inventory.xmlbeans.CustomObjectType) XMLBeansMappingUtils.fromEntityType(entityType);
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
            return delegate.updateEntity(entity, criteria);
        } catch (Exception e) {
            log.error("", e, "updateEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> deleteEntity(List<CustomObjectType> entities) {
        List<CustomObject> results = new ArrayList<>();
        try {
            // The whole converted list goes to the API delegate in one call. Any exception results
            // in an empty list, which looks the same as a delete that matched nothing.
            List<oracle.communications.inventory.xmlbeans.CustomObjectType> list = XMLBeansMappingUtils.fromEntityType(entities);
            return delegate.deleteEntity(list);
        } catch (Exception e) {
            log.error("", e, "deleteEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> deleteEntity(SearchCriteriaType criteria) {
        List<CustomObject> results = new ArrayList<>();
        try {
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            return delegate.deleteEntity(criteriaType);
        } catch (Exception e) {
            log.error("", e, "deleteEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> reserveEntity(List<CustomObjectType> entities, ResourceReservationType reservation) {
        List<CustomObject> results = new ArrayList<>();
        try {
            List<oracle.communications.inventory.xmlbeans.CustomObjectType> list = XMLBeansMappingUtils.fromEntityType(entities);
            // Entities are mapped first and the reservation second. An exception from either skips
            // the reservation call.
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.reserveEntity(list, res);
        } catch (Exception e) {
            log.error("", e, "reserveEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
        List<CustomObject> results = new ArrayList<>();
        try {
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.reserveEntity(criteriaType, res);
        } catch (Exception e) {
            log.error("", e, "reserveEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> unreserveEntity(List<CustomObjectType> entities, ResourceReservationType reservation) {
        List<CustomObject> results = new ArrayList<>();
        try {
            List<oracle.communications.inventory.xmlbeans.CustomObjectType> list = XMLBeansMappingUtils.fromEntityType(entities);
            // Same steps as reserveEntity. An empty result can come from an unreserve that touched
            // nothing or from a logged failure.
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.unreserveEntity(list, res);
        } catch (Exception e) {
            log.error("", e, "unreserveEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
        List<CustomObject> results = new ArrayList<>();
        try {
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.unreserveEntity(criteriaType, res);
        } catch (Exception e) {
            log.error("", e, "unreserveEntity");
        }
        return results;
    }

    @Override
    public List<CustomObject> updateReservation(List<CustomObjectType> entities, ResourceReservationType reservation) {
        List<CustomObject> results = new ArrayList<>();
        try {
            List<oracle.communications.inventory.xmlbeans.CustomObjectType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.updateReservation(list, res);
        } catch (Exception e) {
            log.error("", e, "updateReservation");
        }
        return results;
    }

    @Override
    public int pairAllEntities(List<CustomObject> sources, List<Persistent> targets) {
        // The initial zero is returned only when the API call throws, so it matches the count for
        // a call that paired nothing.
        int count = 0;
        try {
            // No mapping is needed because sources are already domain objects and targets are
            // Persistent, so the API delegate is the only possible source of an exception.
            return delegate.pairAllEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "pairAllEntities");
        }
        return count;
    }

    @Override
    public int associateEntities(List<CustomObject> sources, List<Persistent> targets) {
        int count = 0;
        try {
            return delegate.associateEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "associateEntities");
        }
        return count;
    }

    @Override
    public int unpairAllEntities(List<CustomObject> sources, List<Persistent> targets) {
        int count = 0;
        try {
            return delegate.unpairAllEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "unpairAllEntities");
        }
        return count;
    }

    @Override
    public int disassociateEntities(List<CustomObject> sources, List<Persistent> targets) {
        int count = 0;
        try {
            return delegate.disassociateEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "disassociateEntities");
        }
        return count;
    }

    @Override
    public CustomObjectType toEntityType(CustomObject entity) {
        // A ValidationException is logged and null is returned. Other exceptions propagate to the
        // caller.
        CustomObjectType type = null;
        try {
            type = MappingUtils.toEntityType(entity);
        } catch (ValidationException ve) {
            log.error("", ve, "toEntityType");
        }
        return type;
    }
}
