/*
 * Turns reservation web-service requests into calls on the API reservation delegate and builds the
 * response from what that delegate returns. Each request method copies the request's arrays into
 * lists and calls the matching list overload. That overload converts the web types to XMLBeans
 * types and calls ReservationDelegateImpl. The request method then flushes the transaction and
 * looks up the consumers of the first returned resource. It maps the first Reservation found among
 * them, and the returned objects, into the response. Errors are logged rather than thrown, so a
 * failed call returns a response whose fields are unset or empty.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.consumer.ConsumerManager;
import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.delegate.ReservationDelegateImpl;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.adapter.common.FeedbackUtils;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationResponseType;
import oracle.communications.inventory.xmlbeans.ResourceReservationType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;

/**
 * This class delegates the Entity Specific Resource Reservation Web Service operations
 * 
 */

public class ReservationDelegate implements WebServiceDelegate {
	
	/**
	 * One static logger shared by every instance; errors are logged through it with an empty
	 * message key and the exception or text as arguments.
	 */
	private static Log log = LogFactory.getLog(ReservationDelegate.class);
	/**
	 * Set once in the constructor and used by all three list overloads; each web-service call is
	 * forwarded through this one API delegate.
	 */
	private ReservationDelegateImpl delegate;
	
	
	public ReservationDelegate() {
		// The factory is looked up with the XMLBeans reservation class, and the result is cast to
		// ReservationDelegateImpl, so construction fails with a ClassCastException if the factory
		// returns another type.
		delegate = (ReservationDelegateImpl) EntityDelegateFactory
				.getEntityDelegate(ResourceReservationType.class);
	}
	
	/**
	 * 	Reserves an entity based on the criteria passed
	 * 
	 * @return ReserveEntityResponseType
	 */
	public ReserveEntityResponseType reserveEntity(ReserveEntityRequestType request) {
		// A response is returned even on failure; if the API call yields nothing, neither
		// reservation nor entities are set on it.
		ReserveEntityResponseType response = new ReserveEntityResponseType();
		List<Persistent> list = new ArrayList<Persistent>();
		List<EntityType> results = new ArrayList<EntityType>();
		try {
			EntityType[] entities = request.getResourceEntities();
			SearchCriteriaType[] allCriterias = request.getResourceCriteria();
			List<EntityType> entityList = new ArrayList<EntityType>();
			List<SearchCriteriaType> searchCriteriaList = new ArrayList<SearchCriteriaType>();
			// Null arrays from the request become empty lists, so the overload gets lists to loop
			// over instead of null.
			if (entities != null) {
				for (EntityType entity : entities) {
					entityList.add(entity);
				}
			}
			if (allCriterias != null) {
				for (SearchCriteriaType searchCriteriaType : allCriterias) {
					searchCriteriaList.add(searchCriteriaType);
				}
			}
			// Unlike the unreserve and update paths, the request's reservation is passed on
			// without a null check.
			list = reserveEntity(entityList, searchCriteriaList, request.getReservation());
			if (!Utils.isEmpty(list)) {
				// Only the first returned object is used to find the reservation, and it must be a
				// ConsumableResource or the cast throws.
				ConsumableResource consumableResource = (ConsumableResource) list.get(0);
				ConsumerManager consumerManager = PersistenceHelper
						.makeConsumerManager();
				oracle.communications.inventory.sfws.configuration.ResourceReservationType reservationType = null;
				try {
					// Pending changes are flushed before the consumers are queried, so the lookup
					// runs against the state the reservation call just produced.
					consumerManager.flushTransaction();
					Collection<Consumer> consumers = consumerManager
							.getConsumers(consumableResource);
					// The loop stops at the first consumer that is a Reservation; if there is
					// none, reservationType stays null and a null reservation is set on the
					// response.
					for (Consumer consumer : consumers) {
						if (consumer instanceof Reservation) {
							Reservation reservation = (Reservation) consumer;
							reservationType = MappingUtils.toEntityType(reservation);
							break;
						}
					}
				} catch (ValidationException ve) {
					log.error("", ve.getMessage());
				}

				// The entities are mapped only when no feedback errors were recorded; otherwise
				// results stays empty and an empty array is set.
				if (!FeedbackUtils.hasErrors()) {
					results = toEntityType(list);
				}
				response.setReservation(reservationType);
				response.setEntity(results.toArray(new EntityType[results.size()]));
			}
		} catch (ValidationException e) {
			log.error("", e, "reserveEntity");
		}
		return response;
	}
	
