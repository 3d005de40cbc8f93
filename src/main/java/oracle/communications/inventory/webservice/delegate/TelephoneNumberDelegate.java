package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

/**
 * This class delegates the Telephone Number Web Service operations to the API telephone number delegate.
 *
 */
public class TelephoneNumberDelegate extends  BaseWebServiceDelegate<TelephoneNumber, TelephoneNumberType>
implements WebServiceEntityDelegate<TelephoneNumber, TelephoneNumberType> {
	
	/**
	 * Every operation converts web service types to xmlbeans types and forwards them to the API
	 * telephone number delegate. Exceptions are logged, and an empty list or zero is returned
	 * instead, so callers cannot tell a failure from an empty result.
	 */
	private static Log log = LogFactory.getLog(TelephoneNumberDelegate.class);
	private oracle.communications.inventory.api.delegate.TelephoneNumberDelegate delegate;
	

	public TelephoneNumberDelegate() {
		// The factory is keyed by the xmlbeans TelephoneNumberType class, and the cast assumes it
		// yields the API TelephoneNumberDelegate.
		delegate = (oracle.communications.inventory.api.delegate.TelephoneNumberDelegate) EntityDelegateFactory
				.getEntityDelegate(oracle.communications.inventory.xmlbeans.TelephoneNumberType.class);
	}


	/**
	 * 	Creates the entities passed
	 * 
	 * @param entities
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> createEntity(
			List<TelephoneNumberType> entities) {
		
		// This empty list is returned only on failure. On success, the API delegate's list is
		// returned as is.
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
	
		try{
			List<oracle.communications.inventory.xmlbeans.TelephoneNumberType> list = 
					XMLBeansMappingUtils.fromEntityType(entities);
			return delegate.createEntity(list);
		}catch(Exception e){
			log.error("", e, "createEntity");	
		}
		return results;
	}

	/**
	 * 	Finds the entity based on the criteria passed
	 * 
	 * @param criteria
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> findEntity(SearchCriteriaType criteria) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
					XMLBeansMappingUtils.fromSearchCriteria(criteria);
			return delegate.findEntity(criteriaType);
		}catch(Exception e){
			log.error("", e, "findEntity");	
		}
		return results;
	}

	/**
	 * 	Finds the entity based on the entity passed
	 * 
	 * @param entityType
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> findEntity(TelephoneNumberType entityType) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			// The cast assumes the mapper turns a TelephoneNumberType into the xmlbeans telephone
			// number type. A ClassCastException ends in the catch and an empty list.
			oracle.communications.inventory.xmlbeans.TelephoneNumberType xmlType = 
					(oracle.communications.inventory.xmlbeans.TelephoneNumberType) 
					XMLBeansMappingUtils.fromEntityType(entityType);
			return delegate.findEntity(xmlType);
				
		}catch(Exception e){
			log.error("", e, "findEntity");	
		}
		return results;
	}

	/**
	 * 	Updates the entity based on the criteria passed
	 * 
	 * @param entityType
	 * @param criteriaType
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> updateEntity(EntityType entityType,
			SearchCriteriaType criteriaType) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			// entityType is a general EntityType, so it must map to a telephone number type or the
			// cast fails into the catch.
			oracle.communications.inventory.xmlbeans.TelephoneNumberType entity =
					(oracle.communications.inventory.xmlbeans.TelephoneNumberType)
					XMLBeansMappingUtils.fromEntityType(entityType);
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = 
					XMLBeansMappingUtils.fromSearchCriteria(criteriaType);

			return delegate.updateEntity(entity,criteria);
		} catch (Exception e) {
			log.error("", e, "updateEntity");
		}
		return results;

	}

	/**
	 * 	Deletes the entities passed
	 * 
	 * @param entities
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> deleteEntity(List<TelephoneNumberType> entities) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			List<oracle.communications.inventory.xmlbeans.TelephoneNumberType> list = 
					XMLBeansMappingUtils.fromEntityType(entities);
			return delegate.deleteEntity(list);
		}catch(Exception e){
			log.error("", e, "deleteEntity");	
		}
		return results;
	
	}

	/**
	 * 	Deletes the entity based on the criteria passed
	 * 
	 * @param criteria
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> deleteEntity(SearchCriteriaType criteria) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
			XMLBeansMappingUtils.fromSearchCriteria(criteria);
			return delegate.deleteEntity(criteriaType);
		}catch(Exception e){
			log.error("", e, "deleteEntity");	
		}
		return results;
		
	}

	/**
	 * 	Reserves the entities passed
	 * 
	 * @param entities
	 * @param reservation
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> reserveEntity(List<TelephoneNumberType> entities,
			ResourceReservationType reservation) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			// Reserves exactly the listed numbers. The criteria overload below lets the API
			// delegate pick the numbers instead.
			List<oracle.communications.inventory.xmlbeans.TelephoneNumberType> list = 
					XMLBeansMappingUtils.fromEntityType(entities);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.reserveEntity(list, res);
		}catch(Exception e){
			log.error("", e, "reserveEntity");	
		}
		return results;
	}

	/**
	 * 	Reserves an entity based on the criteria passed
	 * 
	 * @param criteria
	 * @param reservation
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> reserveEntity(SearchCriteriaType criteria,
			ResourceReservationType reservation) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
			// Criteria and reservation are both converted before the call, so a mapping failure
			// reserves nothing and returns an empty list.
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = 
					XMLBeansMappingUtils.fromSearchCriteria(criteria);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res = 
					XMLBeansMappingUtils.fromReservation(reservation);
			return delegate.reserveEntity(criteriaType, res);
		}catch(Exception e){
			log.error("", e, "reserveEntity");	
		}
		return results;	
		
	}
	/**
	 * 	Unreserves the entities passed
	 * 
	 * @param entities
	 * @param reservation
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> unreserveEntity(List<TelephoneNumberType> entities,
			ResourceReservationType reservation) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
		// This is the counterpart of reserveEntity by list, with the same empty-list result on any
		// failure.
		List<oracle.communications.inventory.xmlbeans.TelephoneNumberType> list = 
				XMLBeansMappingUtils.fromEntityType(entities);
		oracle.communications.inventory.xmlbeans.ResourceReservationType res = 
				XMLBeansMappingUtils.fromReservation(reservation);
		return delegate.unreserveEntity(list, res);
		}catch(Exception e){
			log.error("", e, "unreserveEntity");	
		}
		return results;
	}
	
	/**
	 * 	Unreserves an entity based on the criteria passed
	 * 
	 * @param criteria
	 * @param reservation
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> unreserveEntity(SearchCriteriaType criteria,
	        ResourceReservationType reservation) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
		oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType =
				XMLBeansMappingUtils.fromSearchCriteria(criteria);
		oracle.communications.inventory.xmlbeans.ResourceReservationType res = 
				XMLBeansMappingUtils.fromReservation(reservation);
		return delegate.unreserveEntity(criteriaType, res);
		}catch(Exception e){
			log.error("", e, "unreserveEntity");	
		}
		return results;
	}

	/**
	 * 	Update the reservation passed
	 * 
	 * @param entities
	 * @param reservation
	 * @return List of TelephoneNumber
	 */
	@Override
	public List<TelephoneNumber> updateReservation(List<TelephoneNumberType> entities,
			ResourceReservationType reservation) {
		List<TelephoneNumber> results = new ArrayList<TelephoneNumber>();
		try{
		List<oracle.communications.inventory.xmlbeans.TelephoneNumberType> list = 
				XMLBeansMappingUtils.fromEntityType(entities);
		oracle.communications.inventory.xmlbeans.ResourceReservationType res = 
				XMLBeansMappingUtils.fromReservation(reservation);
		return delegate.updateReservation(list, res);
		}catch(Exception e){
			log.error("", e, "updateReservation");	
		}
		return results;	
	}

	/**
	 * 	Pairs all the source entities with the targets
	 * 
	 * @param sources
	 * @param targets
	 * @return count of paired entity
	 */
	@Override
	public int pairAllEntities(List<TelephoneNumber> sources, List<Persistent> targets) {
		// Zero is returned on failure, which looks the same as pairing nothing.
		int count= 0;
		try{
				return delegate.pairAllEntities(sources, targets);
		}catch(Exception e){
			log.error("", e, "pairAllEntities");	
		}
		return count;
	}

	/**
	 * 	Sets association
	 * 
	 * @param sources
	 * @param targets
	 * @return number of object associated
	 */
	@Override
	public int associateEntities(List<TelephoneNumber> sources, List<Persistent> targets) {
		// Zero is returned on failure, which looks the same as associating nothing.
		int count= 0;
		try{
				return delegate.associateEntities(sources, targets);
		}catch(Exception e){
			log.error("", e, "associateEntities");	
		}
		return count;
	}

	/**
	 * 	Unpairs all the source entities from the targets
	 * 
	 * @param sources
	 * @param targets
	 * @return count of unpaired entity
	 */
	@Override
	public int unpairAllEntities(List<TelephoneNumber> sources, List<Persistent> targets) {
		// Zero is returned on failure, which looks the same as unpairing nothing.
		int count= 0;
		try{
				return delegate.unpairAllEntities(sources, targets);
		}catch(Exception e){
			log.error("", e, "unpairAllEntities");	
		}
		return count;
	}

	/**
	 * 	Removes association
	 * 
	 * @param sources
	 * @param targets
	 * @return count of removed association
	 */
	@Override
	public int disassociateEntities(List<TelephoneNumber> sources, List<Persistent> targets) {
		// Zero is returned on failure, which looks the same as removing no associations.
		int count= 0;
		try{
				return delegate.disassociateEntities(sources, targets);
		}catch(Exception e){
			log.error("", e, "disassociateEntities");	
		}
		return count;
	}
	/**
	 * Converts to a TelephoneNumberType
	 * @param entity
	 * @return entityType
	 */
	@Override
	public TelephoneNumberType toEntityType(TelephoneNumber entity){
		// A mapping failure is logged and null is returned, so callers must handle null.
		TelephoneNumberType type = null;
		try {
			type = MappingUtils.toEntityType(entity);
		} catch (ValidationException ve) {
			log.error("", ve, "toEntityType");
			
		}
		return type;
	}
}
