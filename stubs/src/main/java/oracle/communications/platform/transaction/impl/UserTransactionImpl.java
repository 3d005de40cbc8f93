// Stand-in for the application server's user transaction.
package oracle.communications.platform.transaction.impl;

import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.SystemException;
import javax.transaction.UserTransaction;

/**
 * A transaction per thread that only tracks its status: commit and rollback undo nothing, the store
 * keeps every write. After commit or rollback the thread has no transaction again.
 */
public class UserTransactionImpl implements UserTransaction {

	private static final ThreadLocal<UserTransactionImpl> current = ThreadLocal.withInitial(UserTransactionImpl::new);

	private int status = Status.STATUS_NO_TRANSACTION;

	private int timeout;

	/**
	 * The current thread's transaction.
	 */
	public static UserTransactionImpl getCurrent() {
		return current.get();
	}

	public synchronized void begin() throws NotSupportedException, SystemException {
		if (status != Status.STATUS_NO_TRANSACTION) {
			throw new NotSupportedException("A transaction is already active on this thread");
		}
		status = Status.STATUS_ACTIVE;
	}

	public synchronized void commit() throws RollbackException, SystemException {
		if (status == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No transaction on this thread");
		}
		boolean rollbackOnly = status == Status.STATUS_MARKED_ROLLBACK;
		status = Status.STATUS_NO_TRANSACTION;
		if (rollbackOnly) {
			throw new RollbackException("The transaction was marked for rollback");
		}
	}

	public synchronized void rollback() throws SystemException {
		if (status == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No transaction on this thread");
		}
		status = Status.STATUS_NO_TRANSACTION;
	}

	public synchronized void setRollbackOnly() throws SystemException {
		if (status == Status.STATUS_NO_TRANSACTION) {
			throw new IllegalStateException("No transaction on this thread");
		}
		status = Status.STATUS_MARKED_ROLLBACK;
	}

	public synchronized int getStatus() throws SystemException {
		return status;
	}

	public synchronized void setTransactionTimeout(int seconds) throws SystemException {
		// The value is kept but never read, so no transaction times out in this stub, unlike JTA,
		// where transactions begun later are rolled back past this many seconds and zero restores
		// the default.
		this.timeout = seconds;
	}
}
