// Stand-in for the inventory server's transition manager: the service and configuration life cycles.
package oracle.communications.inventory.api.common;

import java.util.Map;

import oracle.communications.inventory.api.configuration.impl.InventoryTables;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigAction;
import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAction;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;

/**
 * Moves a service by a ServiceAction or a configuration version by a ConfigAction. An action that
 * does not apply to the current state (or a null action) changes nothing and gives false.
 * <p>
 * Service (ServiceStatus): COMPLETE PENDING to IN_SERVICE and PENDING_DISCONNECT to DISCONNECTED;
 * CANCEL and CANCEL_NOT_ISSUED PENDING to CANCELLED; DISCONNECT IN_SERVICE or SUSPENDED to
 * PENDING_DISCONNECT; SUSPEND IN_SERVICE to SUSPENDED; RESUME SUSPENDED to IN_SERVICE.
 * <p>
 * Configuration (ConfigurationStatus): APPROVE IN_PROGRESS to DESIGNED; ISSUE DESIGNED to ISSUED;
 * COMPLETE DESIGNED or ISSUED to COMPLETED, which also completes the version's interaction state,
 * settles its pending assignments and references and puts a pending service in service (a pending
 * disconnect service, for a DISCONNECT version, becomes disconnected); CANCEL IN_PROGRESS, DESIGNED or
 * ISSUED to CANCELLED, which also cancels the version's interaction state, withdraws its pending
 * assignments and references and cancels a pending service left with no other version. An approved
 * or issued version is IN_PROGRESS as an interaction.
 */
public class TransitionManager {

	private static final Log log = LogFactory.getLog(TransitionManager.class);

	private final Class<?> entityType;

	public TransitionManager() {
		this(null);
	}

	public TransitionManager(Class<?> entityType) {
		this.entityType = entityType;
	}

	/**
	 * The entity interface this manager was made for (null when made for no entity).
	 */
	public Class<?> getEntityType() {
		return entityType;
	}

	/**
	 * Applies the action to the entity; true when the state moved.
	 */
	public boolean transition(Object entity, Object action) {
		boolean done = false;
		if (entity instanceof Service && action instanceof ServiceAction) {
			done = transitionService((Service) entity, (ServiceAction) action);
		} else if (entity instanceof InventoryConfigurationVersion && action instanceof ConfigAction) {
			done = transitionConfiguration((InventoryConfigurationVersion) entity, (ConfigAction) action);
		}
		if (!done && log.isDebugEnabled()) {
			log.debug("", "No transition " + action + " for " + entity);
		}
		return done;
	}

	/**
	 * Settles the version's pending assignments and references: completed, they take effect (e.g.
	 * PENDING_ASSIGN becomes ASSIGNED); cancelled, they are withdrawn (PENDING_ASSIGN becomes
	 * UNASSIGNED).
	 */
	private static void settle(InventoryConfigurationVersion version, boolean completed) {
		for (InventoryConfigurationItem item : version.getConfigItems()) {
			for (Map.Entry<ConsumableResource, AssignmentState> e : item.getAssignmentsMap().entrySet()) {
				AssignmentState next = e.getValue() == AssignmentState.PENDING_ASSIGN ? (completed ? AssignmentState.ASSIGNED : AssignmentState.UNASSIGNED)
						: e.getValue() == AssignmentState.PENDING_UNASSIGN ? (completed ? AssignmentState.UNASSIGNED : AssignmentState.ASSIGNED) : null;
				if (next != null) {
					e.setValue(next);
					if (item.getAssignment() != null && item.getAssignment().getResource() == e.getKey()) {
						item.getAssignment().setAdminState(next);
						InventoryTables.assignmentState(item.getAssignment());
					}
				}
			}
			for (Map.Entry<ConfigurationReferenceEnabled, ConfigurationReferenceState> e : item.getReferencesMap().entrySet()) {
				if (e.getValue() == ConfigurationReferenceState.PENDING_REFERENCE) {
					e.setValue(completed ? ConfigurationReferenceState.REFERENCED : ConfigurationReferenceState.UNREFERENCED);
				} else if (e.getValue() == ConfigurationReferenceState.PENDING_UNREFERENCE) {
					e.setValue(completed ? ConfigurationReferenceState.UNREFERENCED : ConfigurationReferenceState.REFERENCED);
				}
			}
		}
	}

