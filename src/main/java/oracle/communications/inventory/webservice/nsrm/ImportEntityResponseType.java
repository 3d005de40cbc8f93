package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

/**
 * Returned by importEntity; count is the number of entities imported, 0 until set.
 */
public class ImportEntityResponseType extends InventoryResponseType {
	private int count;

	public ImportEntityResponseType() {
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
