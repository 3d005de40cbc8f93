package oracle.communications.inventory.sfws.adapter.configuration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.ReflectionUtil;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.AssignmentConfigurationItemDifferenceType;
import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.ConfigurationDifferenceTypeEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemDifferenceActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemDifferenceType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemDifferenceTypeEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationType;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.EntityAssignmentType;
import oracle.communications.inventory.sfws.configuration.EntityReferenceType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.PropertyConfigurationItemDifferenceType;
import oracle.communications.inventory.sfws.configuration.ReferenceConfigurationItemDifferenceType;
import oracle.communications.inventory.sfws.configuration.ReferenceStateEnum;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationDifferenceType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.mapper.ConnectivityMapper;
import oracle.communications.inventory.sfws.mapper.MappingUtils;
import oracle.communications.inventory.sfws.mapper.MappingUtils.ConfigurableWithIdentifier;
import oracle.communications.inventory.sfws.mapper.ServiceMapper;
import oracle.communications.inventory.sfws.network.NetworkType;
import oracle.communications.inventory.sfws.place.PlaceType;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.sfws.specification.EntityClassEnum;
import oracle.communications.platform.persistence.PersistenceHelper;

/**
 * Keeps state in fields between calls; the public entry resets only parentChildConfigurations and
 * entityOidList, while configurableAndConfigurationMap and assignmentConfigurationMap keep growing
 * for the life of the instance.
 */
public class ConfigurationDifferenceWorker {

	/**
	 * Keyed by the identifier from getIdentifier, holds for every configuration compared, parent
	 * or child, the set of child configurables the mapper found in its target version;
	 * setParentInfo reads it at the end.
	 */
	private Map<String, Set<ConfigurableWithIdentifier>> parentChildConfigurations = new HashMap<String, Set<ConfigurableWithIdentifier>>();
	private Map<String, Set<ConfigurableWithIdentifier>> testParentChildConfigurations  = new HashMap<String, Set<ConfigurableWithIdentifier>>();
	/**
	 * Maps each compared child's identifier to the identifier of the parent difference that listed
	 * it.
	 */
	private Map<String, String> assignmentConfigurationMap  = new HashMap<String, String> ();
	/**
	 * Oids of configurables already compared in the current pair; a child whose oid is here is not
	 * compared again, and the list is cleared after each pair.
	 */
	private List<String> entityOidList = new ArrayList<String>();
	/**
	 * Last difference object built by the private comparison; every call overwrites it, and
	 * callers keep the reference that call returned.
	 */
	ConfigurationDifferenceType configurationDifferenceType = null;
	private final static String ENTITY_PACKAGE = "oracle.communications.inventory.api.entity.";
	/**
	 * Maps a configurable's id to its effective version inside rootTarget, filled as children are
	 * resolved; lets an assignment or reference difference whose id matches point at that child's
	 * difference identifier.
	 */
	private Map<String, InventoryConfigurationVersion> configurableAndConfigurationMap = new HashMap<String, InventoryConfigurationVersion>();
    private static Log log = LogFactory.getLog(ConfigurationDifferenceWorker.class);
	private ServiceMapper serviceMapper = new ServiceMapper(false);
	/**
	 * The request flags default to false, except includeSource and includeTarget, which default to
	 * true; the constructor overwrites only those the request sets.
	 */
	private boolean includeConfigItemDifference;
	private boolean includeChildConfigDifferences;
	boolean includeActionPerformedInTargetVersion;
	boolean returnTargetWhenNoChange; 
	boolean includeTarget = true;
	boolean includeSource = true; 
	private boolean includeTags;
	private boolean includeNetworkTargets;
	private boolean includeTagsOtherInfo; 
	GetConfigurationDifferencesRequestType request = null;
	/**
	 * Root versions of the pair being compared; child versions are resolved against these, not
	 * against their intermediate parent versions, and rootSource may be filled in later from the
	 * target's previous version.
	 */
	InventoryConfigurationVersion rootSource = null;
	InventoryConfigurationVersion rootTarget = null;

	/**
	 * Copies each non-null flag from the request; a null flag keeps the field default, so an
	 * omitted includeSource or includeTarget still means true.
	 */
	public ConfigurationDifferenceWorker(GetConfigurationDifferencesRequestType request) {
		this.request = request;
		if(request.getIncludeConfigItemDifferences() != null) {
			this.includeConfigItemDifference = request.getIncludeConfigItemDifferences();
		}
		if(request.getIncludeChildConfigDifferences() != null) {
			this.includeChildConfigDifferences = request.getIncludeChildConfigDifferences();
		}
		if(request.getIncludeActionPerformedInTargetVersion() != null) {
			this.includeActionPerformedInTargetVersion = request.getIncludeActionPerformedInTargetVersion();
		}
		if(request.getReturnTargetWhenNoChange() != null) {
			this.returnTargetWhenNoChange = request.getReturnTargetWhenNoChange();
		}
		if(request.getIncludeSource() != null) {
			this.includeSource = request.getIncludeSource();
		}
		if(request.getIncludeTarget() != null) {
			this.includeTarget = request.getIncludeTarget();
		}
		if(request.getIncludeTags() != null) {
			this.includeTags = request.getIncludeTags();
		}
		if(request.getIncludeNetworkTargets() != null) {
			this.includeNetworkTargets = request.getIncludeNetworkTargets();
		}
		if(request.getIncludeTagsOtherInfo() != null) {
			this.includeTagsOtherInfo = request.getIncludeTagsOtherInfo();
		}
	}

	/**
	 * Compares each pair in order and returns one difference per pair in the same order. The roots
	 * are set before each comparison because the recursion reads them, and the oid list is cleared
	 * after it so a configurable visited in one pair is still compared in the next.
	 */
	public Collection<ConfigurationDifferenceType> getConfigurationDifferences(
			List<PairConfiguration> versionsToCompare) throws ValidationException {
		// Reset so entries from an earlier call on this worker do not reach setParentInfo.
		parentChildConfigurations = new HashMap<String, Set<ConfigurableWithIdentifier>>();
		List<ConfigurationDifferenceType> configurationDifferences = new ArrayList<ConfigurationDifferenceType>();
		for (PairConfiguration versionToCompare : versionsToCompare) {
			rootSource = versionToCompare.sourceConfiguration;
			rootTarget = versionToCompare.targetConfiguration;
			// Target is passed first and source second, matching the parameter order of the
			// overloads.
			ConfigurationDifferenceType configurationDifference = getConfigurationDifferences(
					versionToCompare.targetConfiguration,
					versionToCompare.sourceConfiguration, parentChildConfigurations);
			configurationDifferences.add(configurationDifference);
			entityOidList.clear();
		}
		// Parent information is filled only when more than one configuration, roots and children
		// together, was recorded during the pass.
		if(parentChildConfigurations != null && parentChildConfigurations.size() > 1) {
			setParentInfo(configurationDifferences) ;
		}
		return configurationDifferences;
	}

