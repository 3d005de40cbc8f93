// Stand-in for the inventory server's service search criteria.
package oracle.communications.inventory.api.service;

import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

/**
 * Criteria on services: their id and name.
 */
public class ServiceSearchCriteria extends InventorySearchCriteria {

	public ServiceSearchCriteria() {
		super(Service.class);
	}

	public void setId(CriteriaItem item) {
		setCriteriaItem("id", item);
	}

	public void setName(CriteriaItem item) {
		setCriteriaItem("name", item);
	}
}