	/**
	 * 	Unreserves an entity based on the criteria passed
	 * 
	 * @return UnreserveEntityResponseType
	 */
	public UnreserveEntityResponseType unreserveEntity(UnreserveEntityRequestType request) {
		UnreserveEntityResponseType response = new UnreserveEntityResponseType();
		List<Persistent> list= new ArrayList<Persistent>();
		List<EntityType> results = new ArrayList<EntityType>();
		try {
			List<EntityType> entityList = new ArrayList<EntityType>();
			List<SearchCriteriaType> searchCriteriaList = new ArrayList<SearchCriteriaType>();
			EntityType[] entities = request.getResourceEntities();
			SearchCriteriaType[] allCriterias = request.getResourceCriteria();
			if (entities != null) {
				for (EntityType entity : entities) {
					entityList.add(entity);
				}
			}
			if (allCriterias != null) {
				for (SearchCriteriaType searchCriteriaType : allCriterias) {
					searchCriteriaList.add(searchCriteriaType);
				}
			}
			
			 // A missing reservation is rejected before any API call; the exception is caught
			 // below, so the caller gets a response with nothing set.
			 if(request.getReservation() == null){
					log.error("","Invalid Request,Reservation Details are missing in the requeat");
					throw new ValidationException("Invalid Request,Reservation Details are missing in the requeat");
			 }
				
			list = unreserveEntity(entityList,searchCriteriaList,request.getReservation());

			if (!Utils.isEmpty(list)) {
				
				// As in reserveEntity, only the first returned object is checked for consumers and
				// must be a ConsumableResource.
				ConsumableResource consumableResource = (ConsumableResource) list.get(0);
				
				ConsumerManager consumerManager = PersistenceHelper
						.makeConsumerManager();
				oracle.communications.inventory.sfws.configuration.ResourceReservationType reservationType = null;
				try {
					consumerManager.flushTransaction();
					Collection<Consumer> consumers = consumerManager
							.getConsumers(consumableResource);
					for (Consumer consumer : consumers) {
						if (consumer instanceof Reservation) {
							Reservation reservation = (Reservation) consumer;
							reservationType = MappingUtils.toEntityType(reservation);
							break;
						}
					}
				} catch (ValidationException ve) {
					log.error("", ve.getMessage());
				}
				if (!FeedbackUtils.hasErrors()) {
					results = toEntityType(list);
				}
			// The entity array is set only when the API call returned something; otherwise the
			// response's entity field is left untouched.
			response.setEntity(results.toArray(new EntityType[results.size()]));
			}
		
			// The response echoes the reservation from the request, and this step also runs when
			// the unreserve returned nothing.
			response.setReservation(request.getReservation());
		} catch (ValidationException e) {
			log.error("", e, "unreserveEntity");
		}
		return response;
	}
	
	/**
	 * 	Update the reservation passed based on the criteria
	 * 
	 * @return UpdateReservationResponseType
	 */
	public UpdateReservationResponseType updateReservation(UpdateReservationRequestType request) {
		UpdateReservationResponseType response = new UpdateReservationResponseType(); 
		List<Persistent> list= new ArrayList<Persistent>();
		
		try{
			List<EntityType> entityList = new ArrayList<EntityType>();
			List<SearchCriteriaType> searchCriteriaList = new ArrayList<SearchCriteriaType>();
			// This request carries a single entity and a single criterion, not arrays; each is
			// wrapped in a list only when non-null.
			EntityType entity = request.getResourceEntities();
			SearchCriteriaType searchCriteriaType = request.getResourceCriteria();
			
			if (entity != null) {
				entityList.add(entity);
			}
			if (searchCriteriaType != null) {			
					searchCriteriaList.add(searchCriteriaType);
			}
			
			 // The same check as in unreserveEntity, with the same effect: logged, thrown, caught
			 // below, and the response returned empty.
			 if(request.getReservation() == null){
					log.error("","Invalid Request,Reservation Details are missing in the requeat");
					throw new ValidationException("Invalid Request,Reservation Details are missing in the requeat");
			 }
			 list = updateReservation(entityList, searchCriteriaList, request.getReservation());
			 
			if (!Utils.isEmpty(list)) {
				ConsumableResource consumableResource = (ConsumableResource) list.get(0);
					ConsumerManager consumerManager = PersistenceHelper
							.makeConsumerManager();
					oracle.communications.inventory.sfws.configuration.ResourceReservationType reservationType = null;
					try {
						consumerManager.flushTransaction();
						Collection<Consumer> consumers = consumerManager
								.getConsumers(consumableResource);
						for (Consumer consumer : consumers) {
							if (consumer instanceof Reservation) {
								Reservation reservation = (Reservation) consumer;
								reservationType = MappingUtils.toEntityType(reservation);
								break;
							}
						}
					} catch (ValidationException ve) {
						log.error("", ve.getMessage());
					}
				// Unlike the other two paths, the results are mapped without checking
				// FeedbackUtils for recorded errors.
				List<EntityType> results = toEntityType(list);
				response.setEntity(results.toArray(new EntityType[results.size()]));
			}
			
			response.setReservation(request.getReservation());
		}catch(Exception e){
			log.error("", e, "updateReservation");	
		}
		return response;
	}
	
