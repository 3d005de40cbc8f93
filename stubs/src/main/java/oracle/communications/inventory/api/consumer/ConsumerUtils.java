// Stand-in for the inventory server's consumer utilities.
package oracle.communications.inventory.api.consumer;

import java.util.Map;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Reads the assignment status of a resource from its assignments.
 */
public final class ConsumerUtils {

	/** The status of a resource nothing is assigned to. */
	public static final String UNASSIGNED = "Unassigned";

	/** Assignment states, the one that decides a resource's status first. */
	private static final AssignmentState[] PRECEDENCE = { AssignmentState.ASSIGNED, AssignmentState.PENDING_ASSIGN,
			AssignmentState.PENDING_UNASSIGN, AssignmentState.TRANSITIONAL, AssignmentState.PORTED,
			AssignmentState.DISCONNECTED, AssignmentState.UNASSIGNED };

	private ConsumerUtils() {
	}

	/**
	 * The resource's assignment status as text ("Unassigned", "Assigned", "Pending Assign", ...):
	 * the first state of ASSIGNED, PENDING_ASSIGN, PENDING_UNASSIGN, TRANSITIONAL, PORTED,
	 * DISCONNECTED that one of its stored assignments (or a configuration item's assignment map) is
	 * in, else "Unassigned". A reservation is not an assignment. Never null.
	 */
	public static String getResourceAssignmentStatus(ConsumableResource resource) {
		int best = PRECEDENCE.length - 1;
		for (Assignment a : Store.all(Assignment.class)) {
			if (a.getResource() == resource) {
				best = Math.min(best, rank(a.getAdminState()));
			}
		}
		for (InventoryConfigurationItem item : Store.all(InventoryConfigurationItem.class)) {
			Object assignments = Store.get(item, "assignmentsMap");
			if (assignments instanceof Map && ((Map<?, ?>) assignments).containsKey(resource)) {
				best = Math.min(best, rank(((Map<?, ?>) assignments).get(resource)));
			}
		}
		return text(PRECEDENCE[best]);
	}

	private static int rank(Object state) {
		for (int i = 0; i < PRECEDENCE.length; i++) {
			if (PRECEDENCE[i] == state) {
				return i;
			}
		}
		return PRECEDENCE.length - 1;
	}

	/**
	 * PENDING_ASSIGN gives "Pending Assign".
	 */
	private static String text(AssignmentState state) {
		StringBuilder text = new StringBuilder();
		for (String word : state.name().toLowerCase().split("_")) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return text.toString();
	}
}
