/*
 * Bridges web-service calls for IP subnets to the inventory API. Request objects in sfws form are
 * mapped to xmlbeans types with XMLBeansMappingUtils and forwarded to the API IP network delegate
 * obtained from EntityDelegateFactory, whose IPSubnet results are returned. Every search, update,
 * delete and reservation call that takes criteria casts them to the sfws IP address search
 * criteria subtype before mapping, so those calls need that subtype. Reservation calls also map
 * the sfws reservation into its xmlbeans form and pass it together with the subnets or criteria.
 * An exception during mapping or in the API call is logged under the method name and an empty list
 * is returned; toEntityType maps a subnet back to the sfws type.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.ipaddress.IPSubnetType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType;
import oracle.communications.platform.persistence.Persistent;

public class IPNetworkDelegate extends BaseWebServiceDelegate<IPSubnet, IPSubnetType> 
	implements WebServiceEntityDelegate<IPSubnet, IPSubnetType> {
	
	/**
	 * Log for default usage
	 */
	private static Log log = LogFactory.getLog(IPNetworkDelegate.class);
     
    /**
	 * Instance for the entity delegate
	 */
	private oracle.communications.inventory.api.delegate.IPNetworkDelegate delegate = (oracle.communications.inventory.api.delegate.IPNetworkDelegate)(Object) EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.IPSubnetType.class);

	@Override
	public List<IPSubnet> createEntity(List<IPSubnetType> entities) {
		// The results variable starts as an empty list and is replaced only when the API call
		// returns. When mapping or creation throws, the caller gets that empty list rather than an
		// exception.
		List<IPSubnet> results = new ArrayList<IPSubnet>();
        try{
        	// The entire list is mapped before the API delegate is called, so one unmappable
        	// subnet means none are created.
        	List<oracle.communications.inventory.xmlbeans.IPSubnetType> list = XMLBeansMappingUtils.fromEntityType(entities);
            results = delegate.createEntity(list);
        } catch(Exception e){
            log.error("", e, "createEntity");
        }
		return results;
	}

	@Override
	public List<IPSubnet> findEntity(SearchCriteriaType criteria) {
		
		List<IPSubnet> results = new ArrayList<IPSubnet>();
    	try{
    		// The generic criteria must be the IP address search criteria subtype. A plain
    		// SearchCriteriaType fails the cast with ClassCastException, which is caught and
    		// leaves the empty list as the result.
    		oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType criteriaType = XMLBeansMappingUtils.fromIPAddressSearchCriteria((oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType) criteria);
    		results = delegate.findEntity(criteriaType);
    	}catch(Exception e){
    		e.printStackTrace();
    		log.error("", e, "findEntity");
    	}
		return results;
	}

	@Override
	public List<IPSubnet> findEntity(IPSubnetType entityType) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
    	try{
    		// The mapped value is cast to the xmlbeans subnet type. A mismatch is caught like any
    		// other failure and gives an empty list.
    		oracle.communications.inventory.xmlbeans.IPSubnetType xmlType = (oracle.communications.inventory.xmlbeans.IPSubnetType)XMLBeansMappingUtils.fromEntityType(entityType);
			results = delegate.findEntity(xmlType);
        }catch(Exception e){
        	e.printStackTrace();
        	log.error("", e, "findEntity");
        }
		return results;
	}

	@Override
	public List<IPSubnet> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
    	try{
    		// The entity is mapped before the criteria. If either step throws, including a failed
    		// cast of the criteria to the IP address subtype, the API update is not reached.
    		oracle.communications.inventory.xmlbeans.IPSubnetType entity = (oracle.communications.inventory.xmlbeans.IPSubnetType)XMLBeansMappingUtils.fromEntityType(entityType);
            IPAddressSearchCriteriaType criteria = XMLBeansMappingUtils.fromIPAddressSearchCriteria((oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType)criteriaType);
            results = delegate.updateEntity(entity, criteria);
        }catch(Exception e){
        	log.error("", e, "updateEntity");
        }
		return results;
	}

	@Override
	public List<IPSubnet> deleteEntity(List<IPSubnetType> entities) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
	    try{
	    	List<oracle.communications.inventory.xmlbeans.IPSubnetType> list = XMLBeansMappingUtils.fromEntityType(entities);
	   		results = delegate.deleteEntity(list);
	    } catch(Exception e){
            log.error("", e, "deleteEntity");
        }
		return results;
	}

	@Override
	public List<IPSubnet> deleteEntity(SearchCriteriaType criteria) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
    	try{
    		// Deletion by criteria uses the same IP address criteria subtype as the searches, so
    		// other criteria types delete nothing and return an empty list.
    		IPAddressSearchCriteriaType criteriaType = XMLBeansMappingUtils.fromIPAddressSearchCriteria((oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType)criteria);
    		results = delegate.deleteEntity(criteriaType);
    	}catch(Exception e){
    		log.error("", e, "deleteEntity");
    	}
		return results;
	}

	@Override
	public List<IPSubnet> reserveEntity(List<IPSubnetType> entities, ResourceReservationType reservation) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
		try{
			// Both the subnet list and the reservation are mapped before the API delegate sees
			// either, so a reservation that fails to map reserves nothing.
			List<oracle.communications.inventory.xmlbeans.IPSubnetType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			results = delegate.reserveEntity(list, res);
		}catch (Exception e){
			log.error("", e, "reserveEntity");
		}
		return results;
	}

	@Override
	public List<IPSubnet> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
		try{
			// The criteria-keyed reservation needs the IP address criteria subtype. The criteria
			// are cast and mapped first, then the reservation.
			IPAddressSearchCriteriaType criteriaType = XMLBeansMappingUtils.fromIPAddressSearchCriteria((oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType)criteria);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			results = delegate.reserveEntity(criteriaType, res);
		}catch (Exception e) {
			log.error("", e, "reserveEntity");
		}
		return results;
	}

	@Override
	public List<IPSubnet> unreserveEntity(List<IPSubnetType> entities, ResourceReservationType reservation) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
		try{
			// Releasing reservations mirrors reserveEntity: the list and the reservation are both
			// mapped, then passed together to the API delegate.
			List<oracle.communications.inventory.xmlbeans.IPSubnetType> list = XMLBeansMappingUtils.fromEntityType(entities);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			results = delegate.unreserveEntity(list, res);
		}catch (Exception e){
			log.error("", e, "unreserveEntity");
		}
		return results;
	}

	@Override
	public List<IPSubnet> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
		try{
			// The criteria-keyed release applies the same subtype cast as the searches, so a
			// generic criteria object returns an empty list.
			IPAddressSearchCriteriaType criteriaType = XMLBeansMappingUtils.fromIPAddressSearchCriteria((oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType)criteria);
            oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			results = delegate.unreserveEntity(criteriaType, res);
		}catch (Exception e){
			log.error("", e, "unreserveEntity");
		}
		return results;
	}

	@Override
	public List<IPSubnet> updateReservation(List<IPSubnetType> entities, ResourceReservationType reservation) {
		List<IPSubnet> results = new ArrayList<IPSubnet>();
		try	{
			// The subnets and the new reservation details are mapped together and forwarded as one
			// call. A failure in either mapping leaves the reservation as it was and returns an
			// empty list.
			List<oracle.communications.inventory.xmlbeans.IPSubnetType> list = XMLBeansMappingUtils.fromEntityType(entities);
			oracle.communications.inventory.xmlbeans.ResourceReservationType res = XMLBeansMappingUtils.fromReservation(reservation);
			results = delegate.updateReservation(list, res);
		}catch (Exception e){
			log.error("", e, "updateReservation");
		}
		return results;
	}

	@Override
	public int pairAllEntities(List<IPSubnet> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	@Override
	public int associateEntities(List<IPSubnet> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	@Override
	public int unpairAllEntities(List<IPSubnet> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	@Override
	public int disassociateEntities(List<IPSubnet> sources, List<Persistent> targets) {
		int count = 0;
        return count;
	}

	/**
	 * The mapper's result is assigned without a cast. Only ValidationException is caught, and it
	 * makes the method return null; other exceptions propagate to the caller.
	 */
	@Override
	public IPSubnetType toEntityType(IPSubnet entity) {
		IPSubnetType type = null;
	        try {
	            type = MappingUtils.toEntityType(entity);
	        }catch(ValidationException ve) {
	            log.error("", ve, "toEntityType");
	        }
	        return type;
	}	
}
