/*
 * Request content for releasing reserved resources. It has the same four fields as
 * ReserveEntityRequestType: a reservation, entity and search-criteria arrays for the resources,
 * and parameters. No field is checked.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class UnreserveEntityRequestType extends InventoryRequestType {

	private ResourceReservationType reservation;

	/**
	 * Arrays are kept by reference, so a caller that changes one after calling the setter changes
	 * this request too.
	 */
	private EntityType[] resourceEntities;

	/**
	 * The criteria array is also kept by reference and may be null.
	 */
	private SearchCriteriaType[] resourceCriteria;

	/**
	 * Null until setParameter is called.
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
