// Stand-in for the inventory server's ServiceNetwork entity.
package oracle.communications.inventory.api.entity;

/**
 * A service network.
 */
public interface ServiceNetwork extends Network {

	String getSerial();

	void setSerial(String serial);
}
