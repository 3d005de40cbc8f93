// Stand-in for the inventory server's configuration manager.
package oracle.communications.inventory.api.configuration;

import java.util.List;

import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Searches the stored configuration versions of any configurable kind.
 */
public class ConfigurationManager extends BaseConfigurationManager {

	public ConfigurationManager() {
		super(null);
	}

	public ConfigurationManager(Class<?> versionClass) {
		super(versionClass);
	}

	public ConfigurationSearchCriteria makeConfigurationSearchCriteria() {
		return new ConfigurationSearchCriteria();
	}

	/**
	 * The stored versions of the version class (any class when null) that match the criteria (the
	 * configurable's id, the version's id, number and configuration state), newest first.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<InventoryConfigurationVersion> findConfigurations(ConfigurationSearchCriteria criteria, Class versionClass) {
		Class<InventoryConfigurationVersion> type = versionClass != null && InventoryConfigurationVersion.class.isAssignableFrom(versionClass)
				? versionClass : InventoryConfigurationVersion.class;
		List<InventoryConfigurationVersion> versions = newestFirst(Store.all(type));
		return criteria == null ? versions : criteria.filter(versions);
	}
}
