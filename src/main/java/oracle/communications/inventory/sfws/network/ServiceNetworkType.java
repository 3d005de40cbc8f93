package oracle.communications.inventory.sfws.network;

/**
 * A network that serves a service; adds the serial to NetworkType. It stays null until set.
 */
public class ServiceNetworkType extends NetworkType {
	private String serial;

	public ServiceNetworkType() {
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}
}
