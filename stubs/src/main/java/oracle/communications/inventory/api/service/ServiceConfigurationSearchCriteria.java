// Stand-in for the inventory server's service configuration search criteria.
package oracle.communications.inventory.api.service;

import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

/**
 * Criteria on service configuration versions: the service's id, the version's id and its number.
 */
public class ServiceConfigurationSearchCriteria extends InventorySearchCriteria {

	public ServiceConfigurationSearchCriteria() {
		super(ServiceConfigurationVersion.class);
	}

	public void setServiceId(CriteriaItem item) {
		setCriteriaItem("service.id", item);
	}

	public void setVersionId(CriteriaItem item) {
		setCriteriaItem("id", item);
	}

	public void setVersionNumber(CriteriaItem item) {
		setCriteriaItem("versionNumber", item);
	}
}
