// Stand-in for the inventory server's ServiceConfigurationVersion entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.Store;

/**
 * A configuration version of a service.
 */
public interface ServiceConfigurationVersion extends InventoryConfigurationVersion {

	List<ServiceConfigurationItem> getConfigItems();

	ServiceConfigurationVersion getPreviousConfiguration();

	/**
	 * The service set with setService, else the configurable when it is a service.
	 */
	default Service getService() {
		Object service = Store.get(this, "service");
		if (service == null && getConfigurable() instanceof Service) {
			service = getConfigurable();
		}
		return (Service) service;
	}

	void setService(Service service);
}