	/**
	 * Builds the difference for one configuration and, when child differences are requested, one
	 * nested difference for each child configurable found in its target, recursively. The own
	 * difference is computed first, then its children are resolved, compared and attached as
	 * childConfigurations.
	 */
	protected ConfigurationDifferenceType getConfigurationDifferences(
			InventoryConfigurationVersion configuration,
			InventoryConfigurationVersion previousConfiguration,
			Map<String, Set<ConfigurableWithIdentifier>> parentChildConfigurations)
			throws ValidationException {
		// Filled by the mapper while the target is converted; afterwards it is the set of child
		// configurables to descend into.
		HashSet<MappingUtils.ConfigurableWithIdentifier> configurableIdentifiersFuture = new HashSet<MappingUtils.ConfigurableWithIdentifier>();
		ConfigurationDifferenceType configurationDifference = getConfigurationDifferences(
				configuration, previousConfiguration,
				configurableIdentifiersFuture);
		// Recorded before the children are walked, so a child that leads back to this configurable
		// is skipped rather than compared again.
		entityOidList.add(configuration.getConfigurable().getOid());
		// From here on this name is a fresh local map handed to the child comparisons; the field
		// of the same name is still filled by the private overload.
		parentChildConfigurations = new HashMap<String, Set<ConfigurableWithIdentifier>>();
		if(includeChildConfigDifferences) {
			// The manager is chosen from the runtime class of this configuration and reused for
			// all its children.
			BaseConfigurationManager configurationManager = PersistenceHelper
					.makeConfigurationManager(configuration.getClass());
			ArrayList<ConfigurationDifferenceType> childConfigDifferences = new ArrayList<ConfigurationDifferenceType>();
			for (ConfigurableWithIdentifier childConfig : configurableIdentifiersFuture) {
				// Resolved inside rootTarget, so a grandchild is looked up in the root version
				// rather than in its parent's version.
				InventoryConfigurationVersion version = configurationManager.getEffectiveChildConfiguration(rootTarget,
						childConfig.getConfigurable()); 
				if(version != null) {
					// Registered only now, after the parent's own item differences were built,
					// which is why populateDifferenceIdentifiers runs again after the loop.
					configurableAndConfigurationMap.put(version.getConfigurable().getId(), version);
				}
				InventoryConfigurationVersion sourceChildVersion = null; 
				// A missing source is replaced by the version before this configuration, and that
				// version also becomes rootSource if the pair had none. If there is still no
				// source, sourceChildVersion stays null and the child is compared against an empty
				// configuration.
				if(previousConfiguration == null) {
					previousConfiguration = ConfigurationUtils.getPreviousVersion(configuration);
					if(rootSource == null) {
						rootSource = previousConfiguration;
					}
				}
				if(previousConfiguration != null) {
					sourceChildVersion = configurationManager.getEffectiveChildConfiguration(
							rootSource, childConfig.getConfigurable());
					
				}
				// Skips children with no version in the target and children already compared in
				// this pair.
				if (version != null && !entityOidList.contains(version.getConfigurable().getOid())) {
					ConfigurationDifferenceType  childConfigurationDifference = null;
					// The choice looks at the source child's type: a pipe source goes to a
					// ConnectivityConfigurationDifferenceWorker built from the same request, while
					// a null source or any other kind recurses in this worker.
					if (sourceChildVersion instanceof PipeConfigurationVersion) {
						childConfigurationDifference = new ConnectivityConfigurationDifferenceWorker(
								request).getConfigurationDifferences(
								version, sourceChildVersion,
								parentChildConfigurations);
					} else {
						childConfigurationDifference = getConfigurationDifferences(
								version, sourceChildVersion, parentChildConfigurations);
					}
					// The parent item identifier is label(configItemId); for label Port and item
					// id 42 it becomes Port(42), and with a blank label it becomes (42).
					String label = "";
					childConfigurationDifference
							.setParentIdentifier(getIdentifier(configuration));
					childConfigurationDifference
							.setParentConfigurationVersionNumber("" + configuration.getVersionNumber());
					if(!Utils.checkBlank(childConfig.getItem().getLabel())) {
						label = childConfig.getItem().getLabel();
					}
					childConfigurationDifference
							.setParentConfigItemIdentifier(label+"("+childConfig.getItem().getConfigItemId()+")");
					// Keyed by the child's identifier, valued by this parent difference's
					// identifier.
					assignmentConfigurationMap.put(childConfig.getIdentifier(),
							configurationDifference.getIdentifier());
					childConfigDifferences.add(childConfigurationDifference);
				}
			}
			// Runs after all children are registered in configurableAndConfigurationMap, so
			// assignment and reference differences built before the loop can now point at their
			// child's difference identifier.
			populateDifferenceIdentifiers(configurationDifference);
			configurationDifference
					.setChildConfigurations(childConfigDifferences
							.toArray(new ConfigurationDifferenceType[childConfigDifferences
									.size()]));
		}
		return configurationDifference;
	}

	/**
	 * Builds entityClass_specName_id; a configurable with spec name Spec and id 42 gives a value
	 * ending in _Spec_42, and setParentInfo matches on exactly that suffix.
	 */
	protected String getIdentifier(InventoryConfigurationVersion configuration) throws ValidationException {
		return MappingUtils.toEntityClass(configuration.getConfigurable()).getValue() 
				+ "_"+configuration.getConfigurable().getSpecification().getName()+"_"+configuration.getConfigurable().getId();

	}

