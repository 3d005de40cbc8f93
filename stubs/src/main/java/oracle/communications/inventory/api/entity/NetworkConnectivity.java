// Stand-in for the inventory server's NetworkConnectivity entity.
package oracle.communications.inventory.api.entity;

/**
 * A network connectivity.
 */
public interface NetworkConnectivity extends Pipe {

	NamedEntity getTechnology();

	void setTechnology(NamedEntity technology);

	NamedEntity getConnectivityFunction();

	void setConnectivityFunction(NamedEntity connectivityFunction);

	RateCode getRateCode();

	void setRateCode(RateCode rateCode);
}
