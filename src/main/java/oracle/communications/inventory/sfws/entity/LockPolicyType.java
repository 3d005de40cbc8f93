/*
 * Bean for a lock policy, holding an all-or-none flag and a quantity.
 */
package oracle.communications.inventory.sfws.entity;

import java.io.Serializable;

public class LockPolicyType implements Serializable
{

	private Boolean lockAllOrNone;
	private int quantity;

	public Boolean getLockAllOrNone()
	{
		// An unset flag reads as true, so this getter never returns null; the primitive quantity
		// defaults to zero instead.
		if (lockAllOrNone == null)
		{
			return new Boolean("true");
		}
		else
			return lockAllOrNone;
	}

	public void setLockAllOrNone(Boolean lockAllOrNone)
	{
		this.lockAllOrNone = lockAllOrNone;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void setQuantity(int quantity)
	{
		this.quantity = quantity;
	}
}
