// Stand-in for the inventory server's row lock manager.
package oracle.communications.inventory.api.common;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.platform.persistence.Persistent;

/**
 * Keeps the locks that searches with a lock policy take on the entities they find, until they are
 * released.
 */
public class RowLockManager {

	private static final Set<Object> locked = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

	public RowLockManager() {
	}

	/**
	 * Locks the entities a locking search found.
	 */
	public void lock(Collection<?> entities) {
		locked.addAll(entities);
	}

	/**
	 * Releases the locks held on the entities; an entity without a lock is passed over.
	 */
	public void releaseLock(Collection<Persistent> entities) throws ValidationException {
		if (entities != null) {
			locked.removeAll(entities);
		}
	}
}
