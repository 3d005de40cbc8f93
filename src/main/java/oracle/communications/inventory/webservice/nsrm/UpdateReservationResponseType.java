package oracle.communications.inventory.webservice.nsrm;

/**
 * Inherits through UnreserveEntityResponseType, so it carries the fields of
 * ReserveEntityResponseType.
 */
public class UpdateReservationResponseType extends UnreserveEntityResponseType {
	// content same as UnreserveEntityResponseType
}
