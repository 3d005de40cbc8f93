// Stand-in for the inventory server's consumer manager.
package oracle.communications.inventory.api.consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Consumer;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Reads the consumers of resources.
 */
public class ConsumerManager {

	public ConsumerManager() {
	}

	/**
	 * Does nothing: the store sees every write at once.
	 */
	public void flushTransaction() {
	}

	/**
	 * The resource's current consumers, in the order they were stored: the stored consumers (such as
	 * reservations) of the resource, then the consumers of its assignments. Never null.
	 */
	public Collection<Consumer> getConsumers(ConsumableResource resource) {
		List<Consumer> result = new ArrayList<Consumer>();
		for (Consumer c : Store.all(Consumer.class)) {
			if (c.getResource() == resource) {
				result.add(c);
			}
		}
		for (Assignment a : Store.all(Assignment.class)) {
			if (a.getResource() == resource && a.getConsumer() instanceof Consumer && !result.contains(a.getConsumer())) {
				result.add((Consumer) a.getConsumer());
			}
		}
		return result;
	}
}
