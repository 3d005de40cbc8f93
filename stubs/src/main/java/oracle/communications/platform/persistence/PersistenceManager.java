// Stand-in for the inventory server's persistence manager.
package oracle.communications.platform.persistence;

import java.util.Collection;

/**
 * Writes to the in-memory store. Writes are visible at once, so flushing does nothing.
 */
public interface PersistenceManager {

	void flushTransaction();

	/**
	 * Removes the entities from the store.
	 */
	void deleteEntity(Collection<? extends Persistent> entities);

	/**
	 * The managed instance of the entity, which in memory is the entity itself.
	 */
	Persistent connect(Persistent entity);
}