	/**
	 * Maps target and source to service configuration types, diffs their item trees and wraps the
	 * result in a difference typed by the configurable's kind. The action is unchanged when no
	 * item difference was found or when source and target are the same version, added when
	 * differences exist and there is no source, and changed otherwise.
	 */
	private ConfigurationDifferenceType getConfigurationDifferences(
			InventoryConfigurationVersion configuration, InventoryConfigurationVersion previousConfiguration,
			HashSet<ConfigurableWithIdentifier> configurableIdentifiersFuture)
			throws ValidationException {
		String currentIdentifier = getIdentifier(configuration);
		boolean srcIsTheTarget = false;
		// One mapper built from the tag and network flags converts both versions, so they are
		// mapped the same way.
		MappingUtils mappingUtils = new MappingUtils(includeTags, includeTagsOtherInfo,
				includeNetworkTargets);
		// The child configurables found while mapping are added to the caller's set.
		ConfigurationType configurationFuture = mappingUtils.toConfiguration(configuration,
				configurableIdentifiersFuture);
		// Without an explicit source the version preceding the target is used.
		if (previousConfiguration == null) {
			previousConfiguration = ConfigurationUtils.getPreviousVersion(configuration);
		}
		ConfigurationType configurationPrevious = null;
	    // With no source at all the target is compared against an empty configuration, a
	    // connectivity one for pipe versions, so every target item counts as added.
	    if(previousConfiguration == null) {
			if(configuration instanceof PipeConfigurationVersion) {
				configurationPrevious = new ConnectivityConfigurationType();
			}else {
	    		configurationPrevious = new ConfigurationType(); //empty config
	    	}
	    } else {
	    	// The same id on both sides means the pair names one version; the target mapping is
	    	// reused and no item comparison is made.
	    	if(configuration != null && previousConfiguration != null && configuration.getId().equals(previousConfiguration.getId())) {
	    		srcIsTheTarget = true;
	    	}
	    	if(!srcIsTheTarget) {
	    		configurationPrevious = mappingUtils.toConfiguration(previousConfiguration);
	    	}else {
	    		configurationPrevious = configurationFuture;
	    	}
	    }
		// Writes to the field, not the caller's map, so every configuration compared in this call
		// tree is recorded for setParentInfo.
		parentChildConfigurations.put(currentIdentifier, configurableIdentifiersFuture);
		// populate configurable information
		Configurable configurable = configuration.getConfigurable();
		// Seven configurable kinds are recognized; each gets its own difference subtype carrying
		// the mapped entity.
		if (configurable instanceof Service) {
			ServiceType serviceData = MappingUtils.toService((Service) configurable);
			configurationDifferenceType = new ServiceConfigurationDifferenceType();
			((ServiceConfigurationDifferenceType) configurationDifferenceType).setService(serviceData);
		} else if (configurable instanceof GeographicPlace) {
			configurationDifferenceType = new PlaceConfigurationDifferenceType();
			PlaceType placeData = MappingUtils.toPlace((GeographicPlace) configurable);
			((PlaceConfigurationDifferenceType) configurationDifferenceType).setPlace(placeData);
		} else if (configurable instanceof Pipe) {
			configurationDifferenceType = new ConnectivityConfigurationDifferenceType();
			ConnectivityType connData = ConnectivityMapper.toConnectivity((Pipe) configurable, null, null);
			((ConnectivityConfigurationDifferenceType) configurationDifferenceType).setConnectivity(connData);
		} else if (configurable instanceof LogicalDevice) {
			configurationDifferenceType = new LogicalDeviceConfigurationDifferenceType();
			LogicalDeviceType ldData = MappingUtils.toLogicalDevice((LogicalDevice) configurable);
			((LogicalDeviceConfigurationDifferenceType) configurationDifferenceType)
					.setLogicalDevice(ldData);
		} else if (configurable instanceof Network) {
			configurationDifferenceType = new NetworkConfigurationDifferenceType();
			NetworkType networkData = MappingUtils.toNetwork((Network) configurable);
			((NetworkConfigurationDifferenceType) configurationDifferenceType).setNetwork(networkData);
		} else if (configurable instanceof LogicalDeviceAccount) {
            configurationDifferenceType = new LogicalDeviceAccountConfigurationDifferenceType();
			LogicalDeviceAccountType ldAccountData = MappingUtils.toLogicalDeviceAccount((LogicalDeviceAccount)configurable);
			((LogicalDeviceAccountConfigurationDifferenceType) configurationDifferenceType).setLogicalDeviceAccount(ldAccountData);
		}
		else if(configurable instanceof DeviceInterface){
			configurationDifferenceType = new DeviceInterfaceConfigurationDifferenceType();
			DeviceInterfaceType devInterData = MappingUtils.toDeviceInterface((DeviceInterface)configurable);					
			((DeviceInterfaceConfigurationDifferenceType)configurationDifferenceType).setDeviceInterface(devInterData);
		}
		// Stays empty when source and target are the same version, since the comparison below is
		// skipped then.
		Collection<ConfigurationItemDifferenceType> differences = new ArrayList<ConfigurationItemDifferenceType>();
		if(!srcIsTheTarget) {
		populateConfigurationDifferences(configurationPrevious,
				configurationFuture, differences);
		}
		if (Utils.isEmpty(differences) || srcIsTheTarget) {
			configurationDifferenceType.setAction(ConfigurationDifferenceTypeEnum.unchanged);
		} else {
			// This reflects the fallback above, so added means neither an explicit nor a preceding
			// version existed.
			if( previousConfiguration == null) {		
				configurationDifferenceType.setAction(ConfigurationDifferenceTypeEnum.added);
			}
			else if (!Utils.isEmpty(differences))
				configurationDifferenceType.setAction(ConfigurationDifferenceTypeEnum.changed);
		}
		configurationDifferenceType.setIdentifier(currentIdentifier);
		// For a real comparison the request flags decide which mapped sides are returned; when
		// source is the target, the source is always dropped and the target returned only if
		// returnTargetWhenNoChange is set.
		if(!srcIsTheTarget) {
		   if(includeSource) {
			configurationDifferenceType.setSourceConfiguration(configurationPrevious);
		   }
		   if(includeTarget) {
		   configurationDifferenceType.setTargetConfiguration(configurationFuture);
		   }
		}else {
			if(returnTargetWhenNoChange) {
				configurationDifferenceType.setSourceConfiguration(null);
				configurationDifferenceType.setTargetConfiguration(configurationFuture);
			}else {
			configurationDifferenceType.setSourceConfiguration(null);
			configurationDifferenceType.setTargetConfiguration(null);
		}
		}
		// Always set, possibly as an empty array.
		configurationDifferenceType.setConfigurationItemDifference(differences.toArray(
				new ConfigurationItemDifferenceType[differences.size()]));		
		return configurationDifferenceType;
	}

