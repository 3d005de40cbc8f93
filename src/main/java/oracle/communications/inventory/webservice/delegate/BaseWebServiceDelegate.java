/*
 * Abstract base that turns web-service request objects into calls on per-entity hooks for create,
 * find, update, delete, reserve, unreserve, reservation update, associate, disassociate, import
 * and export, then maps the resulting persistent entities back into web-service entity types
 * through toEntityType. Subclasses supply the create, find, update, delete and pairing hooks,
 * while the reserve, unreserve and list-based reservation-update hooks default to logging "not
 * supported" and returning an empty list. Errors are logged, and later steps such as group
 * assignment, result mapping, association and reservation persistence run only while FeedbackUtils
 * or the user environment reports no errors. Association requests resolve sources and targets
 * through findEntities, which hands each side to whichever delegate WebServiceDelegateFactory
 * returns for that side's entity type.
 */
package oracle.communications.inventory.webservice.delegate;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.common.EntityUtils;
import oracle.communications.inventory.api.common.RowLockManager;
import oracle.communications.inventory.api.consumer.ConsumerManager;
import oracle.communications.inventory.api.consumer.ReservationManager;
import oracle.communications.inventory.api.delegate.BaseEntityDelegate;
import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.delegate.LogicalDeviceAccountDelegate;
import oracle.communications.inventory.api.delegate.LogicalDeviceDelegate;
import oracle.communications.inventory.api.delegate.PhysicalDeviceDelegate;
import oracle.communications.inventory.api.delegate.TelephoneNumberDelegate;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.importexport.impl.EntityImportExportManagerImpl;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.AssociationTypeEnum;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.adapter.common.FeedbackUtils;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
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
import oracle.communications.inventory.webservice.nsrm.ReserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.SourceEntities;
import oracle.communications.inventory.webservice.nsrm.TargetEntities;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationResponseType;
import oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType;
import oracle.communications.inventory.xmlbeans.LogicalDeviceType;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;
import oracle.communications.inventory.xmlbeans.TelephoneNumberType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;

/*
 *  This is the base Web Service Delegate class. For every web service being modeled,
 *  we have a delegate which will have implementation of all the web service operation.
 * 
 */

