// Stand-in for the inventory server's pipe helper.
package oracle.communications.inventory.api.connectivity.impl;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;

/**
 * The groups of a pipe configuration: below the root item, the termination groups named
 * ORIGINATING and TERMINATING and the transport groups whose names start with TRANSPORT.
 */
public final class PipeHelper {

	/** The group of the A end's terminations. */
	public static final String ORIGINATING = "Termination(Originating)";

	/** The group of the Z end's terminations. */
	public static final String TERMINATING = "Termination(Terminating)";

	/** The name (or name prefix) of a transport group. */
	public static final String TRANSPORT = "Transport";

	private PipeHelper() {
	}

	/**
	 * The transport groups directly below the root item, in item order; empty when there are none.
	 */
	public static List<PipeConfigurationItem> getAllTransportItems(PipeConfigurationVersion version) {
		List<PipeConfigurationItem> result = new ArrayList<PipeConfigurationItem>();
		InventoryConfigurationItem root = version == null ? null : version.getConfigItemTypeConfig();
		if (root != null) {
			for (InventoryConfigurationItem item : root.getChildConfigItems()) {
				if (item instanceof PipeConfigurationItem && item.getName() != null && item.getName().startsWith(TRANSPORT)) {
					result.add((PipeConfigurationItem) item);
				}
			}
		}
		return result;
	}

	/**
	 * The root item's child of that name, or null.
	 */
	public static PipeConfigurationItem getGroup(PipeConfigurationVersion version, String name) {
		InventoryConfigurationItem root = version == null ? null : version.getConfigItemTypeConfig();
		if (root != null) {
			for (InventoryConfigurationItem item : root.getChildConfigItems()) {
				if (item instanceof PipeConfigurationItem && name.equals(item.getName())) {
					return (PipeConfigurationItem) item;
				}
			}
		}
		return null;
	}
}