	/**
	 * Wraps each side's top-level items in a parent item, named future for the target and current
	 * for the source, so the recursive walk starts from one item per side. The future item is
	 * passed first, so further down the first argument is the newer side.
	 */
	protected void populateConfigurationDifferences(ConfigurationType sourceConfiguration,
			ConfigurationType targetConfiguration,
			Collection<ConfigurationItemDifferenceType> differences)
			throws ValidationException {
		ConfigurationItemType configItemFuture = new ConfigurationItemType();
		configItemFuture.setConfigurationItem(targetConfiguration.getConfigurationItem());
		configItemFuture.setName("future");
		ConfigurationItemType configItemPrevious = new ConfigurationItemType();
		configItemPrevious.setConfigurationItem(sourceConfiguration.getConfigurationItem());
		configItemPrevious.setName("current");
		calculateConfigItemDifference(configItemFuture, configItemPrevious, differences, targetConfiguration);
	}

	/**
	 * Walks the two item trees in parallel, the first argument holding the newer side and the
	 * second the older. Items are matched by identifier; an item only on the newer side is
	 * reported as added and one only on the older side as deleted, each only when
	 * includeConfigItemDifference is set. In every case the walk continues into it with an empty
	 * item on the missing side, so its assignments, references and properties are still reported.
	 */
	private void calculateConfigItemDifference(ConfigurationItemType configItemsSource,
			ConfigurationItemType configItemsTarget, Collection<ConfigurationItemDifferenceType> differences, ConfigurationType targetConfiguration) 
			throws ValidationException {
		// The contents of this pair of items are compared before descending, so a parent's
		// differences are added ahead of its children's.
		compareConfigItems(configItemsSource, configItemsTarget, differences, targetConfiguration);
		// Recursion ends when neither side has child items.
		if (configItemsSource.getConfigurationItem() == null
				&& configItemsTarget.getConfigurationItem() == null) {
			return;
		} else {
			// Items sharing an identifier on one side collapse to the last one put, and the hash
			// maps make the order of differences at one level follow identifier hashing, not item
			// order.
			Map<String, ConfigurationItemType> sourceItemsChildren = new HashMap<String, ConfigurationItemType>();
			Map<String, ConfigurationItemType> targetItemsChildren = new HashMap<String, ConfigurationItemType>();
			if (configItemsSource.getConfigurationItem() != null) {
				for (ConfigurationItemType configItem : configItemsSource
						.getConfigurationItem()) {
					sourceItemsChildren.put(configItem.getIdentifier(),
							configItem);
				}
			}
			if (configItemsTarget.getConfigurationItem() != null) {
				for (ConfigurationItemType configItem : configItemsTarget
						.getConfigurationItem()) {
					targetItemsChildren.put(configItem.getIdentifier(),
							configItem);
					}
			}

			Set<String> sourceIdentifiers = sourceItemsChildren.keySet();
			Set<String> targetIdentifiers = targetItemsChildren.keySet();
			for ( String sourceIdentifier : sourceIdentifiers) {
				ConfigurationItemType sourceConfigItem = sourceItemsChildren.get(sourceIdentifier);
				ConfigurationItemType targetConfigItem = targetItemsChildren.get(sourceIdentifier);
				if (targetConfigItem == null) {
					if (includeConfigItemDifference) {
					    ConfigurationItemDifferenceType newDifference = createDifference(sourceConfigItem.getIdentifier(), ConfigurationItemDifferenceTypeEnum.config_ITEM, ConfigurationItemDifferenceActionEnum.added);
					    differences.add(newDifference);
					}
					calculateConfigItemDifference(sourceConfigItem, new ConfigurationItemType(), differences, targetConfiguration);
				}
				else {
				    calculateConfigItemDifference(sourceConfigItem, targetConfigItem, differences, targetConfiguration);
				}
             
			}
			
			// Only identifiers missing from the newer side are handled here; matched pairs were
			// already walked in the first pass.
			for (String targetIdentifier : targetIdentifiers) {
				ConfigurationItemType sourceConfigItem = sourceItemsChildren.get(targetIdentifier);
				ConfigurationItemType targetConfigItem = targetItemsChildren.get(targetIdentifier);
				if (sourceConfigItem == null) {
					if (includeConfigItemDifference) {
					    ConfigurationItemDifferenceType newDifference = createDifference(targetConfigItem.getIdentifier(), ConfigurationItemDifferenceTypeEnum.config_ITEM, ConfigurationItemDifferenceActionEnum.deleted);
					    differences.add(newDifference);
					}
					calculateConfigItemDifference(new ConfigurationItemType(), targetConfigItem, differences, targetConfiguration);
				}
				
			}
	    }
	}

	
	/**
	 * Passes the same newer-then-older order to all three comparisons; compareAssignments and
	 * compareReferences name their parameters the other way round, so inside them configItemTarget
	 * holds the newer item.
	 */
	private void compareConfigItems(ConfigurationItemType configItemSource,
			ConfigurationItemType configItemTarget,
			Collection<ConfigurationItemDifferenceType> differences, ConfigurationType targetConfiguration) throws ValidationException  {

		compareAssignments(configItemSource, configItemTarget, differences, targetConfiguration);
		compareReferences(configItemSource, configItemTarget, differences, targetConfiguration);
		compareChars(configItemSource, configItemTarget, differences);
	}

