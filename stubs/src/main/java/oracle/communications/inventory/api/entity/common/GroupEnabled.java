// Stand-in for the inventory server's GroupEnabled entity.
package oracle.communications.inventory.api.entity.common;

import java.util.Set;

import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.platform.persistence.Persistent;

/**
 * An entity that can belong to inventory groups.
 */
public interface GroupEnabled extends Persistent {

	/**
	 * The live set of group memberships (never null).
	 */
	Set<InvGroupRef> getGroups();
}
