/*
 * Request content for updating one entity: the entity details, the search criteria for it, and
 * parameters. Unlike the reservation requests, the entity and the criteria are single values
 * rather than arrays. All fields start null and are stored as given.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class UpdateEntityRequestType extends InventoryRequestType {

	private EntityType entityDetails;

	private SearchCriteriaType entitySearchCriteria;

	private ParameterType[] parameter;

	public EntityType getEntityDetails() {
		return entityDetails;
	}

	public void setEntityDetails(EntityType entityDetails) {
		this.entityDetails = entityDetails;
	}

	public SearchCriteriaType getEntitySearchCriteria() {
		return entitySearchCriteria;
	}

	public void setEntitySearchCriteria(SearchCriteriaType entitySearchCriteria) {
		this.entitySearchCriteria = entitySearchCriteria;
	}

	public ParameterType[] getParameter() {
		return parameter;
	}

	public void setParameter(ParameterType[] parameter) {
		this.parameter = parameter;
	}

}