public abstract class BaseWebServiceDelegate<T extends Persistent, E extends EntityType>
		implements WebServiceEntityDelegate<T, E> {

	/**
	 * Shared static logger; every error path in this class reports through it, always with an
	 * empty string as the first argument.
	 */
	private static Log log = LogFactory
			.getLog(BaseWebServiceDelegate.class);

	public BaseWebServiceDelegate() {
	}

	/*
	 * Create a new entity.
	 */
	@Override
	public CreateEntityResponseType createEntity(
			CreateEntityRequestType request) {
		CreateEntityResponseType response = new CreateEntityResponseType();
		EntityType[] entities = request.getEntity();
		// A missing entity array is treated as empty, so no subclass call is made and the response
		// carries a zero-length entity array.
		if (entities == null) {
			entities = new EntityType[0];
		}

		// Raw cast because the request array is typed as EntityType rather than E; Arrays.asList
		// gives a fixed-size list backed by that array.
		List<E> list = (List) Arrays.asList(entities);
		List<E> results = new ArrayList<E>();
		List<T> newEntities = new ArrayList<T>();
		if (!Utils.isEmpty(entities)) {
			newEntities = createEntity(list);
			// Group assignment runs only when creation raised no errors and the request names an
			// inventory group.
			if (!FeedbackUtils.hasErrors() && request.getInventoryGroup() != null) {
				try {
					// The web-service group is converted to its xmlbeans form and looked up; a
					// null result means no such group, which is logged while the entities just
					// created stay in place.
					InventoryGroup group = EntityUtils.getInventoryGroup(XMLBeansMappingUtils.fromInventoryGroup(request.getInventoryGroup()));
					if (group == null) {
						log.error("",
								"Inventory Group does not exists. Creation cannot be completed.");
					} else {
						List<GroupEnabled> groupedEntities = new ArrayList<GroupEnabled>();

						// GroupEnabled entities are gathered for one batch association,
						// GeographicPlace entities are attached one at a time with
						// associateToPlace, and any other kind is left ungrouped.
						for (Persistent p : newEntities) {
							if (p instanceof GroupEnabled) {
								groupedEntities.add((GroupEnabled) p);
							} else if (p instanceof GeographicPlace) {
								EntityUtils.associateToPlace((GeographicPlace) p, group);
							}
						}
						if (!Utils.isEmpty(groupedEntities)) {
							EntityUtils.associateToInventoryGroup(group, groupedEntities);
						}
					}
				} catch (Exception e){
					log.error("", e, "createEntity");
				}
			}
			// Errors are checked again because grouping may have added some; if any exist the
			// response has an empty entity array even when entities were created.
			if (!FeedbackUtils.hasErrors()) {
				results = toEntityType(newEntities);
			}
		}
		response.setEntity(results
				.toArray(new EntityType[results.size()]));
		return response;
	}

	/*
	 * Find / Search for an entity by entity type or by searching for entity
	 * criteria.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public FindEntityResponseType findEntity(FindEntityRequestType request) {
		FindEntityResponseType response = new FindEntityResponseType();
		SearchCriteriaType criteria = request.getCriteria();
		List<T> list = null;
		
		// Criteria take precedence over an entity; if the request has neither, the error is logged
		// and list stays null when handed to toEntityType.
		if (criteria != null) {
			list = findEntity(criteria);
		} else if (request.getEntity() != null) {
			E e = (E) request.getEntity();
			list = findEntity(e);

		} else {
			log.error("", "Invalid findEntity Request.");
		}
		List<E> entities = toEntityType(list);
		response.setEntity(entities
				.toArray(new EntityType[entities.size()]));

		return response;
	}

	/*
	 * Update an existing entity for the matching search criteria.
	 */
	@Override
	public UpdateEntityResponseType updateEntity(
			UpdateEntityRequestType request) {
		// Update requires entity details, while the search criteria are passed through unchecked
		// and may be null; results are mapped only when the subclass raised no errors.
		UpdateEntityResponseType response = new UpdateEntityResponseType();
		EntityType entity = request.getEntityDetails();
		SearchCriteriaType criteriaType = request.getEntitySearchCriteria();
		List<E> results = new ArrayList<E>();
		List<T> newEntities = new ArrayList<T>();

		if (entity == null) {
			log.error("", "Entity is null");
		} else {
			newEntities = updateEntity(entity, criteriaType);
			if (!FeedbackUtils.hasErrors()) {
				results = toEntityType(newEntities);
			}
		}

		response.setEntity(results
				.toArray(new EntityType[results.size()]));

		return response;
	}

	/*
	 * Delete entity by entity type or by searching for entity.
	 */
	@Override
	public DeleteEntityResponseType deleteEntity(
			DeleteEntityRequestType request) {
		DeleteEntityResponseType response = new DeleteEntityResponseType();
		List<T> list = new ArrayList<T>();

		// A single-element array is built so the list-based deleteEntity hook can be reused for
		// one entity; without an entity the criteria path is used, with whatever criteria the
		// request holds.
		EntityType[] entities = new EntityType[1];
		EntityType entity = request.getEntity();
		if (entity != null) {
			entities[0] = entity;
			List<E> targetEntities = (List) Arrays.asList(entities);
			if (!Utils.isEmpty(targetEntities)) {
				list = deleteEntity(targetEntities);
			}
		} else {
			SearchCriteriaType criteria = request.getCriteria();
			list = deleteEntity(criteria);
		}

		// The deleted entities are mapped, but the response is returned without any entity set on
		// it.
		toEntityType(list);

		return response;
	}

	/*
	 * Reserve an existing entity either by entity type or by search criteria.
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public ReserveEntityResponseType reserveEntity(
			ReserveEntityRequestType request) {
		ReserveEntityResponseType response = new ReserveEntityResponseType();
		List<T> list = new ArrayList<T>();

		// Only the first element of either array is consulted: the first resource entity if there
		// is one, otherwise the first search criteria.
		EntityType[] resourceEntities = request.getResourceEntities();
		EntityType entity = Utils.isEmpty(resourceEntities) ? null : resourceEntities[0];
		if (entity != null) {
			// Raw list so the EntityType from the request can be passed where List<E> is expected.
			List entities = new ArrayList(1);
			entities.add(entity);
			list = reserveEntity(entities, request.getReservation());
		} else {
			SearchCriteriaType[] criterias = request.getResourceCriteria();
			SearchCriteriaType criteria = criterias[0];
			list = reserveEntity(criteria, request.getReservation());
		}

		// The reservation is read back only for the first reserved entity, which must be a
		// ConsumableResource for this cast to succeed.
		if (!Utils.isEmpty(list)) {
			ConsumableResource consumableResource = (ConsumableResource) list.get(0);
			ConsumerManager consumerManager = PersistenceHelper
					.makeConsumerManager();
			ResourceReservationType reservationType = null;
			try {
				// The transaction is flushed before the consumers of the resource are queried.
				consumerManager.flushTransaction();
				Collection<Consumer> consumers = consumerManager
						.getConsumers(consumableResource);
				// The first consumer that is a Reservation is mapped and the loop stops; if none
				// is found, reservationType stays null.
				for (Consumer consumer : consumers) {
					if (consumer instanceof Reservation) {
						Reservation reservation = (Reservation) consumer;
						reservationType = MappingUtils.toEntityType(reservation);
						break;
					}
				}
			} catch (ValidationException ve) {
				// A validation failure is only logged; the entities are still returned, with a
				// null reservation.
				log.error("", ve.getMessage());
			}

			List<E> results = toEntityType(list);
			response.setReservation(reservationType);
			response.setEntity(results
					.toArray(new EntityType[results.size()]));
		}
		return response;
	}

	/*
	 * Unreserve an existing entity either by entity type or by search criteria.
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public UnreserveEntityResponseType unreserveEntity(
			UnreserveEntityRequestType request) {
		UnreserveEntityResponseType response = new UnreserveEntityResponseType();
		List<T> list = new ArrayList<T>();

		EntityType[] resourceEntities = request.getResourceEntities();
		// Same selection as reserveEntity: the first resource entity if present, otherwise the
		// first search criteria.
		EntityType entity = Utils.isEmpty(resourceEntities) ? null : resourceEntities[0];
		if (entity != null) {
			List entities = new ArrayList(1);
			entities.add(entity);
			list = unreserveEntity(entities, request.getReservation());
		} else {
			SearchCriteriaType[] criterias = request.getResourceCriteria();
			SearchCriteriaType criteria = criterias[0];
			
			list = unreserveEntity(criteria, request.getReservation());
		}

		// The unreserved entities are mapped, but the response is returned without them.
		toEntityType(list);

		return response;
	}

	/*
	 * Update reservation.
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	public UpdateReservationResponseType updateReservation(
			UpdateReservationRequestType request) {
		UpdateReservationResponseType response = new UpdateReservationResponseType();
		List<Reservation> list = new ArrayList<Reservation>();
		request.getReservation();
		// Routes to the single-reservation overload below; the returned list is not copied into
		// the response.
		list = updateReservation(request.getReservation());

		return response;
	}

	/*
	 * Associate or pair an entity. AssociationType indicate the operation type
	 * i.e associate or pair.
	 */
	@Override
	public AssociateEntityResponseType associateEntity(
			AssociateEntityRequestType request) {
		AssociateEntityResponseType response = new AssociateEntityResponseType();
		int count = 0;

		// Both sides are resolved through findEntities, so targets may be of a different entity
		// type than this delegate's T.
		List<T> sources = findEntities(request.getSourceEntities());
		List<Persistent> targets = findEntities(request.getTargetEntities());
		if (Utils.isEmpty(sources)) {
			log.error("","Source entities not found to create association.");
		}
		if (Utils.isEmpty(targets)) {
			log.error("", "Target entities not found to create association.");
		}

		// Association runs only when the user environment holds no errors, which includes the "not
		// found" errors logged just above.
		if (!UserEnvironmentFactory.getUserEnvironment().hasErrors()) {
			// An association type other than pair or associate leaves count at zero.
			if (AssociationTypeEnum.pair
					.equals(request.getAssociationType())) {
				count += pairAllEntities(sources, targets);
			} else if (AssociationTypeEnum.associate.equals(request
					.getAssociationType())) {
				count += associateEntities(sources, targets);
			}
		}
		
		// Rows locked by a side's search criteria are released after the association, even when
		// the association itself was skipped.
		RowLockManager rlMgr = PersistenceHelper.makeRowLockManager();
		try {
			if(request.getSourceEntities() != null && request.getSourceEntities().getCriteria() != null 
					&& request.getSourceEntities().getCriteria().getLock() != null){
				// Sources are copied into a Collection<Persistent> because List<T> cannot be
				// passed where that type is expected.
				Collection<Persistent> lockedSources = new ArrayList<Persistent>(sources);
				rlMgr.releaseLock(lockedSources);
			}
			if(request.getTargetEntities() != null && request.getTargetEntities().getCriteria() != null 
					&& request.getTargetEntities().getCriteria().getLock() != null){
				rlMgr.releaseLock(targets);
			}
		} catch (ValidationException ve) {			
				// A failure to release locks is only logged; the count is still returned.
				log.error("", ve," reserveResource"); 
		}
		

		response.setCount(count);

		return response;
	}

	/*
	 * Disassociate or unpair an entity. AssociationType indicate the operation
	 * type i.e associate or pair.
	 */
	@Override
	public DisassociateEntityResponseType disassociateEntity(
			DisassociateEntityRequestType request) {
		DisassociateEntityResponseType response = new DisassociateEntityResponseType();
		int count = 0;
		
		// The lock option is cleared on both criteria before searching, so these lookups do not
		// take the locks that associateEntity takes and later releases; hence no release step
		// follows here.
		if(request.getSourceEntities() != null && request.getSourceEntities().getCriteria() != null){
			request.getSourceEntities().getCriteria().setLock(null);
		}
		
		if(request.getTargetEntities() != null && request.getTargetEntities().getCriteria() != null){
			request.getTargetEntities().getCriteria().setLock(null);
		}
		
		List<T> sources = findEntities(request.getSourceEntities());
		List<Persistent> targets = findEntities(request.getTargetEntities());

		if (Utils.isEmpty(sources)) {
			log.error("",
					"Source entities not found to delete association.");
		}
		if (Utils.isEmpty(targets)) {
			log.error("",
					"Target entities not found to delete association.");
		}

		// As in associateEntity, the unpair or disassociate hook runs only when no errors have
		// been recorded, and an unknown association type yields a count of zero.
		if (!UserEnvironmentFactory.getUserEnvironment().hasErrors()) {
			if (AssociationTypeEnum.pair.equals(request
					.getAssociationType())) {
				count += unpairAllEntities(sources, targets);
			} else if (AssociationTypeEnum.associate.equals(request
					.getAssociationType())) {
				count += disassociateEntities(sources, targets);
			}
		}
		response.setCount(count);

		return response;
	}

	/*
	 * Find entities based on Source Entity type.
	 */
	@SuppressWarnings("unchecked")
	protected List<T> findEntities(SourceEntities source) {
		EntityType[] entities = null;
		EntityType entityType = null;
		
		// Without criteria, the source's single entity becomes a one-element array so the lookup
		// goes by entity; with criteria, the array stays null and the lookup goes by criteria.
		if (source != null) {
			
			SearchCriteriaType searchCriteriaType = source.getCriteria();
			if (searchCriteriaType == null) {
				entityType = source.getEntity();
				entities = new EntityType[1];
				entities[0] = entityType;
			} else {
				entityType = searchCriteriaType.getEntityType();
			}
			
			// Unchecked cast of the List<Persistent> to List<T>; the element types are not checked
			// here.
			return (List<T>) findEntities(entityType,
					entities, searchCriteriaType);
		} else {
			// A null source is logged and an empty list is returned.
			log.error("",
					"Invalid source entities criteria");
		}

		return new ArrayList<T>();

	}

	/*
	 * Find entities based on target Entity type.
	 */
	protected List<Persistent> findEntities(TargetEntities target) {
		EntityType[] entities = null;
		EntityType entityType = null;
		// Mirrors the source version: a one-element array from the target's entity when there are
		// no criteria, otherwise the criteria's entity type with a null array.
		if (target != null) {
			SearchCriteriaType searchCriteriaType = target.getCriteria();
			if (searchCriteriaType == null) {
				entityType = target.getEntity();
				entities = new EntityType[1];
				entities[0] = entityType;
			} else {
				entityType = searchCriteriaType.getEntityType();
			}

			return findEntities(entityType, entities,
					searchCriteriaType);

		} else {
			log.error("",
					"Invalid target entities criteria");
		}

		return new ArrayList<Persistent>();

	}

	/**
	 * The delegate is chosen by entity type, so each side is found by its own delegate. For
	 * example, a source given by entity yields a one-element array and one findEntity(type) call,
	 * while a source given by criteria yields a null array and one findEntity(criteria) call. A
	 * null entity type or an unknown delegate gives an empty list.
	 */
	protected List<Persistent> findEntities(EntityType entityType,
			EntityType[] entities, SearchCriteriaType criteriaType) {
		List<Persistent> sources = new ArrayList<Persistent>();

		if (entityType != null) {
			WebServiceDelegate delegate = WebServiceDelegateFactory
					.getWebServiceDelegate(entityType);
			if (delegate != null) {

				// Each entity in the array is looked up separately and all matches are appended,
				// so duplicates across lookups are kept.
				if (!Utils.isEmpty(entities)) {
					for (EntityType type : entities) {
						sources.addAll(((WebServiceEntityDelegate) delegate)
								.findEntity(type));
					}

				} else {
					sources.addAll(((WebServiceEntityDelegate) delegate)
							.findEntity(criteriaType));
				}

			}
		}

		return sources;
	}

	/**
	 * Subclass hook: persists the given web-service entities and returns the new persistent
	 * entities.
	 */
	public abstract List<T> createEntity(List<E> entity);

	@Override
	public abstract List<T> findEntity(SearchCriteriaType criteria);

	@Override
	public abstract List<T> findEntity(E entity);

	public abstract List<T> updateEntity(EntityType details,
			SearchCriteriaType criteria);

	public abstract List<T> deleteEntity(List<E> entity);

	public abstract List<T> deleteEntity(
			SearchCriteriaType criteria);

	/**
	 * Default hook: logs that the concrete class, named by its simple class name, does not support
	 * reservation, and returns an empty list, so reserveEntity sets nothing on its response.
	 */
	public List<T> reserveEntity(List<E> entity,
			ResourceReservationType reservation) {
		log.error("", "reserveEntity is not supported by "
				+ this.getClass().getSimpleName());
		List<T> list = new ArrayList<T>();

		return list;
	}

	public List<T> reserveEntity(SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		log.error("", "reserveEntity is not supported by "
				+ this.getClass().getSimpleName());
		List<T> list = new ArrayList<T>();

		return list;
	}

	/**
	 * Default hook: logs that unreservation is unsupported by the concrete class and returns an
	 * empty list.
	 */
	public List<T> unreserveEntity(List<E> entity,
			ResourceReservationType reservation) {
		log.error("", "unreserveEntity is not supported by "
				+ this.getClass().getSimpleName());
		List<T> list = new ArrayList<T>();

		return list;
	}

	public List<T> unreserveEntity(
			SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		log.error("", "unreserveEntity is not supported by "
				+ this.getClass().getSimpleName());
		List<T> list = new ArrayList<T>();

		return list;
	}

	/**
	 * Default list-based update hook; updateReservation(request) calls the single-reservation
	 * overload instead, not this one.
	 */
	public List<T> updateReservation(List<E> entity,
			ResourceReservationType reservation) {
		log.error("", "updateReservation is not supported by "
				+ this.getClass().getSimpleName());
		List<T> list = new ArrayList<T>();

		return list;
	}

	public List<Reservation> updateReservation(ResourceReservationType reservation) {
		
		List<Reservation> list = new ArrayList<Reservation>();
		try {
			
			oracle.communications.inventory.xmlbeans.ResourceReservationType resType = 
					XMLBeansMappingUtils.fromReservation(reservation);
		
			// A request without a reservation updates nothing and returns an empty list.
			if (resType==null)
				return list; //if we aren't updating anything

			long reservationNumber = resType.getReservationNumber(); //dont need other fields
			// A reservation number of 0 is rejected, and null is returned here instead of a list.
			if (reservationNumber==0) {
				log.error("","reservationNumber has to be specified");
				return null;
			}

			//for cross checks
			String reservedFor=resType.getReservedFor();
			String reservedForType = null;
			// reservedForType is kept as a string so it can be compared with the stored value's
			// string form below.
			if (resType.getReservedForType()!=null) {
				reservedForType=resType.getReservedForType().toString();
			}
			//end cross checks

			oracle.communications.inventory.xmlbeans.ResourceReservationType  resTypeLookup  = oracle.communications.inventory.xmlbeans.ResourceReservationType.Factory.newInstance();
			resTypeLookup.setReservationNumber(reservationNumber);
			
			// The lookup uses only the reservation number; the other request fields are applied as
			// updates, not used as filters.
			List<Reservation> reservations = BaseEntityDelegate.findReservations(resTypeLookup, null, null); 

			if (!Utils.isEmpty(reservations)) {

				ReservationManager resmgr = PersistenceHelper.makeReservationManager();
				for (Reservation res: reservations) {
					
					// A stored reservedFor must equal the requested one. For example, a stored
					// value "A" with a requested value "B", or with no requested value, fails the
					// check. A stored null skips the check. On a mismatch the loop stops, leaving
					// later reservations unchanged.
					if (res.getReservedFor()!=null && !res.getReservedFor().equals(reservedFor)) { 
						log.error("","Unable to update reservation because of invalid reservedFor information");
						break;
					}
					if (res.getReservedForType()!=null && !res.getReservedForType().toString().equals(reservedForType)) {
						log.error("","Unable to update reservation because of invalid reservedForType Info");
						break;
					}

					//passes cross checks. Do updates
					if (resType.getReason() != null)
						res.setReason(resType.getReason());
					if (resType.getReservationType() != null)
						res.setReservationType(ReservationType.getEnum(resType.getReservationType().toString()));
					if (resType.getReservedForType() != null)
						res.setReservedForType(ReservedForType.getEnum(resType.getReservedForType().toString()));
					// An update without an expiry date clears any expiry the reservation already
					// had.
					if (resType.getExpiryDate() != null&& resType.getExpiryDate().getTime() != null)
						res.setExpiry(resType.getExpiryDate().getTime());
					else
						res.setExpiry(null);
					
					
				}//for (Reservation res: reservations) {

				// The changes are persisted only when the user environment reports no errors, such
				// as a failed cross-check.
				if (!UserEnvironmentFactory.getUserEnvironment().hasErrors()) {

					resmgr.updateReservation(reservations);
				}

			}//if (!Utils.isEmpty(reservations))


			else { 
				log.error("","No Reservations found with ID ", resType.getReservationNumber());
			}
			// The found reservations are returned whether or not the update was persisted.
			list.addAll(reservations);

		} //try
		catch (Exception e) {
			// Any exception is logged through its string form, and whatever the list holds at that
			// point is returned.
			log.error("", e.toString(), "updateReservation.");
		}

		return list;
	}

	@Override
	public ImportEntityResponseType importEntity(String filename,
			InputStream stream) {
		ImportEntityResponseType response = new ImportEntityResponseType();
		
		// Import is handed to the import/export manager, and the response carries the count that
		// manager returns.
		EntityImportExportManagerImpl mgr = new EntityImportExportManagerImpl();
		int count = mgr.importEntities(filename, stream);
		response.setCount(count);
		
		return response;
	}

	@Override
	public OutputStream exportEntity(
			ExportEntityRequestType exportEntityRequest) {
		@SuppressWarnings("unused")
		List<T> list = new ArrayList<T>();
		SearchCriteriaType searchCriterias[] = exportEntityRequest.getCriteria();
		Collection<oracle.communications.inventory.xmlbeans.SearchCriteriaType> xmlbeansSearchCriterias = new ArrayList<oracle.communications.inventory.xmlbeans.SearchCriteriaType>();
		Collection<InventorySearchCriteria> exportSearchCriterias = new ArrayList<InventorySearchCriteria>();
		
		// Each criteria entry is converted to its xmlbeans form and then to an
		// InventorySearchCriteria by the core delegate matching its entity type.
		for (SearchCriteriaType searchCriteria : searchCriterias) {
			try {
				
				oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(searchCriteria);
				xmlbeansSearchCriterias.add(criteriaType);
				EntityType entityType = searchCriteria.getEntityType();
				
				// The match is made on the entity type's simple class name, ignoring case; logical
				// device, logical device account, physical device and telephone number are the
				// four types handled.
				if (entityType.getClass().getSimpleName().equalsIgnoreCase("logicalDevicetype")) {
					LogicalDeviceDelegate delegate= (LogicalDeviceDelegate)EntityDelegateFactory.getEntityDelegate(LogicalDeviceType.class);
					exportSearchCriterias.add(delegate.getSearchCriteria(criteriaType));
				}
				else if (entityType.getClass().getSimpleName().equalsIgnoreCase("logicaldeviceaccounttype")) {
					LogicalDeviceAccountDelegate delegate = (LogicalDeviceAccountDelegate )EntityDelegateFactory.getEntityDelegate(LogicalDeviceAccountType.class);
					exportSearchCriterias.add(delegate.getSearchCriteria(criteriaType));
				} 
				else if (entityType.getClass().getSimpleName().equalsIgnoreCase("physicaldevicetype")) {
					PhysicalDeviceDelegate delegate= (PhysicalDeviceDelegate)EntityDelegateFactory.getEntityDelegate(PhysicalDeviceType.class);
					exportSearchCriterias.add(delegate.getSearchCriteria(criteriaType));
				} 
				else if (entityType.getClass().getSimpleName().equalsIgnoreCase("telephonenumbertype")) {
					TelephoneNumberDelegate delegate=(TelephoneNumberDelegate)EntityDelegateFactory.getEntityDelegate(TelephoneNumberType.class);
					exportSearchCriterias.add(delegate.getSearchCriteria(criteriaType));
				}
				else {
					log.error("", "Export not supported for ", entityType.getClass().getSimpleName());
				}
			} catch (Exception e) {
				e.printStackTrace();
				log.error("", e, "exportEntity");
			}
		}
		// All criteria collected above are exported together into the one output stream that is
		// returned.
		EntityImportExportManagerImpl ieMgr = new EntityImportExportManagerImpl();
		return ieMgr.exportEntityData(exportSearchCriterias);
	}

	public abstract int pairAllEntities(List<T> sources,
			List<Persistent> targets);

	public abstract int associateEntities(List<T> sources,
			List<Persistent> targets);

	public abstract int unpairAllEntities(List<T> sources,
			List<Persistent> targets);

	public abstract int disassociateEntities(List<T> sources,
			List<Persistent> targets);

	public List<E> toEntityType(List<T> entities) {
		List<E> types = new ArrayList<E>();
		E type = null;

		// Null entities are skipped, but an entity whose mapping fails still adds a null entry.
		// For example, three entities with one null and one failing mapping give a list of two
		// elements, one of them null.
		if (!Utils.isEmpty(entities)) {
			for (T entity : entities) {
				if (entity != null) {
					type = toEntityType(entity);
					types.add(type);
				}
			}
		}
		return types;
	}

	/**
	 * Maps a single entity through MappingUtils with an unchecked cast to E; a null entity or a
	 * ValidationException yields null, and the exception is logged.
	 */
	public E toEntityType(T entity) {
		E type = null;
		try {
			if (entity != null) {
				type = (E) MappingUtils.toEntityType(entity);
			}
		} catch (ValidationException ve) {
			log.error("", ve);
		}
		return type;
	}

}
