// Stand-in for the inventory server's InventoryConfigurationItem entity.
package oracle.communications.inventory.api.entity.common;

import java.util.List;
import java.util.Map;

import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.platform.persistence.Persistent;

/**
 * An item of a configuration version: a node of its tree.
 */
public interface InventoryConfigurationItem extends CharacteristicExtensible {

	String getName();

	void setName(String name);

	String getLabel();

	void setLabel(String label);

	long getConfigItemId();

	void setConfigItemId(long configItemId);

	long getEntityId();

	void setEntityId(long entityId);

	ConfigurationType getConfigType();

	void setConfigType(ConfigurationType configType);

	InventoryConfigurationSpec getConfigSpec();

	void setConfigSpec(InventoryConfigurationSpec configSpec);

	InventoryConfigurationItem getParentConfigItem();

	void setParentConfigItem(InventoryConfigurationItem parentConfigItem);

	Assignment getAssignment();

	void setAssignment(Assignment assignment);

	Persistent getToEntity();

	void setToEntity(Persistent toEntity);

	/**
	 * Assigned resources and their assignment state (a HashMap, never null).
	 */
	Map<ConsumableResource, AssignmentState> getAssignmentsMap();

	/**
	 * Referenced entities and their reference state (a HashMap, never null).
	 */
	Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> getReferencesMap();

	/**
	 * The live list of child items (never null).
	 */
	List<? extends InventoryConfigurationItem> getChildConfigItems();
}
