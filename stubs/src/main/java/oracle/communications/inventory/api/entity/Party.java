// Stand-in for the inventory server's Party entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.RoleEnabled;

/**
 * A party.
 */
public interface Party extends CharacteristicExtensible, ConsumableResource, NetworkTarget, RoleEnabled {

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);
}
