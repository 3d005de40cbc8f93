// Stand-in for the inventory server's FlowIdentifier entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.platform.persistence.Persistent;

/**
 * A flow identifier.
 */
public interface FlowIdentifier extends Persistent, CharacteristicExtensible {

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	String getIdentifier();

	void setIdentifier(String identifier);

	String getOwner();

	void setOwner(String owner);

	String getPartition();

	void setPartition(String partition);

	String getPermissions();

	void setPermissions(String permissions);
}
