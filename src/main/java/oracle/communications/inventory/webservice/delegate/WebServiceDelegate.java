package oracle.communications.inventory.webservice.delegate;

/**
 * Marker interface for web service delegates
 *
 */
public interface WebServiceDelegate {
	
}
