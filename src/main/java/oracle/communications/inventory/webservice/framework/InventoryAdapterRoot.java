package oracle.communications.inventory.webservice.framework;

import javax.naming.InitialContext;
import javax.transaction.Status;
import javax.transaction.UserTransaction;

import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.webservice.adapter.common.FaultFactory;
import oracle.communications.inventory.webservice.adapter.common.FeedbackUtils;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * Base of the web service adapters. An operation starts a user environment, which becomes the
 * current one of the request thread, then a transaction bound to it; it ends with commitOrRollback
 * or rollback and always with endUserEnvironment.
 */
public abstract class InventoryAdapterRoot {

	/** JNDI name under which the application server hands out the user transaction. */
	private static final String USER_TRANSACTION = "java:comp/UserTransaction";

	/**
	 * Starts the user environment of this request and makes it the thread's current one.
	 */
	protected UserEnvironment startUserEnvironment() {
		return UserEnvironmentFactory.createUserEnvironment();
	}

	/**
	 * Begins a transaction from the application server.
	 * 
	 * @throws InventoryFaultType when no transaction can be begun
	 */
	protected InventoryTransactionValue startTransaction() throws InventoryFaultType {
		try {
			UserTransaction userTransaction = (UserTransaction) new InitialContext().lookup(USER_TRANSACTION);
			userTransaction.begin();
			return new InventoryTransactionValue(userTransaction);
		} catch (Exception e) {
			throw FaultFactory.getFaultType(e);
		}
	}

	/**
	 * Commits the transaction, or rolls it back when the user environment holds errors or the
	 * transaction is marked for rollback. Null, for operations that start no transaction, does
	 * nothing.
	 */
	protected void commitOrRollback(InventoryTransactionValue transValue) throws Exception {
		if (transValue == null) {
			return;
		}
		UserTransaction userTransaction = transValue.getUserTransaction();
		if (FeedbackUtils.hasErrors() || userTransaction.getStatus() == Status.STATUS_MARKED_ROLLBACK) {
			userTransaction.rollback();
		} else {
			userTransaction.commit();
		}
	}

	/**
	 * Rolls the transaction back if one is still associated. Null does nothing.
	 */
	protected void rollback(InventoryTransactionValue transValue) throws Exception {
		if (transValue != null && transValue.getUserTransaction().getStatus() != Status.STATUS_NO_TRANSACTION) {
			transValue.getUserTransaction().rollback();
		}
	}

	/**
	 * Ends the user environment started for the request. Null, when starting it failed, does
	 * nothing.
	 */
	protected void endUserEnvironment(UserEnvironment userEnvironment, InventoryResponseType response) {
		if (userEnvironment != null) {
			UserEnvironmentFactory.releaseUserEnvironment(userEnvironment);
		}
	}

	/**
	 * Records a failure in the response, which is then returned instead of a fault.
	 */
	protected void populateErrors(Throwable t, InventoryResponseType response) {
		String message = t.getMessage() != null ? t.getMessage() : t.toString();
		response.setMessages(new String[] { "Failed", message });
	}
}
