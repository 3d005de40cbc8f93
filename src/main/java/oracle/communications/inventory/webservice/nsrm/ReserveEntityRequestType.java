/*
 * Request content for reserving resources: one reservation, the resources as an entity array and
 * as a search-criteria array, and parameter entries. The class only holds data, and nothing checks
 * which fields are set.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * Input or output message content for operation ReserveEntity
 */
public class ReserveEntityRequestType extends InventoryRequestType {

	private ResourceReservationType reservation;

	/**
	 * The setters store, and the getters return, the array itself rather than a copy, so later
	 * changes by the caller show through here. Any of the arrays may be null.
	 */
	private EntityType[] resourceEntities;

	private SearchCriteriaType[] resourceCriteria;

	/**
	 * Parameter entries sent with the request; null until setParameter is called.
	 */
	private ParameterType[] parameter;

	public ResourceReservationType getReservation() {
		return reservation;
	}

	public void setReservation(ResourceReservationType reservation) {
		this.reservation = reservation;
	}

	public EntityType[] getResourceEntities() {
		return resourceEntities;
	}

	public void setResourceEntities(EntityType[] resourceEntities) {
		this.resourceEntities = resourceEntities;
	}

	public SearchCriteriaType[] getResourceCriteria() {
		return resourceCriteria;
	}

	public void setResourceCriteria(SearchCriteriaType[] resourceCriteria) {
		this.resourceCriteria = resourceCriteria;
	}

	public ParameterType[] getParameter() {
		return parameter;
	}

	public void setParameter(ParameterType[] parameter) {
		this.parameter = parameter;
	}

}
