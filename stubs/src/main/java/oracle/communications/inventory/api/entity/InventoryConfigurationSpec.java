// Stand-in for the inventory server's InventoryConfigurationSpec entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

/**
 * The specification of a configuration or configuration item.
 */
public interface InventoryConfigurationSpec extends Specification {

	/**
	 * The live list of tag relations (never null).
	 */
	List<TagSpecificationRel> getTags();
}
