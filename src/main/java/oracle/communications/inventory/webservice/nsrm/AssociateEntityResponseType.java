package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

/**
 * Returned by associateEntity; count is the number of associations made, 0 until set.
 */
public class AssociateEntityResponseType extends InventoryResponseType {
	private int count;

	public AssociateEntityResponseType() {
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