	/**
	 * 	Reserves an entity based on the criteria passed
	 * 
	 * @param entities
	 * @param allCriterias
	 * @param reservation
	 * @return List of Persistent
	 */
	public List<Persistent> reserveEntity(List<EntityType> entities,List<SearchCriteriaType> allCriterias ,
			oracle.communications.inventory.sfws.configuration.ResourceReservationType reservation)  {
		// Starts empty so that any failure during conversion or the API call returns an empty list
		// rather than null.
		List<Persistent> results = new ArrayList<Persistent>();
		try{
			List<oracle.communications.inventory.xmlbeans.SearchCriteriaType> searchCriteriaList = 
					new ArrayList<oracle.communications.inventory.xmlbeans.SearchCriteriaType>();
			List<oracle.communications.inventory.xmlbeans.EntityType> list = 
					XMLBeansMappingUtils.fromEntityType(entities);
			
			// allCriterias must not be null, or the loop throws; that exception is caught below
			// and an empty list is returned.
			for(SearchCriteriaType searchCriteriaType : allCriterias){
				oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
						XMLBeansMappingUtils.fromSearchCriteria(searchCriteriaType);
				searchCriteriaList.add(criteriaType);
			}
			ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			// The XMLBeans entities, criteria and reservation go to the API delegate, whose result
			// list becomes the return value.
			results = delegate.reserveEntity(list, searchCriteriaList, res);
		}catch(Exception e){
			log.error("", e, "reserveEntity");	
		}
		return results;
	}
	
	/**
	 * 	Unreserves an entity based on the criteria passed
	 *  
	 * @param entities
	 * @param allCriterias
	 * @param reservation
	 * @return List of Persistent
	 */
	public List<Persistent> unreserveEntity(List<EntityType> entities,List<SearchCriteriaType>  allCriterias ,
			oracle.communications.inventory.sfws.configuration.ResourceReservationType reservation){
		// Same conversion and fallback as reserveEntity: an exception anywhere leaves this empty
		// list as the result.
		List<Persistent> results = new ArrayList<Persistent>();
		try{
			List<oracle.communications.inventory.xmlbeans.SearchCriteriaType> searchCriteriaList = 
					new ArrayList<oracle.communications.inventory.xmlbeans.SearchCriteriaType>();
			List<oracle.communications.inventory.xmlbeans.EntityType> list = 
					XMLBeansMappingUtils.fromEntityType(entities);
				for(SearchCriteriaType searchCriteriaType : allCriterias){
					oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
							XMLBeansMappingUtils.fromSearchCriteria(searchCriteriaType);
					searchCriteriaList.add(criteriaType);
				}
			ResourceReservationType res = 
					XMLBeansMappingUtils.fromReservation(reservation);
			// Forwards to the API unreserve with the converted entities, criteria and reservation.
			results = delegate.unreserveEntity(list, searchCriteriaList, res);	
		}catch(Exception e){
			log.error("", e, "unreserveEntity");	
		}
		return results;
	}

	/**
	 * 	Update the reservation passed based on the criteria
	 * 
	 * @param entities
	 * @param allCriterias
	 * @param reservation
	 * @return List of Persistent
	 */
	public List<Persistent> updateReservation(List<EntityType> entities,List<SearchCriteriaType>  allCriterias ,
			oracle.communications.inventory.sfws.configuration.ResourceReservationType reservation){
		// An empty list is returned if conversion or the API update throws.
		List<Persistent> results = new ArrayList<Persistent>();
		try{
			List<oracle.communications.inventory.xmlbeans.SearchCriteriaType> searchCriteriaList = 
					new ArrayList<oracle.communications.inventory.xmlbeans.SearchCriteriaType>();
			List<oracle.communications.inventory.xmlbeans.EntityType> list = 
					XMLBeansMappingUtils.fromEntityType(entities);
				for(SearchCriteriaType searchCriteriaType : allCriterias){
					oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
							XMLBeansMappingUtils.fromSearchCriteria(searchCriteriaType);
					searchCriteriaList.add(criteriaType);
				}
			ResourceReservationType res = 
					XMLBeansMappingUtils.fromReservation(reservation);
			// Forwards to the API reservation update with the converted arguments.
			results = delegate.updateReservation(list, searchCriteriaList, res);	
		}catch(Exception e){
			log.error("", e, "updateReservation");	
		}
		return results;
	}

	/**
	 * Maps each persisted object to its web EntityType, skipping nulls; for example [a, null, b]
	 * yields two types. A null or empty input gives an empty list. A ValidationException from the
	 * mapping is thrown to the caller, so one bad element drops the whole list.
	 */
	public List<EntityType> toEntityType(List<Persistent> entities) throws ValidationException {
		List<EntityType> types = new ArrayList<EntityType>();
		if (!Utils.isEmpty(entities)) {
			EntityType type = null;
			for (Persistent entity : entities) {
				if (entity != null) {
					type = MappingUtils.toEntityType(entity);
					types.add(type);
				}
			}
		}
		return types;
	}
	
	
	
	
	
}
