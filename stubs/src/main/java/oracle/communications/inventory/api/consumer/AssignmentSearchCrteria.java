// Stand-in for the inventory server's assignment search criteria (the name is spelled as the server spells it).
package oracle.communications.inventory.api.consumer;

import java.util.ArrayList;
import java.util.Collection;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Persistent;

/**
 * Criteria on assignments: their consumer, the class of the assigned resource and the admin states
 * accepted (any when none are set).
 */
public class AssignmentSearchCrteria extends InventorySearchCriteria {

	private Class<?> resourceClass;

	private Collection<AssignmentState> assignmentStates;

	public AssignmentSearchCrteria() {
		super(Assignment.class);
	}

	public void setResourceClass(Class resourceClass) {
		this.resourceClass = resourceClass;
	}

	public Class<?> getResourceClass() {
		return resourceClass;
	}

	public void setConsumer(Persistent consumer) {
		CriteriaItem item = makeCriteriaItem();
		item.setOperator(CriteriaOperator.EQUALS);
		item.setValue(consumer);
		setCriteriaItem("consumer", item);
	}

	public void setAssignmentStates(Collection<AssignmentState> assignmentStates) {
		this.assignmentStates = assignmentStates == null ? null : new ArrayList<AssignmentState>(assignmentStates);
	}

	public Collection<AssignmentState> getAssignmentStates() {
		return assignmentStates;
	}

	/**
	 * The consumer item, then the resource class and the admin states.
	 */
	@Override
	public boolean matches(Object entity) {
		if (!super.matches(entity) || !(entity instanceof Assignment)) {
			return false;
		}
		Assignment assignment = (Assignment) entity;
		if (resourceClass != null && !resourceClass.isInstance(assignment.getResource())) {
			return false;
		}
		return assignmentStates == null || assignmentStates.isEmpty() || assignmentStates.contains(assignment.getAdminState());
	}
}
