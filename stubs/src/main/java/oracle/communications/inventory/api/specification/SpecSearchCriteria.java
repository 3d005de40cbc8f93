// Stand-in for the inventory server's specification search criteria.
package oracle.communications.inventory.api.specification;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

/**
 * Criteria on specifications: their name.
 */
public class SpecSearchCriteria extends InventorySearchCriteria {

	public SpecSearchCriteria() {
		super(Specification.class);
	}

	public void setName(CriteriaItem item) {
		setCriteriaItem("name", item);
	}
}
