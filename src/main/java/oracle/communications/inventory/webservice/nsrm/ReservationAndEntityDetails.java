/*
 * Carries one reservation together with the details of one entity as an inventory response. Both
 * fields start null, and the accessors store and return the given references as they are, with no
 * copying or checks.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

/**
 * Wrapper for reservation details and Details of resource 
 */
public class ReservationAndEntityDetails extends InventoryResponseType {

	private ResourceReservationType reservation;

	private EntityType entity;

	public ResourceReservationType getReservation() {
		return reservation;
	}

	public void setReservation(ResourceReservationType reservation) {
		this.reservation = reservation;
	}

	public EntityType getEntity() {
		return entity;
	}

	public void setEntity(EntityType entity) {
		this.entity = entity;
	}

}
