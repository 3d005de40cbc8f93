// Stand-in for the inventory server's assignment manager.
package oracle.communications.inventory.api.consumer;

import java.util.ArrayList;
import java.util.Collection;

import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Finds the stored assignments.
 */
public class AssignmentManager {

	public AssignmentSearchCrteria makeAssignmentSearchCrteria() {
		return new AssignmentSearchCrteria();
	}

	/**
	 * The stored assignments the criteria match, in the order they were stored.
	 */
	public Collection<Assignment> findAssignment(AssignmentSearchCrteria criteria) {
		Collection<Assignment> result = new ArrayList<Assignment>();
		for (Assignment assignment : Store.all(Assignment.class)) {
			if (criteria == null || criteria.matches(assignment)) {
				result.add(assignment);
			}
		}
		return result;
	}
}
