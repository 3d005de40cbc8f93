package oracle.communications.inventory.webservice.framework;

import javax.transaction.UserTransaction;

import oracle.communications.inventory.api.framework.security.UserEnvironment;

/**
 * Pairs the transaction an adapter operation runs in with the user environment bound to it.
 */
public class InventoryTransactionValue {

	private UserTransaction userTransaction;

	private UserEnvironment userEnvironment;

	public InventoryTransactionValue(UserTransaction userTransaction) {
		this.userTransaction = userTransaction;
	}

	/**
	 * @return the transaction begun by InventoryAdapterRoot.startTransaction
	 */
	public UserTransaction getUserTransaction() {
		return userTransaction;
	}

	public UserEnvironment getUserEnvironment() {
		return userEnvironment;
	}

	public void setUserEnvironment(UserEnvironment userEnvironment) {
		this.userEnvironment = userEnvironment;
	}
}
