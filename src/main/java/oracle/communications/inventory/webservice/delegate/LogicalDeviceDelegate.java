package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

/**
 * Web-service facade for logical devices. It converts each sfws request type to its xmlbeans
 * counterpart and forwards the call to the API delegate. Any exception from conversion or from the
 * delegate is logged and turned into an empty list or zero, so a caller sees a failure the same
 * way as "nothing matched".
 */
@SuppressWarnings({"unused"})
public class LogicalDeviceDelegate
extends BaseWebServiceDelegate<LogicalDevice,LogicalDeviceType>
implements WebServiceEntityDelegate<LogicalDevice,LogicalDeviceType> {

	private static Log log = LogFactory.getLog(LogicalDeviceDelegate.class);
	// The API delegate is looked up by the xmlbeans type, not the sfws type, and cast once per
	// instance. If the factory returns a different delegate class, the ClassCastException is
	// raised when this object is constructed, not during a request.
	private oracle.communications.inventory.api.delegate.LogicalDeviceDelegate delegate =
			(oracle.communications.inventory.api.delegate.LogicalDeviceDelegate)EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.LogicalDeviceType.class);

	/**
	 * Creates the entities through the API delegate.
	 *
	 * @param entities list of entities to be added to persistence
	 * @return created entities
	 */
	@Override
	public List<LogicalDevice> createEntity(List<LogicalDeviceType> entities) {
		// This list is returned only on failure. On success the delegate's own list is returned as
		// is, so the caller may receive a list this class did not create.
		List<LogicalDevice> results = new ArrayList<>();
		try {
			// The cast to List is checked, but its element type is not, because of erasure.
			// Elements of another type would fail later, inside the delegate, and still land in
			// the catch below.
			List<oracle.communications.inventory.xmlbeans.LogicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			return delegate.createEntity(list);
		} catch (Exception e) {
			// Catching Exception also traps a ClassCastException from the casts above and any
			// runtime failure inside the delegate, so none of them reaches the web-service caller.
			log.error("", e, "createEntity");
		}
		return results;
	}

	/**
	 * Finds entities matching the search criteria through the API delegate.
	 *
	 * @param criteria criteria used to search for entities
	 * @return matching entities
	 */
	@Override
	public List<LogicalDevice> findEntity(SearchCriteriaType criteria) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
					XMLBeansMappingUtils.fromSearchCriteria(criteria);
			return delegate.findEntity(criteriaType);
		} catch (Exception e) {
			log.error("", e, "findEntity");
		}
		return results;
	}

	/**
	 * Finds entities matching the given entity values through the API delegate.
	 *
	 * @param entityType criteria used to search for entities
	 * @return matching entities
	 */
	@Override
	public List<LogicalDevice> findEntity(LogicalDeviceType entityType) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			oracle.communications.inventory.xmlbeans.LogicalDeviceType xmlType =
					(oracle.communications.inventory.xmlbeans.LogicalDeviceType)XMLBeansMappingUtils.fromEntityType(entityType);
			// The converted entity acts as a query-by-example. A null or failing conversion yields
			// the same empty list as a search with no hits.
			return delegate.findEntity(xmlType);
		} catch (Exception e) {
			log.error("", e, "findEntity");
		}
		return results;
	}

	/**
	 * Updates the entities matching the search criteria through the API delegate.
	 *
	 * @param entityType values used to update found entities
	 * @param criteriaType criteria used to search for entities
	 * @return matching entities
	 */
	@Override
	public List<LogicalDevice> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			// entityType is the general EntityType, so this cast throws ClassCastException when
			// the mapper returns another entity kind. The method then returns an empty list
			// without calling the delegate.
			oracle.communications.inventory.xmlbeans.LogicalDeviceType entity =
					(oracle.communications.inventory.xmlbeans.LogicalDeviceType)XMLBeansMappingUtils.fromEntityType(entityType);
			// Both arguments are converted before the delegate is called, so a criteria that
			// cannot be mapped stops the update before the delegate is ever reached.
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria =
					XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
			return delegate.updateEntity(entity,criteria);
		} catch (Exception e) {
			log.error("", e, "updateEntity");
		}
		return results;
	}

	/**
	 * Deletes the entities through the API delegate.
	 * @param entities entities to delete
	 */
	@Override
	public List<LogicalDevice> deleteEntity(List<LogicalDeviceType> entities) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.LogicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			// An empty result here can mean that nothing was deleted or that conversion or
			// deletion failed. Only the log tells them apart.
			return delegate.deleteEntity(list);
		} catch (Exception e) {
			log.error("", e, "deleteEntity");
		}
		return results;
	}

	/**
	 * Deletes the entities matching the search criteria through the API delegate.
	 *
	 * @param criteria criteria for entities to delete
	 */
	@Override
	public List<LogicalDevice> deleteEntity(SearchCriteriaType criteria) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
					XMLBeansMappingUtils.fromSearchCriteria(criteria);
			return delegate.deleteEntity(criteriaType);
		} catch (Exception e) {
			log.error("", e, "deleteEntity");
		}
		return results;
	}

	/**
	 * Reserves the entities through the API delegate.
	 *
	 * @param entities entities to reserve
	 * @param reservation reservation values
	 * @return reserved entities
	 */
	@Override
	public List<LogicalDevice> reserveEntity(List<LogicalDeviceType> entities,
			ResourceReservationType reservation) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.LogicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			// The reservation is converted after the entity list. A failure in either conversion
			// skips the delegate call entirely.
			oracle.communications.inventory.xmlbeans.ResourceReservationType res =
					XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.reserveEntity(list, res);
		} catch (Exception e) {
			log.error("", e, "reserveEntity");
		}
		return results;
	}

	/**
	 * Reserves the entities matching the search criteria through the API delegate.
	 *
	 * @param criteria criteria for entities to reserve
	 * @param reservation reservation values
	 * @return reserved entities
	 */
	@Override
	public List<LogicalDevice> reserveEntity(SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
					XMLBeansMappingUtils.fromSearchCriteria(criteria);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res =
					XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.reserveEntity(criteriaType,res);
		} catch (Exception e) {
			log.error("", e, "reserveEntity");
		}
		return results;
	}

	/**
	 * Unreserves the entities through the API delegate.
	 *
	 * @param entities entities to unreserve
	 * @param reservation reservation values
	 * @return unreserved entities
	 */
	@Override
	public List<LogicalDevice> unreserveEntity(List<LogicalDeviceType> entities,
			ResourceReservationType reservation) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.LogicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res =
					XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.unreserveEntity(list, res);
		} catch (Exception e) {
			log.error("", e, "unreserveEntity");
		}
		return results;
	}

	/**
	 * Unreserves the entities matching the search criteria through the API delegate.
	 *
	 * @param criteria criteria for entities to unreserve
	 * @param reservation reservation values
	 * @return unreserved entities
	 */
	@Override
	public List<LogicalDevice> unreserveEntity(SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
					XMLBeansMappingUtils.fromSearchCriteria(criteria);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res =
					XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.unreserveEntity(criteriaType,res);
		} catch (Exception e) {
			log.error("", e, "unreserveEntity");
		}
		return results;
	}

	/**
	 * Updates the reservation through the API delegate.
	 *
	 * @param entities entities to update reservations
	 * @param reservation reservation values
	 * @return update reserved entities
	 */
	@Override
	public List<LogicalDevice> updateReservation(List<LogicalDeviceType> entities,
			ResourceReservationType reservation) {
		List<LogicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.LogicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res =
					XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.updateReservation(list, res);
		} catch (Exception e) {
			log.error("", e, "updateReservation");
		}
		return results;
	}

	/**
	 * Pairs the source entities with the targets through the API delegate.
	 *
	 * @param sources entities to be paired with targets
	 * @param targets target entities
	 * @return count of entities paired
	 */
	@Override
	public int pairAllEntities(List<LogicalDevice> sources, List<Persistent> targets) {
		// Sources are already API entities, so no mapping is needed. A failing delegate call
		// yields the same 0 as "nothing paired".
		int count = 0;
		try {
			return delegate.pairAllEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, "pairAllEntities");
		}
		return count;
	}

	/**
	 * Associates the source entities with the targets through the API delegate.
	 *
	 * @param sources entities to be associated with targets
	 * @param targets target entities
	 * @return count of entities associated
	 */
	@Override
	public int associateEntities(List<LogicalDevice> sources, List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.associateEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, "associateEntities");
		}
		return count;
	}

	/**
	 * Unpairs the source entities from the targets through the API delegate.
	 *
	 * @param sources entities to be removed from targets
	 * @param targets target entities
	 * @return count of entities removed from each other
	 */
	@Override
	public int unpairAllEntities(List<LogicalDevice> sources, List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.unpairAllEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, "unpairAllEntities");
		}
		return count;
	}

	/**
	 * Disassociates the source entities from the targets through the API delegate.
	 *
	 * @param sources entities to be disassociated with targets
	 * @param targets target entities
	 * @return count of entities disassociated
	 */
	@Override
	public int disassociateEntities(List<LogicalDevice> sources, List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.disassociateEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, "disassociateEntities");
		}
		return count;
	}

	// Unlike the other methods, only ValidationException is caught here. Any other exception
	// from the mapper still propagates to the caller.
	@Override
	public LogicalDeviceType toEntityType(LogicalDevice entity) {
		// This stays null when mapping fails validation, so callers must check for null before
		// using the result.
		LogicalDeviceType type = null;
		try {
			type = MappingUtils.toEntityType(entity);
		} catch (ValidationException ve) {
			// mapping failure yields null
			log.error("", ve, "toEntityType");
		}
		return type;
	}

}