	/**
	 * Compares assignments by identifier, with configItemTarget as the newer item and
	 * configItemSource as the older one. A newer assignment already assigned before yields a
	 * difference only if its state now ends it; one not assigned before yields unassigned or
	 * disconnected for those states and assigned for assigned or pending_ASSIGN; older assignments
	 * the newer side never mentions are reported as unassigned at the end.
	 */
	private void compareAssignments(
			ConfigurationItemType configItemTarget,
			ConfigurationItemType configItemSource,
			Collection<ConfigurationItemDifferenceType> differences, ConfigurationType targetConfiguration)
			throws ValidationException  {

		EntityAssignmentType[] resourceAssignmentSources = configItemSource
				.getEntityAssignment();
		EntityAssignmentType[] resourceAssignmentTargets = configItemTarget
				.getEntityAssignment();
		AssignmentConfigurationItemDifferenceType newDifference;
		Map sourceMap = new HashMap();
		Map sourceMapTemp = new HashMap();
		if (resourceAssignmentSources != null ) {
			for (EntityAssignmentType source : resourceAssignmentSources) {
				// Older assignments in any other state are not tracked, so they never produce the
				// closing unassigned differences.
				if (source.getState().equals(AssignmentStateEnum.assigned))
					sourceMap.put(source.getIdentifier(), source);
			}
		}
		// Copy whose entries are removed as the newer side matches them; what remains was assigned
		// before and is absent now.
		sourceMapTemp.putAll(sourceMap);
		if (resourceAssignmentTargets != null) {
			for (EntityAssignmentType target : resourceAssignmentTargets) {
				if (sourceMap.containsKey(target.getIdentifier())) {
					if (target.getState().equals(AssignmentStateEnum.unassigned)
							|| target.getState().equals(
									AssignmentStateEnum.pending_UNASSIGN)
							 || target.getState().equals(
									AssignmentStateEnum.disconnected)) {
						// disconnected keeps its own action; unassigned and pending_UNASSIGN both
						// become unassigned.
						ConfigurationItemDifferenceActionEnum action = ConfigurationItemDifferenceActionEnum.unassigned; 
						if(target.getState().equals(AssignmentStateEnum.disconnected))
							action = ConfigurationItemDifferenceActionEnum.disconnected;
						newDifference = createAssignmentDifference(target, action); 
						if(configItemTarget != null)
						newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
						if(includeActionPerformedInTargetVersion) {
							newDifference.setActionPerformedInTargetVersion(true);
						}
						newDifference.setPath(configItemTarget.getPath());
						differences.add(newDifference);					
					}
					// Removed even when the state is still assigned, so an unchanged assignment
					// produces no difference.
					sourceMapTemp.remove(target.getIdentifier());
				} else {
					newDifference = null;
					if (target.getState().equals(
							AssignmentStateEnum.unassigned) ||
							target.getState().equals(AssignmentStateEnum.pending_UNASSIGN)	||
							target.getState().equals(AssignmentStateEnum.disconnected)) {
						ConfigurationItemDifferenceActionEnum action = ConfigurationItemDifferenceActionEnum.unassigned; 
						if(target.getState().equals(AssignmentStateEnum.disconnected))
							action = ConfigurationItemDifferenceActionEnum.disconnected;
						newDifference = createAssignmentDifference(target, action); 
						if(configItemTarget != null)
						newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
						if(includeActionPerformedInTargetVersion) {
							newDifference.setActionPerformedInTargetVersion(true);
						}
							
						differences.add(newDifference);	
					}					
					else if ((target.getState().equals(
							AssignmentStateEnum.assigned) ||
							target.getState().equals(
									AssignmentStateEnum.pending_ASSIGN))) {
					   	// pending_ASSIGN is reported as assigned too, the same as a completed
					   	// assignment.
					   	newDifference = createAssignmentDifference(target, ConfigurationItemDifferenceActionEnum.assigned);	
					    if(configItemTarget != null)	
					    	newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
					  if(includeActionPerformedInTargetVersion) {
						  if(target.getState().equals(AssignmentStateEnum.pending_ASSIGN)) {
						   newDifference.setActionPerformedInTargetVersion(true);
						  }else {
						// A completed assignment counts as done in the target version only when
						// ConfigurationUtils.isAssignedInPreviousConfiguration returns false for
						// its type and id in the target configuration.
						boolean isAssignedInPreviousConfiguration = ConfigurationUtils.isAssignedInPreviousConfiguration(targetConfiguration,
								newDifference.getAssignmentType(), newDifference.getAssignmentId());
						newDifference.setActionPerformedInTargetVersion(!isAssignedInPreviousConfiguration);
						  }
					  }
					  	newDifference.setPath(configItemTarget.getPath());
					  	differences.add(newDifference);	
					}

				}
			}
		}
		// the remaining old values
		Collection<EntityAssignmentType> tempValues = sourceMapTemp.values();
		// Older assignments with no counterpart; when requested, actionPerformedInTargetVersion is
		// false for them, and ref and path come from the older item.
		for (EntityAssignmentType value : tempValues) {
			newDifference = createAssignmentDifference(value, ConfigurationItemDifferenceActionEnum.unassigned);
			if(configItemSource != null)
			newDifference.setConfigurationItemRef(configItemSource.getIdentifier());
			if(includeActionPerformedInTargetVersion) {
				newDifference.setActionPerformedInTargetVersion(false);
			}
			newDifference.setPath(configItemSource.getPath());
			differences.add(newDifference);
		}
	}

