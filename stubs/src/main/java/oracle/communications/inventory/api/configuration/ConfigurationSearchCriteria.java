// Stand-in for the inventory server's configuration search criteria.
package oracle.communications.inventory.api.configuration;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaItem;

/**
 * Criteria on configuration versions. The id is the configurable entity's id; the version id, number
 * and configuration state are the version's own.
 */
public class ConfigurationSearchCriteria extends InventorySearchCriteria {

	public ConfigurationSearchCriteria() {
		super(InventoryConfigurationVersion.class);
	}

	public void setId(CriteriaItem item) {
		setCriteriaItem("configurable.id", item);
	}

	public void setVersionId(CriteriaItem item) {
		setCriteriaItem("id", item);
	}

	public void setVersionNumber(CriteriaItem item) {
		setCriteriaItem("versionNumber", item);
	}

	public void setConfigState(CriteriaItem item) {
		setCriteriaItem("configState", item);
	}
}
