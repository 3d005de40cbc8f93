// Stand-in for the inventory server's Tag entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * A tag.
 */
public interface Tag extends Persistent {

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	String getOtherInformation();

	void setOtherInformation(String otherInformation);
}