	/**
	 * Mirrors compareAssignments for references, again with configItemTarget as the newer item.
	 * Only referenced entries on the older side are tracked; unreferenced and pending_UNREFERENCE
	 * give unreferenced, referenced and pending_REFERENCE on a new identifier give referenced, and
	 * leftovers from the older side give unreferenced.
	 */
	private void compareReferences(ConfigurationItemType configItemTarget,
			ConfigurationItemType configItemSource,
			Collection<ConfigurationItemDifferenceType> differences, ConfigurationType targetConfiguration)
			throws ValidationException  {

		EntityReferenceType[] resourceReferenceSources = configItemSource.getEntityReference();
		EntityReferenceType[] resourceReferenceTargets = configItemTarget.getEntityReference();
		ReferenceConfigurationItemDifferenceType newDifference;
		Map sourceMap = new HashMap();
		Map sourceMapTemp = new HashMap();
		if (resourceReferenceSources != null) {
			for (EntityReferenceType source : resourceReferenceSources) {
				if (source.getState().equals(ReferenceStateEnum.referenced))
					sourceMap.put(source.getIdentifier(), source);
			}
		}
		sourceMapTemp.putAll(sourceMap);
		if (resourceReferenceTargets != null) {
			for (EntityReferenceType target : resourceReferenceTargets) {
				if (sourceMap.containsKey(target.getIdentifier())) {
					if (target.getState().equals(ReferenceStateEnum.unreferenced)
							|| target.getState().equals(ReferenceStateEnum.pending_UNREFERENCE)) {
						newDifference = createReferenceDifference(target, ConfigurationItemDifferenceActionEnum.unreferenced);
						if(configItemTarget != null)
						newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
						if(includeActionPerformedInTargetVersion) {
							newDifference.setActionPerformedInTargetVersion(true);
						}
						newDifference.setPath(configItemTarget.getPath());
						differences.add(newDifference);	
					}
					sourceMapTemp.remove(target.getIdentifier());

				} else {
					newDifference = null;
					if (target.getState().equals(
							ReferenceStateEnum.unreferenced)
							|| target.getState().equals(ReferenceStateEnum.pending_UNREFERENCE)) {
					newDifference = createReferenceDifference(target, ConfigurationItemDifferenceActionEnum.unreferenced);	
					if(configItemTarget != null)
						newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
					if(includeActionPerformedInTargetVersion) {
						newDifference.setActionPerformedInTargetVersion(true);
					}
					differences.add(newDifference);
					}					
					else if ((target.getState().equals(
							ReferenceStateEnum.referenced)
							|| target.getState().equals(ReferenceStateEnum.pending_REFERENCE))) {
					   	// pending_REFERENCE is reported as referenced, the same as a completed
					   	// reference.
					   	newDifference = createReferenceDifference(target, ConfigurationItemDifferenceActionEnum.referenced);	
					  	if(configItemTarget != null)		
					  		newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
						  if(includeActionPerformedInTargetVersion) {
							  if(target.getState().equals(ReferenceStateEnum.pending_REFERENCE)) {
							   newDifference.setActionPerformedInTargetVersion(true);
							  }else {
								  
									// Type and id are read here from the entity itself, the id
									// through a reflective getId; if that fails the error is
									// logged and a null id goes to the lookup.
									String entityType = MappingUtils.toEntityClass(target.getEntity()).getValue();
									String id = null;
									try {
										 Method method = ReflectionUtil.getMethod(target.getEntity().getClass(), "getId", new Class[]{});
											if (method != null) {
												id = (String) method.invoke(target.getEntity());
											}
									} catch (Exception e) {
										log.error("", e ,false);
									}
									boolean isReferencedInPreviousConfiguration = ConfigurationUtils.isReferencedInPreviousConfiguration(targetConfiguration,
											entityType, id);
							  // The reference counts as made in the target version only when it
							  // was not found in the previous configuration.
							  newDifference.setActionPerformedInTargetVersion(!isReferencedInPreviousConfiguration);
							  }
						  }
					  	newDifference.setPath(configItemTarget.getPath());
					  	differences.add(newDifference);					  
					  }
				}
			}
		}

		// the remaining old values
		Collection<EntityReferenceType> tempValues = sourceMapTemp.values(); 
		// Older references with no counterpart on the newer side; ref and path come from the older
		// item.
		for (EntityReferenceType value : tempValues) {
			newDifference = createReferenceDifference(value, ConfigurationItemDifferenceActionEnum.unreferenced);
			if(configItemSource != null)
				newDifference.setConfigurationItemRef(configItemSource.getIdentifier());
			if(includeActionPerformedInTargetVersion) {
				newDifference.setActionPerformedInTargetVersion(false);
			}
			newDifference.setPath(configItemSource.getPath());
			differences.add(newDifference);
		}
	}

	/**
	 * Compares properties by name; configItemSource is the newer item here, so newValue comes from
	 * it and oldValue from the older item. A name only on the newer side is added, only on the
	 * older side deleted, and on both with unequal values changed.
	 */
	private void compareChars(ConfigurationItemType configItemSource,
			ConfigurationItemType configItemTarget,
			Collection<ConfigurationItemDifferenceType> differences) {
		ConfigurationItemPropertyType[] charactersticTypeSource = configItemSource.getProperty();
		ConfigurationItemPropertyType[] charactersticTypeTarget = configItemTarget.getProperty();
		Map<String, ConfigurationItemPropertyType> sourceChars = new HashMap<String, ConfigurationItemPropertyType>();
		Map<String, ConfigurationItemPropertyType> targetChars = new HashMap<String, ConfigurationItemPropertyType>();
		Set<? extends CharValue> previousConfigItemcharValues = new HashSet<CharValue>();
		// To judge whether a property change happened in the target version, the config item id is
		// cut from the identifier between the last ( and the last ), so Port(42) gives 42, and the
		// characteristics of the item with that id in the version before rootTarget are fetched.
		if(includeActionPerformedInTargetVersion) {
			String currentTargetItemConfigItemID = null;
			if(configItemSource.getIdentifier() != null) {
				// The newer identifier is preferred; the older one is used only when the newer
				// item has none, as with the empty item used for a deleted one.
				currentTargetItemConfigItemID = configItemSource.getIdentifier()
				.substring(configItemSource.getIdentifier().lastIndexOf("(") + 1 , configItemSource.getIdentifier().lastIndexOf(")"));
			}
			else if(configItemTarget.getIdentifier() != null) {
				currentTargetItemConfigItemID = configItemTarget.getIdentifier()
				.substring(configItemTarget.getIdentifier().lastIndexOf("(") + 1 , configItemTarget.getIdentifier().lastIndexOf(")"));
			}
			if (currentTargetItemConfigItemID != null) {
				// With no previous version of rootTarget, or no item with that id, the set stays
				// empty.
				if (rootTarget.getPreviousConfiguration() != null) {
					List<? extends InventoryConfigurationItem> inventoryConfigItems = rootTarget.getPreviousConfiguration().getConfigItems();
					for (InventoryConfigurationItem inventoryConfigItem : inventoryConfigItems) {
						long previousTargetItemConfigItemID = inventoryConfigItem.getConfigItemId();
						// Text between the parentheses that is not a number makes Long.valueOf
						// throw NumberFormatException; otherwise the values are compared
						// numerically after unboxing.
						if (Long.valueOf(currentTargetItemConfigItemID) == previousTargetItemConfigItemID) {
							previousConfigItemcharValues = inventoryConfigItem.getCharacteristics();
							break;
						}
					}
				}
			}
		}
		// A later property with the same name replaces an earlier one in these maps.
		if(charactersticTypeSource != null && charactersticTypeSource.length != 0) {
			for(int i =0; i < charactersticTypeSource.length ; i++) {
				sourceChars.put(charactersticTypeSource[i].getName(), charactersticTypeSource[i]);
			}
		}
		if(charactersticTypeTarget != null&& charactersticTypeTarget.length != 0) {
			for(int i =0; i < charactersticTypeTarget.length ; i++) {
				targetChars.put(charactersticTypeTarget[i].getName(), charactersticTypeTarget[i]);
			}
		}
		Set<String> sourceCharNames = sourceChars.keySet();
		Set<String> targetCharNames = targetChars.keySet();
		for (String sourceChar : sourceCharNames) {
			ConfigurationItemPropertyType sourceCharType = sourceChars.get(sourceChar);
			ConfigurationItemPropertyType targetCharType = targetChars.get(sourceChar);
			if (targetCharType == null) {
				ConfigurationItemDifferenceType newDifference = createPropertyDifference(sourceCharType.getIdentifier(), 
						ConfigurationItemDifferenceTypeEnum.property, ConfigurationItemDifferenceActionEnum.added, sourceChar,
						sourceCharType.getValue(), null);
				if(configItemSource != null)
				newDifference.setConfigurationItemRef(configItemSource.getIdentifier());
				if(includeActionPerformedInTargetVersion) {
					newDifference.setActionPerformedInTargetVersion(ConfigurationUtils.isCharValueChangedInTargetConfigurationItem(previousConfigItemcharValues,
																															 targetCharType, sourceCharType));				}
					differences.add(newDifference);	
			}
			else {
				String sourceCharValue = sourceCharType.getValue();
				String targetCharValue = targetCharType.getValue();
				// Compared with equals on the newer value, so equal strings produce no difference.
				if (!sourceCharValue.equals(targetCharValue)) {
					ConfigurationItemDifferenceType newDifference = createPropertyDifference(sourceCharType.getIdentifier(),
							ConfigurationItemDifferenceTypeEnum.property, ConfigurationItemDifferenceActionEnum.changed, sourceChar, sourceCharType.getValue(), targetCharType.getValue());
					if(configItemTarget != null)
					newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
					if(includeActionPerformedInTargetVersion) {
						newDifference.setActionPerformedInTargetVersion(ConfigurationUtils.isCharValueChangedInTargetConfigurationItem(previousConfigItemcharValues,
																																 targetCharType, sourceCharType));
					}
				differences.add(newDifference);
				}
			}
		}
		for (String targetChar : targetCharNames) {
			ConfigurationItemPropertyType sourceCharType = sourceChars.get(targetChar);
			ConfigurationItemPropertyType targetCharType = targetChars.get(targetChar);
			// Only names absent from the newer side are handled here; shared names were handled in
			// the first loop.
			if (sourceCharType == null && targetCharType != null) {
				ConfigurationItemDifferenceType newDifference = createPropertyDifference(targetCharType.getIdentifier(),
						ConfigurationItemDifferenceTypeEnum.property, ConfigurationItemDifferenceActionEnum.deleted, targetChar,
						null, targetCharType.getValue());
				if(configItemTarget != null)
				newDifference.setConfigurationItemRef(configItemTarget.getIdentifier());
				if(includeActionPerformedInTargetVersion) {
					newDifference.setActionPerformedInTargetVersion(ConfigurationUtils.isCharValueChangedInTargetConfigurationItem(previousConfigItemcharValues,
							 targetCharType, sourceCharType));
				}
				differences.add(newDifference);	
			}
		}
	}