	private static boolean hasOpenVersion(Service service) {
		for (ServiceConfigurationVersion other : service.getConfigurations()) {
			if (other.getConfigState() != ConfigurationStatus.CANCELLED) {
				return true;
			}
		}
		return false;
	}

	private static boolean transitionService(Service service, ServiceAction action) {
		ServiceStatus state = service.getAdminState();
		ServiceStatus next = null;
		switch (action) {
		case COMPLETE:
			next = state == ServiceStatus.PENDING ? ServiceStatus.IN_SERVICE
					: state == ServiceStatus.PENDING_DISCONNECT ? ServiceStatus.DISCONNECTED : null;
			break;
		case CANCEL:
		case CANCEL_NOT_ISSUED:
			next = state == ServiceStatus.PENDING ? ServiceStatus.CANCELLED : null;
			break;
		case DISCONNECT:
			next = state == ServiceStatus.IN_SERVICE || state == ServiceStatus.SUSPENDED ? ServiceStatus.PENDING_DISCONNECT : null;
			break;
		case SUSPEND:
			next = state == ServiceStatus.IN_SERVICE ? ServiceStatus.SUSPENDED : null;
			break;
		case RESUME:
			next = state == ServiceStatus.SUSPENDED ? ServiceStatus.IN_SERVICE : null;
			break;
		default:
			break;
		}
		if (next == null) {
			return false;
		}
		service.setAdminState(next);
		return true;
	}

	private static boolean transitionConfiguration(InventoryConfigurationVersion version, ConfigAction action) {
		ConfigurationStatus state = version.getConfigState();
		switch (action) {
		case APPROVE:
			if (state != ConfigurationStatus.IN_PROGRESS) {
				return false;
			}
			version.setConfigState(ConfigurationStatus.DESIGNED);
			version.setAdminState(BusinessInteractionState.IN_PROGRESS);
			return true;
		case ISSUE:
			if (state != ConfigurationStatus.DESIGNED) {
				return false;
			}
			version.setConfigState(ConfigurationStatus.ISSUED);
			version.setAdminState(BusinessInteractionState.IN_PROGRESS);
			return true;
		case COMPLETE:
			if (state != ConfigurationStatus.DESIGNED && state != ConfigurationStatus.ISSUED) {
				return false;
			}
			version.setConfigState(ConfigurationStatus.COMPLETED);
			version.setAdminState(BusinessInteractionState.COMPLETED);
			settle(version, true);
			if (version instanceof ServiceConfigurationVersion) {
				Service service = ((ServiceConfigurationVersion) version).getService();
				if (service != null && service.getAdminState() == ServiceStatus.PENDING) {
					service.setAdminState(ServiceStatus.IN_SERVICE);
				} else if (service != null && service.getAdminState() == ServiceStatus.PENDING_DISCONNECT
						&& version.getAction() == ConfigurationAction.DISCONNECT) {
					service.setAdminState(ServiceStatus.DISCONNECTED);
				}
			}
			return true;
		case CANCEL:
			if (state != ConfigurationStatus.IN_PROGRESS && state != ConfigurationStatus.DESIGNED && state != ConfigurationStatus.ISSUED) {
				return false;
			}
			version.setConfigState(ConfigurationStatus.CANCELLED);
			version.setAdminState(BusinessInteractionState.CANCELLED);
			settle(version, false);
			if (version instanceof ServiceConfigurationVersion) {
				Service service = ((ServiceConfigurationVersion) version).getService();
				if (service != null && service.getAdminState() == ServiceStatus.PENDING && !hasOpenVersion(service)) {
					service.setAdminState(ServiceStatus.CANCELLED);
				}
			}
			return true;
		default:
			return false;
		}
	}
}
