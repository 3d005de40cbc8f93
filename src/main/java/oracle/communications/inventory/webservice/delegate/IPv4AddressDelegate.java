/*
 * Bridges web-service calls for IPv4 addresses to the inventory API. Request objects in sfws form
 * are mapped to xmlbeans types with XMLBeansMappingUtils and forwarded to the API IPv4 address
 * delegate from EntityDelegateFactory, whose IPv4Address results are returned. Unlike subnet
 * handling, criteria stay generic: they go straight to fromSearchCriteria with no cast to an
 * IP-specific subtype. Reservation calls map the sfws reservation into its xmlbeans form and send
 * it alongside the addresses or criteria. An exception during mapping or in the API call is logged
 * under the method name and an empty list is returned; toEntityType maps an address back to the
 * sfws type and returns null on a ValidationException.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.ipaddress.IPv4AddressType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

public class IPv4AddressDelegate extends BaseWebServiceDelegate<IPv4Address, IPv4AddressType> 
	implements WebServiceEntityDelegate<IPv4Address, IPv4AddressType> {

	/**
	 * Log for default usage
	 */
	private static Log log = LogFactory.getLog(IPv4AddressDelegate.class);
	
	/**
	 * Instance for the entity delegate
	 */
	private oracle.communications.inventory.api.delegate.IPv4AddressDelegate delegate = (oracle.communications.inventory.api.delegate.IPv4AddressDelegate)(Object) EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.IPv4AddressType.class);
	 
	@Override
	public List<IPv4Address> createEntity(List<IPv4AddressType> entities) {
		// The results variable is replaced only when the API call returns, so any exception while
		// mapping or creating leaves the empty list as the answer. A caller cannot tell that
		// outcome from an empty result.
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try{
        	// The batch is mapped as a whole before creation, so one address that fails to map
        	// means none are created.
        	List<oracle.communications.inventory.xmlbeans.IPv4AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            results = delegate.createEntity(list);
        } catch(Exception e){
        	e.printStackTrace();
            log.error("", e, "createEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> findEntity(SearchCriteriaType criteria) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try{
        	// Criteria of any SearchCriteriaType are passed to fromSearchCriteria as given. No
        	// subtype is required at this step.
        	oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
        	results = delegate.findEntity(criteriaType);
        }catch(Exception e){
            log.error("", e, "findEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> findEntity(IPv4AddressType entityType) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try{
            // The mapped value is cast to the xmlbeans IPv4 address type. A mismatch raises
            // ClassCastException, which is caught and gives an empty list.
            oracle.communications.inventory.xmlbeans.IPv4AddressType xmlType = (oracle.communications.inventory.xmlbeans.IPv4AddressType)XMLBeansMappingUtils.fromEntityType(entityType);
        	results = delegate.findEntity(xmlType);
        }catch(Exception e){
            log.error("", e, "findEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try{
        	// The entity is mapped first and the criteria second. A failure in either means the
        	// API update is never called.
        	oracle.communications.inventory.xmlbeans.IPv4AddressType entity = (oracle.communications.inventory.xmlbeans.IPv4AddressType)XMLBeansMappingUtils.fromEntityType(entityType);
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
            results = delegate.updateEntity(entity, criteria);
        }catch(Exception e){
            log.error("", e, "updateEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> deleteEntity(List<IPv4AddressType> entities) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try{
        	// Deletion by list maps every entry up front, so a single mapping failure deletes
        	// nothing.
        	List<oracle.communications.inventory.xmlbeans.IPv4AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            results = delegate.deleteEntity(list);
        }catch(Exception e){
            log.error("", e, "deleteEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> deleteEntity(SearchCriteriaType criteria) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try{
        	// Deletion by criteria removes whatever the API delegate matches and returns the list
        	// it reports.
        	oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            results = delegate.deleteEntity(criteriaType);
        }catch(Exception e){
            log.error("", e, "deleteEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> reserveEntity(List<IPv4AddressType> entities, ResourceReservationType reservation) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
        try {
            // The address list is mapped before the reservation. If either mapping throws, the API
            // reserve call is skipped and an empty list comes back.
            List<oracle.communications.inventory.xmlbeans.IPv4AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            results = delegate.reserveEntity(list, res);
        } catch(Exception e){
            log.error("", e, "reserveEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
		try {
        	// The criteria-keyed reservation maps the generic criteria, then the reservation, and
        	// forwards both in a single API call.
        	oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            results = delegate.reserveEntity(criteriaType, res);
        } catch(Exception e){
            log.error("", e, "reserveEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> unreserveEntity(List<IPv4AddressType> entities, ResourceReservationType reservation) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
		try {
            // Releasing reservations by list mirrors reserveEntity: the addresses and the
            // reservation are both mapped before the API delegate is called.
            List<oracle.communications.inventory.xmlbeans.IPv4AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            results = delegate.unreserveEntity(list, res);
        } catch(Exception e){
            log.error("", e, "unreserveEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
		try {
        	// The criteria-keyed release uses the generic criteria mapping, so any
        	// SearchCriteriaType the mapper accepts can select the addresses.
        	oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            results = delegate.unreserveEntity(criteriaType, res);
        } catch(Exception e){
            log.error("", e, "unreserveEntity");
        }
		return results;
	}

	@Override
	public List<IPv4Address> updateReservation(List<IPv4AddressType> entities, ResourceReservationType reservation) {
		List<IPv4Address> results = new ArrayList<IPv4Address>();
		try {
			// The addresses and the new reservation details are mapped together. A failure in
			// either leaves the existing reservation untouched and returns an empty list.
			List<oracle.communications.inventory.xmlbeans.IPv4AddressType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
            results = delegate.updateReservation(list, res);
        } catch(Exception e){
            log.error("", e, "updateReservation");
        }
		return results;
	}

	@Override
	public int pairAllEntities(List<IPv4Address> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	@Override
	public int associateEntities(List<IPv4Address> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	@Override
	public int unpairAllEntities(List<IPv4Address> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	@Override
	public int disassociateEntities(List<IPv4Address> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	/**
	 * The mapper's result is assigned without a cast. Only ValidationException is caught and
	 * turned into a null result; other exceptions reach the caller.
	 */
	@Override
	public IPv4AddressType toEntityType(IPv4Address entity) {
		 IPv4AddressType type = null;
	        try {
	            type = MappingUtils.toEntityType(entity);
	        }catch(ValidationException ve) {
	            log.error("", ve, "toEntityType");
	        }
	        return type;
	}
}