	/**
	 * Item-level difference; the identifier is also used as the configurationItemRef.
	 */
	private ConfigurationItemDifferenceType createDifference(
			String identifier, ConfigurationItemDifferenceTypeEnum type, ConfigurationItemDifferenceActionEnum action) {
		ConfigurationItemDifferenceType newDifference = new ConfigurationItemDifferenceType();
		newDifference.setAction(action);
		newDifference.setIdentifier(identifier);
		newDifference.setType(type);
		newDifference.setConfigurationItemRef(identifier);
		return newDifference;
	}
	
	/**
	 * Values are stored as given; callers pass the newer side's value as newValue.
	 */
	private PropertyConfigurationItemDifferenceType createPropertyDifference(
			String identifier, ConfigurationItemDifferenceTypeEnum type, ConfigurationItemDifferenceActionEnum action, String charName, 
			String newValue, String oldValue) {
		PropertyConfigurationItemDifferenceType newDifference = new PropertyConfigurationItemDifferenceType();
		newDifference.setAction(action);
		newDifference.setIdentifier(identifier);
		newDifference.setType(type);
		newDifference.setName(charName);
		newDifference.setNewValue(newValue);
		newDifference.setOldValue(oldValue);
		return newDifference;
	}

	/**
	 * Fills in the assigned entity's type and id. The id is read reflectively, getIdentification
	 * for tdmFacility and getId otherwise; if the getter is absent or throws, the error is logged
	 * and the default string stays. The type value is appended to ENTITY_PACKAGE to load the
	 * entity class, and when that class is Configurable and its id is registered in
	 * configurableAndConfigurationMap, the difference points at that child configuration's
	 * identifier.
	 */
	private AssignmentConfigurationItemDifferenceType  createAssignmentDifference(
			EntityAssignmentType entity, ConfigurationItemDifferenceActionEnum action) throws ValidationException  {
		AssignmentConfigurationItemDifferenceType newDifference = new AssignmentConfigurationItemDifferenceType();
		newDifference.setAction(action);
		newDifference.setType(ConfigurationItemDifferenceTypeEnum.resource);
		newDifference.setIdentifier(entity.getIdentifier());
		if(entity.getEntity() != null){
			String id ="0000";
			EntityType rootEntity = (EntityType) entity.getEntity();
			newDifference.setAssignmentType(MappingUtils.toEntityClass(rootEntity).getValue());
			if(EntityClassEnum.tdmFacility.toString().equals(newDifference.getAssignmentType())){
				try {
					Method method = ReflectionUtil.getMethod(rootEntity.getClass(), "getIdentification", new Class[]{});
					if (method != null) {
						id = (String) method.invoke(rootEntity);
					}
				} catch (Exception e) {
					log.error("", e ,false);
				} 
			}else{
				try {
					Method method = ReflectionUtil.getMethod(rootEntity.getClass(), "getId", new Class[]{});
					if (method != null) {
						id = (String) method.invoke(rootEntity);
					}
				} catch (Exception e) {
					log.error("", e ,false);
				}
			}
			newDifference.setAssignmentId(id);
			try{
				String className = newDifference.getAssignmentType();
				// A type value with no class of that name in the entity package throws here; the
				// error is only logged and the reference stays unset.
				Class entityClass = Class.forName(ENTITY_PACKAGE+className);
				if(Configurable.class.isAssignableFrom(entityClass)){
					if(configurableAndConfigurationMap.get(id) != null)
						newDifference.setConfigurationDifferenceRef(getIdentifier(configurableAndConfigurationMap.get(id)));
				}
			}catch(Exception e){
				log.error("", e );
			}
		}
		return newDifference;
	}
	
