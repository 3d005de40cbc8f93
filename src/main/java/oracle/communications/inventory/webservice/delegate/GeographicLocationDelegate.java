/*
 * Bridges web-service calls for geographic locations to the inventory API. Each request object in
 * the sfws schema form is converted to its xmlbeans counterpart with XMLBeansMappingUtils and
 * handed to the API geographic location delegate, and that delegate's GeographicLocation entities
 * are returned. The create, find, update, delete and pairing calls all follow the same shape:
 * convert, forward, and on any exception log it under the method name and return an empty list or
 * zero instead of throwing. toEntityType runs the other way, turning an API entity back into the
 * sfws type with MappingUtils. The only state is the static log and the per-instance API delegate,
 * which is resolved when the object is constructed, so the methods need no particular call order.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

public class GeographicLocationDelegate extends BaseWebServiceDelegate<GeographicLocation, GeographicLocationType> 
	implements WebServiceEntityDelegate<GeographicLocation, GeographicLocationType> {

	/**
	 * Log for default usage
	 */
	private static Log log = LogFactory.getLog(GeographicLocationDelegate.class);

	/**
	 * Instance for the entity delegate
	 */
	private oracle.communications.inventory.api.delegate.GeographicLocationDelegate delegate = (oracle.communications.inventory.api.delegate.GeographicLocationDelegate)(Object) EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.GeographicLocationType.class);


	/**
	 * The empty list is returned only when conversion or the API call throws. On success the API
	 * delegate's own list is returned directly, so a caller cannot tell a failure from a request
	 * that matched nothing.
	 */
	@Override
	public List<GeographicLocation> createEntity(List<GeographicLocationType> entities) {
		List<GeographicLocation> results = new ArrayList<GeographicLocation>();
        try{
        
        // The whole batch is converted before anything is created, so one element that fails to
        // map aborts the call and nothing reaches the API delegate.
        List<oracle.communications.inventory.xmlbeans.GeographicLocationType> list = XMLBeansMappingUtils.fromEntityType(entities);
        return delegate.createEntity(list);
        }catch(Exception e){
            log.error("", e, "createEntity");
        }
        return results;
	}

	@Override
	public List<GeographicLocation> findEntity(SearchCriteriaType criteria) {
		List<GeographicLocation> results = new ArrayList<GeographicLocation>();
        try{
        	// Generic sfws criteria map straight to generic xmlbeans criteria, and no cast to a
        	// narrower criteria type is made first.
        	oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
        	return delegate.findEntity(criteriaType);
        }catch(Exception e){
            log.error("", e, "findEntity");
        }
        return results;
	}

	@Override
	public List<GeographicLocation> findEntity(GeographicLocationType entityType) {
		List<GeographicLocation> results = new ArrayList<GeographicLocation>();
        try{
            // The mapped value is cast to the xmlbeans geographic location type. An input that
            // maps to some other type fails here with ClassCastException, which is logged and
            // yields the empty list.
            oracle.communications.inventory.xmlbeans.GeographicLocationType xmlType = (oracle.communications.inventory.xmlbeans.GeographicLocationType)XMLBeansMappingUtils.fromEntityType(entityType);
        	return delegate.findEntity(xmlType);
        }catch(Exception e){
            log.error("", e, "findEntity");
        }
		return results;
	}

	@Override
	public List<GeographicLocation> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
		List<GeographicLocation> results = new ArrayList<GeographicLocation>();
        try{
        	// The entity is mapped first and the criteria second. If either mapping throws, the
        	// API update is never called and the empty list comes back.
        	oracle.communications.inventory.xmlbeans.GeographicLocationType entity = (oracle.communications.inventory.xmlbeans.GeographicLocationType)XMLBeansMappingUtils.fromEntityType(entityType);
            oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
            return delegate.updateEntity(entity, criteria);
        }catch(Exception e){
            log.error("", e, "updateEntity");
        }
        return results;
	}

	@Override
	public List<GeographicLocation> deleteEntity(List<GeographicLocationType> entities) {
		List<GeographicLocation> results = new ArrayList<GeographicLocation>();
        try{
        	// Deletion by list converts the entire batch up front, like createEntity, so a mapping
        	// failure deletes nothing.
        	List<oracle.communications.inventory.xmlbeans.GeographicLocationType> list = XMLBeansMappingUtils.fromEntityType(entities);
            return delegate.deleteEntity(list);
        }catch(Exception e){
            log.error("", e, "deleteEntity");
        }
        return results;
	}

	@Override
	public List<GeographicLocation> deleteEntity(SearchCriteriaType criteria) {
		List<GeographicLocation> results = new ArrayList<GeographicLocation>();
        try{
        	oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
            return delegate.deleteEntity(criteriaType);
        }catch(Exception e){
            log.error("", e, "deleteEntity");
        }
        return results;
	}

	@Override
	public int pairAllEntities(List<GeographicLocation> sources, List<Persistent> targets) {
		int count = 0;
        try{
            // The pairing and association methods pass the API entities and targets through with
            // no mapping step. The int is whatever the API delegate reports, and a 0 result covers
            // both a failure and a call that changed nothing.
            return delegate.pairAllEntities(sources, targets);
        }catch(Exception e){
            log.error("", e, "pairAllEntities");
        }
        return count;
	}

	@Override
	public int associateEntities(List<GeographicLocation> sources, List<Persistent> targets) {
		int count = 0;
        try{
            return delegate.associateEntities(sources, targets);
        }catch(Exception e){
            log.error("", e, "associateEntities");
        }
        return count;
	}

	@Override
	public int unpairAllEntities(List<GeographicLocation> sources, List<Persistent> targets) {
		int count = 0;
        try{
            return delegate.unpairAllEntities(sources, targets);
        }catch(Exception e){
            log.error("", e, "unpairAllEntities");
        }
        return count;
	}

	@Override
	public int disassociateEntities(List<GeographicLocation> sources, List<Persistent> targets) {
		int count = 0;
        try{
            return delegate.disassociateEntities(sources, targets);
        }catch(Exception e){
            log.error("", e, "disassociateEntities");
        }
        return count;
	}

	/**
	 * Only ValidationException is caught, and it produces a null result. Any other exception,
	 * including a ClassCastException from the cast below if MappingUtils returns a different type,
	 * reaches the caller.
	 */
	@Override
	public GeographicLocationType toEntityType(GeographicLocation entity) {
		GeographicLocationType type = null;
        try {
            type = (GeographicLocationType) MappingUtils.toEntityType(entity);
        }catch(ValidationException ve) {
            log.error("", ve, "toEntityType");

        }
        return type;
	}

}
