// Stand-in for the inventory server's signal termination point manager.
package oracle.communications.inventory.api.signalterminationpoint;

import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.SignalTerminationPoint;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Finds the signal termination point of a pipe.
 */
public class SignalTerminationPointManager {

	/**
	 * The stored signal termination point whose "pipe" is this pipe, or null.
	 */
	public SignalTerminationPoint getSignalTerminationPoint(Pipe pipe) {
		if (pipe == null) {
			return null;
		}
		for (SignalTerminationPoint point : Store.all(SignalTerminationPoint.class)) {
			if (Store.get(point, "pipe") == pipe) {
				return point;
			}
		}
		return null;
	}
}
