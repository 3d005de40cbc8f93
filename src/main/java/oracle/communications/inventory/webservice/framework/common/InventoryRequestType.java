package oracle.communications.inventory.webservice.framework.common;

import java.io.Serializable;

/**
 * Common root of the operation requests. It carries no fields; WebServiceDelegateFactory
 * dispatches on the concrete subclass.
 */
public class InventoryRequestType implements Serializable {
	public InventoryRequestType() {
	}
}
