// Stand-in for the inventory server's persistence manager implementation.
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;

import oracle.communications.platform.persistence.PersistenceManager;
import oracle.communications.platform.persistence.Persistent;

/**
 * Works on the one in-memory Store.
 */
public class PersistenceManagerImpl implements PersistenceManager {

	/**
	 * Nothing to flush: writes are in the store at once. This does not commit.
	 */
	public void flushTransaction() {
	}

	public void deleteEntity(Collection<? extends Persistent> entities) {
		if (entities == null) {
			return;
		}
		for (Persistent entity : new ArrayList<Persistent>(entities)) {
			Store.remove(entity);
		}
	}

	public Persistent connect(Persistent entity) {
		return entity;
	}
}
