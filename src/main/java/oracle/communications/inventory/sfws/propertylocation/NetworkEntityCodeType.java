package oracle.communications.inventory.sfws.propertylocation;

import java.io.Serializable;

/**
 * Network entity code of a property location. It carries no fields of its own.
 */
public class NetworkEntityCodeType implements Serializable {
	public NetworkEntityCodeType() {
	}
}
