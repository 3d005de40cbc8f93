// Stand-in for the inventory server's base configuration manager.
package oracle.communications.inventory.api.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.characteristic.impl.CharacteristicHelper;
import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.configuration.impl.InventoryTables;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigAction;
import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeAssignmentToPipe;
import oracle.communications.inventory.api.entity.PipeConfigurationItem;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAssignment;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.specification.impl.SpecCatalogue;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Builds and reads configuration versions of any configurable entity. A version is a business
 * interaction with a version number, a link to the previous version, a configuration state, and a
 * flat list of configuration items whose first entry is the root CONFIG item. An item keeps the
 * configItemId of the previous version's item at the same path (names from the root down), so
 * differences can match items across versions.
 */
public class BaseConfigurationManager {

	protected static final Log log = LogFactory.getLog(BaseConfigurationManager.class);

	private final Class<?> versionClass;

	public BaseConfigurationManager() {
		this(null);
	}

	public BaseConfigurationManager(Class<?> versionClass) {
		this.versionClass = versionClass;
	}

	/**
	 * The configuration version class this manager was made for, or null for any.
	 */
	public Class<?> getVersionClass() {
		return versionClass;
	}

	/**
	 * The child's version in effect for the parent version: its newest version that is not cancelled
	 * and whose effective date is not after the parent's. Null when there is none.
	 */
	public InventoryConfigurationVersion getEffectiveChildConfiguration(InventoryConfigurationVersion parent, Configurable child) {
		if (parent == null || child == null) {
			return null;
		}
		Date at = parent.getEffDate();
		InventoryConfigurationVersion result = null;
		for (InventoryConfigurationVersion version : child.getConfigurations()) {
			if (version == null || isCancelled(version)) {
				continue;
			}
			if (at != null && version.getEffDate() != null && version.getEffDate().after(at)) {
				continue;
			}
			if (result == null || version.getVersionNumber() > result.getVersionNumber()) {
				result = version;
			}
		}
		return result;
	}

