package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

/**
 * Web-service facade for physical devices. Each method maps sfws types to xmlbeans types and hands
 * them to the API delegate. Every exception from mapping or from the delegate is logged and
 * replaced by an empty list or 0, so no failure from these calls reaches the web-service caller.
 */
@SuppressWarnings({"unused"})
public class PhysicalDeviceDelegate
extends BaseWebServiceDelegate<PhysicalDevice,PhysicalDeviceType>
implements WebServiceEntityDelegate<PhysicalDevice,PhysicalDeviceType>{

	private static Log log = LogFactory.getLog(PhysicalDeviceDelegate.class);
	// The delegate is fetched by the xmlbeans PhysicalDeviceType class and cast when the instance
	// is built. A factory returning another delegate type makes construction fail with
	// ClassCastException.
	private oracle.communications.inventory.api.delegate.PhysicalDeviceDelegate delegate =
			(oracle.communications.inventory.api.delegate.PhysicalDeviceDelegate)EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.PhysicalDeviceType.class);

	/**
	 * Creates the entities through the API delegate.
	 *
	 * @param entities list of entities to be added to persistence
	 * @return created entities
	 */
	@Override
	public List<PhysicalDevice> createEntity(List<PhysicalDeviceType> entities) {
		// This fallback is used only when an exception is caught. A successful call returns the
		// delegate's list directly rather than this one.
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			// Only the List cast is checked at run time. Element types are erased, so elements of
			// the wrong type surface later inside the delegate and are still caught below.
			List<oracle.communications.inventory.xmlbeans.PhysicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			return delegate.createEntity(list);
		} catch (Exception e) {
			// A ClassCastException from the casts and any runtime failure inside the delegate are
			// both absorbed here.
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
	public List<PhysicalDevice> findEntity(SearchCriteriaType criteria) {
		List<PhysicalDevice> results = new ArrayList<>();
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
	public List<PhysicalDevice> findEntity(PhysicalDeviceType entityType) {
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			oracle.communications.inventory.xmlbeans.PhysicalDeviceType xmlType =
					(oracle.communications.inventory.xmlbeans.PhysicalDeviceType)XMLBeansMappingUtils.fromEntityType(entityType);
			// The mapped entity serves as an example to match against. If it cannot be mapped, the
			// result is an empty list, the same as no matches.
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
	public List<PhysicalDevice> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			// The mapper takes a general EntityType, so a result of another kind fails this cast.
			// The method then returns an empty list and the delegate is never called.
			oracle.communications.inventory.xmlbeans.PhysicalDeviceType entity =
					(oracle.communications.inventory.xmlbeans.PhysicalDeviceType)XMLBeansMappingUtils.fromEntityType(entityType);
			// Criteria are mapped before the delegate call, so an unmappable criteria returns
			// early with an empty list.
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
	public List<PhysicalDevice> deleteEntity(List<PhysicalDeviceType> entities) {
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.PhysicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			// An empty list here cannot be told apart from a failed conversion or a failed delete
			// except through the log.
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
	public List<PhysicalDevice> deleteEntity(SearchCriteriaType criteria) {
		List<PhysicalDevice> results = new ArrayList<>();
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
	public List<PhysicalDevice> reserveEntity(List<PhysicalDeviceType> entities,
			ResourceReservationType reservation) {
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.PhysicalDeviceType> list =
					(List)XMLBeansMappingUtils.fromEntityType(entities);
			// Entities are mapped first, then the reservation. If either step throws, the delegate
			// is not called.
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
	public List<PhysicalDevice> reserveEntity(SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		List<PhysicalDevice> results = new ArrayList<>();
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
	public List<PhysicalDevice> unreserveEntity(List<PhysicalDeviceType> entities,
			ResourceReservationType reservation) {
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.PhysicalDeviceType> list =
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
	public List<PhysicalDevice> unreserveEntity(SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		List<PhysicalDevice> results = new ArrayList<>();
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
	public List<PhysicalDevice> updateReservation(List<PhysicalDeviceType> entities,
			ResourceReservationType reservation) {
		List<PhysicalDevice> results = new ArrayList<>();
		try {
			List<oracle.communications.inventory.xmlbeans.PhysicalDeviceType> list =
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
	public int pairAllEntities(List<PhysicalDevice> sources, List<Persistent> targets) {
		// The arguments are API entities already and are passed through unmapped. 0 is returned
		// both when nothing is paired and when the delegate throws.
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
	public int associateEntities(List<PhysicalDevice> sources, List<Persistent> targets) {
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
	public int unpairAllEntities(List<PhysicalDevice> sources, List<Persistent> targets) {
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
	public int disassociateEntities(List<PhysicalDevice> sources, List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.disassociateEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, "disassociateEntities");
		}
		return count;
	}

	// Only ValidationException is caught here. Other exceptions from the mapper still reach the
	// caller, unlike in the methods above.
	@Override
	public PhysicalDeviceType toEntityType(PhysicalDevice entity) {
		// The result remains null after a validation failure, so callers must handle a null
		// result.
		PhysicalDeviceType type = null;
		try {
			type = MappingUtils.toEntityType(entity);
		} catch (ValidationException ve) {
			// mapping failure yields null
			log.error("", ve, "toEntityType");
		}
		return type;
	}

}
