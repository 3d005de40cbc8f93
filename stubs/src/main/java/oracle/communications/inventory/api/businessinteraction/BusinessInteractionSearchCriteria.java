// Stand-in for the inventory server's business interaction search criteria.
package oracle.communications.inventory.api.businessinteraction;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

/**
 * Criteria on business interactions: their id and external object id.
 */
public class BusinessInteractionSearchCriteria extends InventorySearchCriteria {

	public BusinessInteractionSearchCriteria() {
		super(BusinessInteraction.class);
	}

	public void setId(CriteriaItem item) {
		setCriteriaItem("id", item);
	}

	public void setExternalObjectId(CriteriaItem item) {
		setCriteriaItem("externalObjectId", item);
	}
}
