/*
 * Pairs one source entity with its search criteria in a serializable holder. Either field may be
 * null, and both are stored and returned exactly as given.
 */
package oracle.communications.inventory.webservice.nsrm;

import java.io.Serializable;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;

/**
 * Wrapper for source entity and its search criteria
 */
public class SourceEntities implements Serializable {

	private EntityType entity;

	private SearchCriteriaType criteria;

	public EntityType getEntity() {
		return entity;
	}

	public void setEntity(EntityType entity) {
		this.entity = entity;
	}

	public SearchCriteriaType getCriteria() {
		return criteria;
	}

	public void setCriteria(SearchCriteriaType criteria) {
		this.criteria = criteria;
	}

}