	/**
	 * The custom properties kept on the assignment of the resource found at or below the item (an
	 * Assignment's "customProperties" map), name to value. Empty when there is none.
	 */
	public Map<String, String> populateCustomProperties(Object resource, InventoryConfigurationItem item, InventoryConfigurationVersion version) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		Assignment assignment = findAssignment(item, resource);
		Object properties = assignment != null && Store.isEntity(assignment) ? Store.get(assignment, "customProperties") : null;
		if (properties instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) properties).entrySet()) {
				result.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
			}
		}
		return result;
	}

	/**
	 * Stores a new configuration version of the configurable, made by the caller (or, when null, made
	 * here of the configurable's version class). It gets the next version number, the newest version
	 * that is not cancelled as previous version, action NEW or CHANGE (unless already set),
	 * configuration and interaction state IN_PROGRESS, effective date now (unless set), the catalogue's
	 * configuration specification of the configurable's specification (unless set), an id (its entity
	 * id, unless set), and a root CONFIG item named after its specification.
	 */
	public InventoryConfigurationVersion createConfigurationVersion(Configurable configurable, InventoryConfigurationVersion version) {
		if (configurable == null) {
			return null;
		}
		if (version == null) {
			Class<?> type = InventoryTables.versionClassFor(configurable);
			if (type == null) {
				log.error("", "No configuration versions for ", configurable);
				return null;
			}
			version = (InventoryConfigurationVersion) Store.make(type);
		}
		InventoryConfigurationVersion previous = null;
		int number = 0;
		for (InventoryConfigurationVersion existing : configurable.getConfigurations()) {
			number = Math.max(number, existing.getVersionNumber());
			if (!isCancelled(existing) && (previous == null || existing.getVersionNumber() > previous.getVersionNumber())) {
				previous = existing;
			}
		}
		Store.persist(version);
		if (version.getId() == null || version.getId().trim().isEmpty()) {
			version.setId(String.valueOf(Store.get(version, "entityId")));
		}
		version.setVersionNumber(number + 1);
		version.setPreviousConfiguration(previous);
		if (version.getAction() == null) {
			version.setAction(previous == null ? ConfigurationAction.NEW : ConfigurationAction.CHANGE);
		}
		version.setConfigState(ConfigurationStatus.IN_PROGRESS);
		version.setAdminState(BusinessInteractionState.IN_PROGRESS);
		if (version.getEffDate() == null) {
			version.setEffDate(new Date());
		}
		if (version.getValidFor() == null) {
			version.setValidFor(new TimePeriod(version.getEffDate(), null));
		}
		if (version.getConfigSpec() == null) {
			version.setConfigSpec(SpecCatalogue.defaultConfigSpec(configurable.getSpecification()));
		}
		Object name = Store.get(configurable, "name");
		if (version.getName() == null) {
			version.setName((name != null ? name : configurable.getId()) + " v" + version.getVersionNumber());
		}
		version.setConfigurable(configurable);
		String attribute = InventoryTables.attributeFor(Store.typeOf(version));
		if (!attribute.equals("configurable")) {
			Store.set(version, attribute, configurable);
		}
		if (version instanceof ServiceConfigurationVersion && configurable instanceof Service) {
			((ServiceConfigurationVersion) version).setService((Service) configurable);
		}
		if (configurable instanceof Connectivity) {
			Store.set(version, "connectivityIdentifier", ((Connectivity) configurable).getConnectivityIdentifier());
		}
		Specification spec = version.getConfigSpec();
		addConfigItem(version, null, spec != null ? spec.getName() : Store.typeOf(version).getSimpleName());
		add(configurable.getConfigurations(), version);
		configurable.sortConfigurations();
		InventoryTables.interaction(version);
		InventoryTables.entity(configurable);
		return version;
	}

	/**
	 * Adds an item named name under the parent item (a null parent makes it the version's root CONFIG item) and
	 * returns it. It takes the configItemId of the previous version's unused item at the same path, or
	 * else its own entity id; its specification is the version's configuration specification.
	 */
	public InventoryConfigurationItem addConfigItem(InventoryConfigurationVersion version, InventoryConfigurationItem parent, String name) {
		Class<? extends InventoryConfigurationItem> itemClass = version instanceof ServiceConfigurationVersion ? ServiceConfigurationItem.class
				: version instanceof PipeConfigurationVersion ? PipeConfigurationItem.class : InventoryConfigurationItem.class;
		InventoryConfigurationItem item = Store.make(itemClass);
		item.setName(name);
		item.setLabel(name);
		item.setConfigType(parent == null ? ConfigurationType.CONFIG : ConfigurationType.ITEM);
		item.setParentConfigItem(parent);
		Specification spec = version.getConfigSpec();
		item.setSpecification(spec);
		if (spec instanceof InventoryConfigurationSpec) {
			item.setConfigSpec((InventoryConfigurationSpec) spec);
		}
		Store.persist(item);
		Store.set(item, "configuration", version);
		long configItemId = 0;
		Set<Long> used = new HashSet<Long>();
		for (InventoryConfigurationItem existing : version.getConfigItems()) {
			used.add(existing.getConfigItemId());
		}
		InventoryConfigurationVersion previous = version.getPreviousConfiguration();
		if (previous != null) {
			String path = path(item);
			for (InventoryConfigurationItem old : previous.getConfigItems()) {
				if (path.equals(path(old)) && !used.contains(old.getConfigItemId())) {
					configItemId = old.getConfigItemId();
					break;
				}
			}
		}
		item.setConfigItemId(configItemId > 0 ? configItemId : item.getEntityId());
		add(version.getConfigItems(), item);
		if (parent != null) {
			add(parent.getChildConfigItems(), item);
		}
		return item;
	}

	/**
	 * Sets a property of an item; false (and an error) when the item's specification does not define
	 * it.
	 */
	public boolean setProperty(InventoryConfigurationItem item, String name, String value) {
		if (CharacteristicHelper.setCharacteristic(item, name, value)) {
			return true;
		}
		log.error("", "Characteristic " + name + " is not defined by specification "
				+ (item.getSpecification() != null ? item.getSpecification().getName() : null));
		return false;
	}

	/**
	 * Assigns the resource to the item in the given state: a new assignment (a ServiceAssignment for a
	 * service, a PipeAssignmentToPipe for a pipe in a pipe configuration) consumed by the item, the
	 * item's assignment and target, and an entry in its assignments map.
	 */
	public Assignment assign(InventoryConfigurationVersion version, InventoryConfigurationItem item, ConsumableResource resource,
			AssignmentState state) {
		Class<? extends Assignment> type = resource instanceof Service ? ServiceAssignment.class
				: resource instanceof Pipe && version instanceof PipeConfigurationVersion ? PipeAssignmentToPipe.class : Assignment.class;
		Assignment assignment = Store.make(type);
		assignment.setResource(resource);
		assignment.setAdminState(state);
		assignment.setConsumer(item);
		if (resource instanceof Pipe) {
			Store.set(assignment, "pipe", resource);
		}
		Store.persist(assignment);
		item.setAssignment(assignment);
		item.setToEntity(assignment);
		item.getAssignmentsMap().put(resource, state);
		InventoryTables.assignment(version, assignment);
		return assignment;
	}

	/**
	 * Records a reference of the item to the entity in the given state.
	 */
	public void reference(InventoryConfigurationVersion version, InventoryConfigurationItem item, ConfigurationReferenceEnabled entity,
			ConfigurationReferenceState state) {
		item.getReferencesMap().put(entity, state);
		InventoryTables.reference(version, entity);
	}

	public void approveConfigurationVersion(InventoryConfigurationVersion version) {
		apply(version, ConfigAction.APPROVE);
	}

	public void issueConfigurationVersion(InventoryConfigurationVersion version) {
		apply(version, ConfigAction.ISSUE);
	}

	public void completeConfigurationVersion(InventoryConfigurationVersion version) {
		apply(version, ConfigAction.COMPLETE);
	}

	public void cancelConfigurationVersion(InventoryConfigurationVersion version) {
		apply(version, ConfigAction.CANCEL);
	}

	private static void apply(InventoryConfigurationVersion version, ConfigAction action) {
		if (!new TransitionManager().transition(version, action)) {
			log.error("", "Configuration " + (version != null ? version.getId() : null) + " cannot " + action + " from "
					+ (version != null ? version.getConfigState() : null));
		}
	}

	/**
	 * Versions newest first: by version number, then by creation.
	 */
	protected static <T extends InventoryConfigurationVersion> List<T> newestFirst(List<T> versions) {
		List<T> result = new ArrayList<T>(versions);
		Collections.sort(result, (a, b) -> {
			int byNumber = Integer.compare(b.getVersionNumber(), a.getVersionNumber());
			return byNumber != 0 ? byNumber : Long.compare(entityId(b), entityId(a));
		});
		return result;
	}

	protected static boolean isCancelled(InventoryConfigurationVersion version) {
		return version.getConfigState() == ConfigurationStatus.CANCELLED || version.getAdminState() == BusinessInteractionState.CANCELLED;
	}

	private static long entityId(Object entity) {
		Object id = Store.isEntity(entity) ? Store.get(entity, "entityId") : null;
		return id instanceof Number ? ((Number) id).longValue() : 0L;
	}

	private static Assignment findAssignment(InventoryConfigurationItem item, Object resource) {
		if (item == null) {
			return null;
		}
		if (item.getAssignment() != null && item.getAssignment().getResource() == resource) {
			return item.getAssignment();
		}
		for (InventoryConfigurationItem child : item.getChildConfigItems()) {
			Assignment found = findAssignment(child, resource);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The names from below the root down to the item, joined by "/"; empty for the root.
	 */
	private static String path(InventoryConfigurationItem item) {
		StringBuilder path = new StringBuilder();
		for (InventoryConfigurationItem i = item; i != null && i.getParentConfigItem() != null; i = i.getParentConfigItem()) {
			path.insert(0, "/" + i.getName());
		}
		return path.toString();
	}

	@SuppressWarnings("unchecked")
	private static void add(List<?> list, Object element) {
		((List<Object>) list).add(element);
	}
}
