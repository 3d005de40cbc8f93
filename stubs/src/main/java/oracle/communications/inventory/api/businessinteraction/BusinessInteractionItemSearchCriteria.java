// Stand-in for the inventory server's business interaction item search criteria.
package oracle.communications.inventory.api.businessinteraction;

import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

/**
 * Criteria on business interaction items: the interaction that owns them (the range is inherited).
 */
public class BusinessInteractionItemSearchCriteria extends InventorySearchCriteria {

	public BusinessInteractionItemSearchCriteria() {
		super(BusinessInteractionItem.class);
	}

	public void setBusinessInteraction(CriteriaItem item) {
		setCriteriaItem("businessInteraction", item);
	}
}
