// Stand-in for the inventory server's RoleEnabled entity.
package oracle.communications.inventory.api.entity.common;

import java.util.Set;

import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.platform.persistence.Persistent;

/**
 * An entity that plays inventory roles.
 */
public interface RoleEnabled extends Persistent {

	/**
	 * The live set of roles (never null).
	 */
	Set<InventoryRole> getInvRoles();
}
