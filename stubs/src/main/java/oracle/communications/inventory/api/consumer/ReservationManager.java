// Stand-in for the inventory server's reservation manager.
package oracle.communications.inventory.api.consumer;

import java.util.Collection;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Writes reservations.
 */
public class ReservationManager {

	public ReservationManager() {
	}

	/**
	 * Stores the reservations with the changes made on them; a reservation's validity ends at its
	 * expiry.
	 */
	public void updateReservation(Collection<Reservation> reservations) {
		for (Reservation r : reservations) {
			if (r.getValidFor() != null) {
				r.getValidFor().setEndDate(r.getExpiry());
			}
			Store.persist(r);
		}
	}
}
