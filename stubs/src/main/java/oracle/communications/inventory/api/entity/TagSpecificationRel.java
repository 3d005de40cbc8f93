// Stand-in for the inventory server's TagSpecificationRel entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * The relation of a tag to a specification.
 */
public interface TagSpecificationRel extends Persistent {

	Tag getTag();

	void setTag(Tag tag);
}
