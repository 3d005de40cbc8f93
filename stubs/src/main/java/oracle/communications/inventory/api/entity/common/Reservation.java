// Stand-in for the inventory server's Reservation entity.
package oracle.communications.inventory.api.entity.common;

import java.util.Date;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;

/**
 * A reservation of a resource.
 */
public interface Reservation extends Consumer {

	long getReservationNumber();

	void setReservationNumber(long reservationNumber);

	ReservationType getReservationType();

	void setReservationType(ReservationType reservationType);

	String getReservedFor();

	void setReservedFor(String reservedFor);

	ReservedForType getReservedForType();

	void setReservedForType(ReservedForType reservedForType);

	String getReason();

	void setReason(String reason);

	Date getExpiry();

	void setExpiry(Date expiry);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);
}
