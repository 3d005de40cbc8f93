/*
 * Adapts create, find, update, delete, reservation and relationship requests for custom network
 * addresses from web-service types to the inventory API. Each entity or search method converts its
 * web-service arguments to XMLBeans types with XMLBeansMappingUtils, passes them to an API
 * delegate looked up once in the constructor, and returns that delegate's result directly. Any
 * Exception thrown during conversion or by the delegate is logged under the operation's name and
 * swallowed, so the caller receives an empty list or zero instead. The relationship methods pass
 * their domain entities through without mapping, and toEntityType maps a domain entity back to its
 * web-service form with MappingUtils.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

public class CustomNetworkAddressDelegate extends BaseWebServiceDelegate<CustomNetworkAddress, CustomNetworkAddressType>  implements WebServiceEntityDelegate<CustomNetworkAddress, CustomNetworkAddressType> {

    /**
     * Shared by all instances. Each catch block passes its operation name as the last argument, so
     * a logged failure can be traced to the method that raised it.
     */
    private static Log log = LogFactory.getLog(CustomNetworkAddressDelegate.class);

    /**
     * API-level delegate that does the real work. It is assigned only in the constructor, so every
     * operation of one instance goes through the same object.
     */
    private oracle.communications.inventory.api.delegate.CustomNetworkAddressDelegate delegate;

    public CustomNetworkAddressDelegate() {
        // The factory is keyed by the XMLBeans class, not by the web-service type this class is
        // parameterised with. The cast sits outside any try block, so if the factory returns a
        // different delegate type the constructor fails with a ClassCastException instead of
        // logging it.
        delegate = (oracle.communications.inventory.api.delegate.CustomNetworkAddressDelegate) EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.CustomNetworkAddressType.class);
    }

    @Override
    public List<CustomNetworkAddress> createEntity(List<CustomNetworkAddressType> entities) {
        // Fallback value only. On success the delegate's own list is returned, and this fresh
        // empty list is reached only after an exception has been logged, so an empty result can
        // mean either that nothing was created or that the call failed.
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            // Mapping is inside the try, so a conversion failure gets the same handling as a
            // failure in the API call, and the API delegate is never reached.
            List<oracle.communications.inventory.xmlbeans.CustomNetworkAddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            return delegate.createEntity(list);
        } catch (Exception e) {
            log.error("", e, "createEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> findEntity(SearchCriteriaType criteria) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            // If the search criteria fail to convert, the lookup is skipped entirely and the empty
            // fallback list is returned.
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            return delegate.findEntity(criteriaType);
        } catch (Exception e) {
            log.error("", e, "findEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> findEntity(CustomNetworkAddressType entityType) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            // The single-entity overload of fromEntityType returns a general type, which is why
            // the cast is needed. A mapped object of another class raises ClassCastException, and
            // the catch turns that into an empty result.
            oracle.communications.inventory.xmlbeans.CustomNetworkAddressType xmlType =
                    (oracle.communications.inventory.xmlbeans.CustomNetworkAddressType) XMLBeansMappingUtils.fromEntityType(entityType);
            return delegate.findEntity(xmlType);
        } catch (Exception e) {
            log.error("", e, "findEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            // The parameter is the general EntityType, so any web-service entity can arrive here,
            // but only one that maps to the XMLBeans custom network address type passes the cast.
            // Both the entity and the criteria are converted before the update call, so a failure
            // in either one means the update is never attempted.
            oracle.communications.inventory.xmlbeans.CustomNetworkAddressType entity =
                    (oracle.communications.inventory.xmlbeans.CustomNetworkAddressType) XMLBeansMappingUtils.fromEntityType(entityType);
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
            return delegate.updateEntity(entity, criteria);
        } catch (Exception e) {
            log.error("", e, "updateEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> deleteEntity(List<CustomNetworkAddressType> entities) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            // Deletes the mapped entities in a single API call. If an exception is thrown, the
            // caller sees an empty list, which is the same result as a delete that matched
            // nothing.
            List<oracle.communications.inventory.xmlbeans.CustomNetworkAddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            return delegate.deleteEntity(list);
        } catch (Exception e) {
            log.error("", e, "deleteEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> deleteEntity(SearchCriteriaType criteria) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            return delegate.deleteEntity(criteriaType);
        } catch (Exception e) {
            log.error("", e, "deleteEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> reserveEntity(List<CustomNetworkAddressType> entities, ResourceReservationType reservation) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            List<oracle.communications.inventory.xmlbeans.CustomNetworkAddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            // The reservation is converted after the entity list. If either conversion throws,
            // reserveEntity on the API delegate is never called.
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.reserveEntity(list, res);
        } catch (Exception e) {
            log.error("", e, "reserveEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
        List<CustomNetworkAddress> results = new ArrayList<>();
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
    public List<CustomNetworkAddress> unreserveEntity(List<CustomNetworkAddressType> entities, ResourceReservationType reservation) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            List<oracle.communications.inventory.xmlbeans.CustomNetworkAddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            // Mirrors reserveEntity, with the same conversion order and failure handling. An empty
            // returned list does not tell an unreserve that affected nothing apart from one that
            // threw.
            return delegate.unreserveEntity(list, res);
        } catch (Exception e) {
            log.error("", e, "unreserveEntity");
        }
        return results;
    }

    @Override
    public List<CustomNetworkAddress> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
        List<CustomNetworkAddress> results = new ArrayList<>();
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
    public List<CustomNetworkAddress> updateReservation(List<CustomNetworkAddressType> entities, ResourceReservationType reservation) {
        List<CustomNetworkAddress> results = new ArrayList<>();
        try {
            List<oracle.communications.inventory.xmlbeans.CustomNetworkAddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            return delegate.updateReservation(list, res);
        } catch (Exception e) {
            log.error("", e, "updateReservation");
        }
        return results;
    }

    @Override
    public int pairAllEntities(List<CustomNetworkAddress> sources, List<Persistent> targets) {
        // Zero also serves as the failure value, so a logged exception and a call that paired
        // nothing return the same count.
        int count = 0;
        try {
            // Sources are already domain entities and targets are passed as given, so no XMLBeans
            // mapping happens here and only the API call itself can throw.
            return delegate.pairAllEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "pairAllEntities");
        }
        return count;
    }

    @Override
    public int associateEntities(List<CustomNetworkAddress> sources, List<Persistent> targets) {
        int count = 0;
        try {
            return delegate.associateEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "associateEntities");
        }
        return count;
    }

    @Override
    public int unpairAllEntities(List<CustomNetworkAddress> sources, List<Persistent> targets) {
        int count = 0;
        try {
            return delegate.unpairAllEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "unpairAllEntities");
        }
        return count;
    }

    @Override
    public int disassociateEntities(List<CustomNetworkAddress> sources, List<Persistent> targets) {
        int count = 0;
        try {
            return delegate.disassociateEntities(sources, targets);
        } catch (Exception e) {
            log.error("", e, "disassociateEntities");
        }
        return count;
    }

    @Override
    public CustomNetworkAddressType toEntityType(CustomNetworkAddress entity) {
        // Only ValidationException is caught and logged, giving null. Any other exception
        // reaches the caller.
        CustomNetworkAddressType type = null;
        try {
            type = MappingUtils.toEntityType(entity);
        } catch (ValidationException ve) {
            log.error("", ve, "toEntityType");
        }
        return type;
    }
}
