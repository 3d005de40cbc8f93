/*
 * Response content for reserving resources, holding the reservation and an array of entities. The
 * unreserve response extends this class, and the update-reservation response extends that one, so
 * all three reuse both fields.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

/**
 * Input or output message content for operation ReserveEntity
 */
public class ReserveEntityResponseType extends InventoryResponseType {

	private ResourceReservationType reservation;

	/**
	 * Stored and returned as the same array reference; null until set.
	 */
	private EntityType[] entity;

	public ResourceReservationType getReservation() {
		return reservation;
	}

	public void setReservation(ResourceReservationType reservation) {
		this.reservation = reservation;
	}

	public EntityType[] getEntity() {
		return entity;
	}

	public void setEntity(EntityType[] entity) {
		this.entity = entity;
	}

}