	/**
	 * Same steps as createAssignmentDifference, storing the type and id in the reference fields.
	 */
	private ReferenceConfigurationItemDifferenceType  createReferenceDifference(
			EntityReferenceType entity, ConfigurationItemDifferenceActionEnum action) throws ValidationException  {
		ReferenceConfigurationItemDifferenceType newDifference = new ReferenceConfigurationItemDifferenceType();
		newDifference.setAction(action);
		newDifference.setIdentifier(entity.getIdentifier());
		newDifference.setType(ConfigurationItemDifferenceTypeEnum.resource);
		if(entity.getEntity() != null){
			EntityType rootEntity = (EntityType) entity.getEntity();
			newDifference.setReferenceType(MappingUtils.toEntityClass(rootEntity).getValue());
			String id ="0000";
			if(EntityClassEnum.tdmFacility.toString().equals(newDifference.getReferenceType())){
			try {
				Method method = ReflectionUtil.getMethod(rootEntity.getClass(), "getIdentification", new Class[]{});
				if (method != null) {
					id = (String) method.invoke(rootEntity);
				}
			} catch (Exception e) {
				log.error("", e ,false);
			}
			}else{
				try {
					Method method = ReflectionUtil.getMethod(rootEntity.getClass(), "getId", new Class[]{});
					if (method != null) {
						id = (String) method.invoke(rootEntity);
					}
				} catch (Exception e) {
					log.error("", e ,false);
				}				
			}
			newDifference.setReferenceId(id);
			try{
				String className = newDifference.getReferenceType();
				Class entityClass = Class.forName(ENTITY_PACKAGE+className);
				if(Configurable.class.isAssignableFrom(entityClass)){
					if(configurableAndConfigurationMap.get(id) != null)
				    newDifference.setConfigurationDifferenceRef(getIdentifier(configurableAndConfigurationMap.get(id)));
				}
			}catch(Exception e){
				log.error("", e);
			}			
		}
		return newDifference;
	}	
	
	/**
	 * Second linking pass over a finished difference: each assignment or reference difference
	 * whose id is now in configurableAndConfigurationMap gets that child configuration's
	 * identifier. Differences of other kinds are left as they are.
	 */
	private void populateDifferenceIdentifiers(ConfigurationDifferenceType configurationDifference) throws ValidationException
	{
		if(configurationDifference == null)
			return; 
		ConfigurationItemDifferenceType[] diffTypeArray =  configurationDifference.getConfigurationItemDifference();
		if(diffTypeArray != null || diffTypeArray.length >0 ){
			for(ConfigurationItemDifferenceType diff : diffTypeArray)
			{
				if(diff instanceof AssignmentConfigurationItemDifferenceType ){
					AssignmentConfigurationItemDifferenceType asmt = ((AssignmentConfigurationItemDifferenceType) diff);
					if(configurableAndConfigurationMap.get(asmt.getAssignmentId()) != null){
					   asmt.setConfigurationDifferenceRef(getIdentifier(configurableAndConfigurationMap.get(asmt.getAssignmentId()))); 
					}
				}else if(diff instanceof ReferenceConfigurationItemDifferenceType ){
					ReferenceConfigurationItemDifferenceType asmt = ((ReferenceConfigurationItemDifferenceType) diff);
					if(configurableAndConfigurationMap.get(asmt.getReferenceId()) != null){
					   asmt.setConfigurationDifferenceRef(getIdentifier(configurableAndConfigurationMap.get(asmt.getReferenceId()))); 
					}				
				}
			}
		}
	}

	/**
	 * For every child configurable recorded under any compared configuration, finds the returned
	 * top-level differences whose identifier ends with _specName_id of that child and sets their
	 * parent identifier, parent version number and parent item label(configItemId). Matching is by
	 * suffix, so the entity class part of the identifier is not compared, and nested child
	 * differences are not visited.
	 */
	private void setParentInfo(List <ConfigurationDifferenceType> configurationDifferences) {
		if(configurationDifferences == null)
			return; 
		// One try around all loops: any exception is logged and the remaining updates are skipped.
		try {
			Collection<Set<ConfigurableWithIdentifier>> entries = parentChildConfigurations.values(); 
	        Iterator<Set<ConfigurableWithIdentifier>> ite = entries.iterator();
	        String label = null;
	        while (ite.hasNext()) {
	        	Set<ConfigurableWithIdentifier> ids = ite.next();
	            Iterator<ConfigurableWithIdentifier> configurableIte = ids.iterator(); 
	            while (configurableIte.hasNext()) {
	               ConfigurableWithIdentifier id = configurableIte.next();
	               String srcConfigurableSpecAndId = id.getConfigurable().getSpecification().getName()+"_"+id.getConfigurable().getId();
	               Iterator<ConfigurationDifferenceType> differencesIte = configurationDifferences.iterator();
	               while(differencesIte.hasNext()) {
	            	   ConfigurationDifferenceType diff =  differencesIte.next();
	            	   if(diff.getIdentifier().endsWith("_"+srcConfigurableSpecAndId)) {
		            		 label = "";
		            		if(!Utils.checkBlank(id.getItem().getLabel())) {
	            				label = id.getItem().getLabel();
	            			}
		            		diff.setParentConfigItemIdentifier(label+"("+ id.getItem().getConfigItemId()+")");
		            		diff.setParentConfigurationVersionNumber(""+id.getConfiguration().getVersionNumber());
		            		diff.setParentIdentifier(getIdentifier(id.getConfiguration()));
	            	   }
	               }
	            }
	        }
        }catch(Exception e) {
        	log.error("", new Object[]{"Error setting parent information"});
        	log.error("", e);
        }	
	}

	/**
	 * One comparison: the version to describe and the version to compare it with; the source may
	 * be null, in which case the version preceding the target is used.
	 */
	public static class PairConfiguration {
		InventoryConfigurationVersion targetConfiguration;
		InventoryConfigurationVersion sourceConfiguration;

		public PairConfiguration(InventoryConfigurationVersion targetConfiguration, InventoryConfigurationVersion sourceConfiguration){
			this.targetConfiguration = targetConfiguration;
			this.sourceConfiguration = sourceConfiguration;
		}
	
	}
	
}
