// Stand-in for the inventory server's connectivity utilities.
package oracle.communications.inventory.api.connectivity.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.connectivity.ConnectivityEndpoint;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.NetworkConnectivity;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeTerminationPoint;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Reads a pipe's ends and what its configurations terminate and carry. A pipe has two termination
 * points, A then Z (kept as its "pipeTerminationPoints"; made for a pipe that has none). In a pipe
 * configuration, the items below the ORIGINATING group terminate the A end and those below the
 * TERMINATING group the Z end (see PipeHelper).
 */
public final class ConnectivityUtils {

	private ConnectivityUtils() {
	}

	public static PipeTerminationPoint getAEndPoint(Pipe pipe) {
		return pipe == null ? null : getPipeTerminationPoints(pipe).get(0);
	}

	public static PipeTerminationPoint getZEndPoint(Pipe pipe) {
		return pipe == null ? null : getPipeTerminationPoints(pipe).get(1);
	}

	/**
	 * The pipe's termination points, A first and Z second.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized List<PipeTerminationPoint> getPipeTerminationPoints(Pipe pipe) {
		Object points = Store.get(pipe, "pipeTerminationPoints");
		if (points instanceof List && ((List<?>) points).size() >= 2) {
			return new ArrayList<PipeTerminationPoint>((List<PipeTerminationPoint>) points);
		}
		List<PipeTerminationPoint> made = new ArrayList<PipeTerminationPoint>();
		for (ConnectivityEndpoint end : ConnectivityEndpoint.values()) {
			PipeTerminationPoint point = Store.make(PipeTerminationPoint.class);
			Store.set(point, "pipe", pipe);
			Store.set(point, "endpoint", end);
			made.add(Store.persist(point));
		}
		Store.set(pipe, "pipeTerminationPoints", made);
		return new ArrayList<PipeTerminationPoint>(made);
	}

	/**
	 * The resources assigned below the end's termination group of the version, with their assignment
	 * states; null without a version.
	 */
	public static Map<ConsumableResource, AssignmentState> getResourceTerminationState(NetworkConnectivity connectivity,
			PipeConfigurationVersion version, ConnectivityEndpoint end) {
		if (version == null) {
			return null;
		}
		Map<ConsumableResource, AssignmentState> result = new LinkedHashMap<ConsumableResource, AssignmentState>();
		for (InventoryConfigurationItem item : below(PipeHelper.getGroup(version, group(end)))) {
			if (item.getAssignment() != null && item.getAssignment().getResource() != null) {
				result.put(item.getAssignment().getResource(), item.getAssignment().getAdminState());
			} else if (item.getToEntity() instanceof Assignment) {
				Assignment assignment = (Assignment) item.getToEntity();
				result.put(assignment.getResource(), assignment.getAdminState());
			}
		}
		return result;
	}

	/**
	 * The flow identifiers the items below the end's termination group of the version point at.
	 */
	public static Set<FlowIdentifier> getFlowIdentifiers(Connectivity connectivity, PipeConfigurationVersion version, ConnectivityEndpoint end) {
		Set<FlowIdentifier> result = new LinkedHashSet<FlowIdentifier>();
		for (InventoryConfigurationItem item : below(PipeHelper.getGroup(version, group(end)))) {
			if (item.getToEntity() instanceof FlowIdentifier) {
				result.add((FlowIdentifier) item.getToEntity());
			}
		}
		return result;
	}

	/**
	 * The flow identifiers below the transport items of the trail's version that assign the segment.
	 */
	public static Set<FlowIdentifier> getDesignSegmentFlowIdentifiers(Pipe trail, PipeConfigurationVersion version, Pipe segment) {
		Set<FlowIdentifier> result = new LinkedHashSet<FlowIdentifier>();
		for (PipeConfigurationItem transport : PipeHelper.getAllTransportItems(version)) {
			for (InventoryConfigurationItem item : below(transport)) {
				if (item.getAssignment() != null && item.getAssignment().getResource() == segment) {
					for (InventoryConfigurationItem flow : below(item)) {
						if (flow.getToEntity() instanceof FlowIdentifier) {
							result.add((FlowIdentifier) flow.getToEntity());
						}
					}
				}
			}
		}
		return result;
	}

	private static String group(ConnectivityEndpoint end) {
		return end == ConnectivityEndpoint.Z_ENDPOINT ? PipeHelper.TERMINATING : PipeHelper.ORIGINATING;
	}

	/**
	 * Every item below the given one, depth first.
	 */
	private static List<InventoryConfigurationItem> below(InventoryConfigurationItem item) {
		List<InventoryConfigurationItem> result = new ArrayList<InventoryConfigurationItem>();
		if (item != null) {
			for (InventoryConfigurationItem child : item.getChildConfigItems()) {
				result.add(child);
				result.addAll(below(child));
			}
		}
		return result;
	}
}
