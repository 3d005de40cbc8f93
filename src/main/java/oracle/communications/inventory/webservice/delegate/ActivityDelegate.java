/*
 * Adapts web-service activity requests to the inventory API's activity delegate. Create, find,
 * update and delete convert incoming web-service types to XMLBeans types through
 * XMLBeansMappingUtils, pass them to the inner delegate and return its result. Pairing and
 * association calls pass their lists straight through. Exceptions are logged and swallowed, so
 * callers get an empty list or 0 instead of an error.
 */
package oracle.communications.inventory.webservice.delegate;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.Activity;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.activity.ActivityType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.mapper.MappingUtils;
import oracle.communications.inventory.webservice.mapper.XMLBeansMappingUtils;
import oracle.communications.platform.persistence.Persistent;

public class ActivityDelegate extends BaseWebServiceDelegate<Activity, ActivityType> implements WebServiceEntityDelegate<Activity, ActivityType> {
	private static Log log = LogFactory.getLog(ActivityDelegate.class);
	/**
	 * API-level delegate that does the real work. It is set once in the constructor and shared by
	 * every method of this instance.
	 */
	private oracle.communications.inventory.api.delegate.ActivityDelegate delegate;

	public ActivityDelegate()
	{
		// The factory is keyed by the XMLBeans activity class, not the web-service one. Its result
		// is cast to the API activity delegate, so any other delegate type fails here with a
		// ClassCastException during construction.
		delegate = (oracle.communications.inventory.api.delegate.ActivityDelegate) EntityDelegateFactory.getEntityDelegate(oracle.communications.inventory.xmlbeans.ActivityType.class);
	}

	@Override
	public List<Activity> createEntity(List<ActivityType> entities) {
		// Returned only if conversion or the inner call throws, so an empty result cannot tell a
		// failure from a create that produced nothing.
		List<Activity> results = new ArrayList<Activity>();
		try {
			// The whole list is converted before anything reaches the inner delegate, so a
			// conversion failure sends none of the entities.
			List<oracle.communications.inventory.xmlbeans.ActivityType> list = XMLBeansMappingUtils.fromEntityType(entities);
			return delegate.createEntity(list);
		} catch (Exception e) {
			// The operation name is the log argument, which tells apart failures that share the
			// empty message.
			log.error("", e, new Object[] {"createEntity"});
		}
		return results;
	}

	@Override
	public List<Activity> findEntity(SearchCriteriaType criteria) {
		List<Activity> results = new ArrayList<Activity>();
		try {
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
			return delegate.findEntity(criteriaType);
		} catch (Exception e) {
			log.error("", e, new Object[] {"findEntity"});
		}
		return results;
	}

	@Override
	public List<Activity> findEntity(ActivityType entityType) {
		List<Activity> results = new ArrayList<Activity>();
		try {
			// Single-entity conversion yields a general type, cast to the XMLBeans activity type
			// the inner delegate expects. Other input throws here and ends as an empty list.
			oracle.communications.inventory.xmlbeans.ActivityType xmlType = (oracle.communications.inventory.xmlbeans.ActivityType) XMLBeansMappingUtils.fromEntityType(entityType);
			return delegate.findEntity(xmlType);
		} catch (Exception e) {
			log.error("", e, new Object[] {"findEntity"});
		}
		return results;
	}

	@Override
	public List<Activity> updateEntity(EntityType entityType, SearchCriteriaType criteriaType) {
		List<Activity> results = new ArrayList<Activity>();
		try {
			oracle.communications.inventory.xmlbeans.ActivityType entity = (oracle.communications.inventory.xmlbeans.ActivityType) XMLBeansMappingUtils.fromEntityType(entityType);
			// Both entity and criteria must convert first. If either fails, the inner update is
			// never called.
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteria = XMLBeansMappingUtils.fromSearchCriteria(criteriaType);
			return delegate.updateEntity(entity, criteria);
		} catch (Exception e) {
			log.error("", e, new Object[] {"updateEntity"});
		}
		return results;
	}

	@Override
	public List<Activity> deleteEntity(List<ActivityType> entities) {
		List<Activity> results = new ArrayList<Activity>();
		try {
			List<oracle.communications.inventory.xmlbeans.ActivityType> list = XMLBeansMappingUtils.fromEntityType(entities);
			return delegate.deleteEntity(list);
		} catch (Exception e) {
			log.error("", e, new Object[] {"deleteEntity"});
		}
		return results;
	}

	@Override
	public List<Activity> deleteEntity(SearchCriteriaType criteria) {
		List<Activity> results = new ArrayList<Activity>();
		try {
			oracle.communications.inventory.xmlbeans.SearchCriteriaType criteriaType = XMLBeansMappingUtils.fromSearchCriteria(criteria);
			return delegate.deleteEntity(criteriaType);
		} catch (Exception e) {
			log.error("", e, new Object[] {"deleteEntity"});
		}
		return results;
	}

	@Override
	public int pairAllEntities(List<Activity> sources,
			List<Persistent> targets) {
		// Returned only on failure, where it reads the same as a success that linked nothing.
		int count = 0;
		try {
			// Sources and targets are already API entities, so no mapping happens before this
			// call.
			return delegate.pairAllEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, new Object[] {"pairAllEntities"});
		}
		return count;
	}

	@Override
	public int associateEntities(List<Activity> sources,
			List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.associateEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, new Object[] {"associateEntities"});
		}
		return count;
	}

	@Override
	public int unpairAllEntities(List<Activity> sources,
			List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.unpairAllEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, new Object[] {"unpairAllEntities"});
		}
		return count;
	}

	@Override
	public int disassociateEntities(List<Activity> sources,
			List<Persistent> targets) {
		int count = 0;
		try {
			return delegate.disassociateEntities(sources, targets);
		} catch (Exception e) {
			log.error("", e, new Object[] {"disassociateEntities"});
		}
		return count;
	}

	@Override
	public ActivityType toEntityType(Activity entity)
	{
		ActivityType type = null;
		try {
			// Only ValidationException is caught here. Other exceptions from mapping reach the
			// caller, unlike in the methods above.
			type = MappingUtils.toEntityType(entity);
		} catch (ValidationException ve) {
			// a mapping failure yields null
			log.error("", ve, "toEntityType");
		}
		return type;
	}
}
