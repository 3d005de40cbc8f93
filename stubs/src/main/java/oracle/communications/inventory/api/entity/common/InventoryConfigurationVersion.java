// Stand-in for the inventory server's InventoryConfigurationVersion entity.
package oracle.communications.inventory.api.entity.common;

import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Persistent;

/**
 * A configuration version of a configurable entity; it is also a business interaction.
 */
public interface InventoryConfigurationVersion extends Persistent, BusinessInteraction {

	ConfigurationAction getAction();

	void setAction(ConfigurationAction action);

	Specification getConfigSpec();

	void setConfigSpec(Specification configSpec);

	ConfigurationStatus getConfigState();

	void setConfigState(ConfigurationStatus configState);

	Configurable getConfigurable();

	void setConfigurable(Configurable configurable);

	InventoryConfigurationVersion getPreviousConfiguration();

	void setPreviousConfiguration(InventoryConfigurationVersion previousConfiguration);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);

	int getVersionNumber();

	void setVersionNumber(int versionNumber);

	boolean isDetached();

	/**
	 * The live list of this version's items (never null).
	 */
	List<? extends InventoryConfigurationItem> getConfigItems();

	/**
	 * The version id is the version's own id.
	 */
	default String getVersionId() {
		return getId();
	}

	/**
	 * The root item: the CONFIG item without a parent, or null.
	 */
	default InventoryConfigurationItem getConfigItemTypeConfig() {
		for (InventoryConfigurationItem item : getConfigItems()) {
			if (item != null && item.getConfigType() == ConfigurationType.CONFIG && item.getParentConfigItem() == null) {
				return item;
			}
		}
		return null;
	}
}
