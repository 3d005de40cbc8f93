// Stand-in for the inventory server's pipe configuration manager.
package oracle.communications.inventory.api.connectivity;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Builds and reads pipe configuration versions.
 */
public class PipeConfigurationManager extends BaseConfigurationManager {

	public PipeConfigurationManager() {
		super(PipeConfigurationVersion.class);
	}

	/**
	 * The items of the version whose assignment is consumed by the termination point (the
	 * assignment's "terminationPoint", or its consumer), in item order; with activeOnly, only those
	 * whose assignment is ASSIGNED or PENDING_ASSIGN.
	 */
	public List<PipeConfigurationItem> getEnabledByTerminationConfigItems(PipeConfigurationVersion version, PipeTerminationPoint terminationPoint,
			boolean activeOnly) {
		List<PipeConfigurationItem> result = new ArrayList<PipeConfigurationItem>();
		if (version == null || terminationPoint == null) {
			return result;
		}
		for (PipeConfigurationItem item : version.getConfigItems()) {
			if (!(item.getToEntity() instanceof Assignment)) {
				continue;
			}
			Assignment assignment = (Assignment) item.getToEntity();
			Object point = Store.isEntity(assignment) ? Store.get(assignment, "terminationPoint") : null;
			if (point != terminationPoint && assignment.getConsumer() != terminationPoint) {
				continue;
			}
			if (activeOnly && assignment.getAdminState() != AssignmentState.ASSIGNED && assignment.getAdminState() != AssignmentState.PENDING_ASSIGN) {
				continue;
			}
			result.add(item);
		}
		return result;
	}
}
