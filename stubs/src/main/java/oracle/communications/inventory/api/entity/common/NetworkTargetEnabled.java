// Stand-in for the inventory server's NetworkTargetEnabled entity.
package oracle.communications.inventory.api.entity.common;

import java.util.Collection;

import oracle.communications.platform.persistence.Persistent;

/**
 * An entity with network targets.
 */
public interface NetworkTargetEnabled extends Persistent {

	/**
	 * The live collection of network targets (never null).
	 */
	Collection<NetworkTarget> getNetworkTargets();
}
