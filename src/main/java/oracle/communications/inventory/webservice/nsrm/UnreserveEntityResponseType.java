package oracle.communications.inventory.webservice.nsrm;

/**
 * Adds no fields, so changes to ReserveEntityResponseType also change this message.
 */
public class UnreserveEntityResponseType extends ReserveEntityResponseType {
	// content same as ReserveEntityResponseType
}
