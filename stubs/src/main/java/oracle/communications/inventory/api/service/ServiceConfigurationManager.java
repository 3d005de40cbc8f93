// Stand-in for the inventory server's service configuration manager.
package oracle.communications.inventory.api.service;

import java.util.List;

import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Searches and builds service configuration versions.
 */
public class ServiceConfigurationManager extends BaseConfigurationManager {

	public ServiceConfigurationManager() {
		super(ServiceConfigurationVersion.class);
	}

	public ServiceConfigurationSearchCriteria makeServiceConfigurationSearchCriteria() {
		return new ServiceConfigurationSearchCriteria();
	}

	/**
	 * The stored service configuration versions that match the criteria (the service's id, the
	 * version's id and number), newest first.
	 */
	public List<ServiceConfigurationVersion> findServiceConfigurations(ServiceConfigurationSearchCriteria criteria) {
		List<ServiceConfigurationVersion> versions = newestFirst(Store.all(ServiceConfigurationVersion.class));
		return criteria == null ? versions : criteria.filter(versions);
	}
}
