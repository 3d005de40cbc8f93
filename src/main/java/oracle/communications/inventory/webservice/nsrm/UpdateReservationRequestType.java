/*
 * Request content for changing a reservation: the reservation, one resource entity, one search
 * criteria, and parameters.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

/**
 * Input or output message content for operation UpdateReservation
 */
public class UpdateReservationRequestType extends InventoryRequestType {

	/**
	 * The reservation to change; it is not checked for null.
	 */
	private ResourceReservationType reservation;

	/**
	 * resourceEntities and resourceCriteria hold single values here, not arrays as in the reserve
	 * and unreserve requests.
	 */
	private EntityType resourceEntities;

	private SearchCriteriaType resourceCriteria;

	/**
	 * The only array field; it is stored and returned by reference and is null until set.
	 */
	private ParameterType[] parameter;

	public ResourceReservationType getReservation() {
		return reservation;
	}

	public void setReservation(ResourceReservationType reservation) {
		this.reservation = reservation;
	}

	public EntityType getResourceEntities() {
		return resourceEntities;
	}

	public void setResourceEntities(EntityType resourceEntities) {
		this.resourceEntities = resourceEntities;
	}

	public SearchCriteriaType getResourceCriteria() {
		return resourceCriteria;
	}

	public void setResourceCriteria(SearchCriteriaType resourceCriteria) {
		this.resourceCriteria = resourceCriteria;
	}

	public ParameterType[] getParameter() {
		return parameter;
	}

	public void setParameter(ParameterType[] parameter) {
		this.parameter = parameter;
	}

}
