/*
 * Converts inventory configuration versions into web-service response and data objects.
 * mapToResponse takes the first version in a list, branches on the runtime type of its
 * configurable entity, and uses MappingUtils to map both the version and the entity, attaching the
 * mapped configuration to the entity as a one-element array. getConfigurationData fills a
 * ConfigurationType from a version's header fields, then walks the root item's characteristics and
 * its child item tree recursively, giving every item, property, assignment and reference a
 * path-like identifier joined with "_". While walking assignments it adds each Configurable
 * assigned resource, with its identifier and version, to a set the caller supplies, so the caller
 * can process those resources afterwards.
 */
package oracle.communications.inventory.sfws.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.common.Place;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.adapter.service.ServiceUtils;
import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationType;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationType;
import oracle.communications.inventory.sfws.configuration.EntityAssignmentType;
import oracle.communications.inventory.sfws.configuration.EntityReferenceType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetConnectivityConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetDeviceInterfaceConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetLogicalDeviceAccountConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetLogicalDeviceConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetNetworkConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetPlaceConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.GetServiceConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.LDAccountConfigurationType;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationType;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationType;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationType;
import oracle.communications.inventory.sfws.configuration.ReferenceStateEnum;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.network.NetworkType;
import oracle.communications.inventory.sfws.place.PlaceType;
import oracle.communications.inventory.sfws.service.ServiceType;

public class ConfigurationMapper {

    /**
     * Joins identifier segments, so a child item with id 34 under an item identified as "12"
     * becomes "12_34".
     */
    public static final String SEPERATOR = "_";

    /**
     * Segment placed between an item identifier and the sequence number of each of its
     * assignments, e.g. "12_34_Assignment_0000".
     */
    public static final String ASSIGNMENT = "Assignment";

    /**
     * Segment placed between an item identifier and the sequence number of each of its references,
     * e.g. "12_34_Reference_0001".
     */
    public static final String REFERENCE = "Reference";


    private static Log log = LogFactory.getLog(ConfigurationMapper.class);

    private ServiceMapper serviceMapper = new ServiceMapper(false);
    /**
     * Fixed at construction and passed unchanged to every MappingUtils.mapEntityToEntityType call
     * in mapToResponse.
     */
    private boolean expandedResponse;

    public ConfigurationMapper(boolean expandedResponse) {
        this.expandedResponse = expandedResponse;
    }

    /**
     * Maps the first configuration version and its entity to a GetConfigurationResponseType.
     */
    public GetConfigurationResponseType mapToResponse(
            List<InventoryConfigurationVersion> configurations, boolean includeTagsFlag, boolean includeTagsOtherInfoFlag, boolean includeNetworkTargets) throws ValidationException {

        if (log.isDebugEnabled()) {
            log.debug("", new Object[] { "Entered ConfigurationAdapter.getConfiguration" });
        }

        GetConfigurationResponseType response = null;
        // A null or empty list leaves the response null. Only the first element from the iterator
        // is mapped, and any further versions are ignored.
        if (configurations != null && configurations.size() > 0) {
            InventoryConfigurationVersion configuration = configurations.iterator().next();
            Configurable entity = configuration.getConfigurable();
            // A new MappingUtils is built on each call so that the tag and network-target flags
            // apply to this response only.
            MappingUtils  mappingUtils = new MappingUtils(includeTagsFlag, includeTagsOtherInfoFlag, includeNetworkTargets);

            // Each branch maps the version and the entity through the same overloaded call and
            // casts the results to the types that match the entity. If the mapped version is not
            // of the expected configuration type, the cast throws ClassCastException. An entity
            // that matches none of the seven types leaves the response null.
            if (entity instanceof Service) {
                response = new GetServiceConfigurationResponseType();
                ServiceConfigurationType configurationType = (ServiceConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                ServiceType serviceType = (ServiceType)mappingUtils.mapEntityToEntityType((Service)entity, expandedResponse);
                // The configuration is always sent as a single-element array, even though the list
                // may hold more versions.
                serviceType.setConfiguration(new ServiceConfigurationType[]{configurationType});
                ((GetServiceConfigurationResponseType) response).setService(serviceType);
            } else if (entity instanceof Place) {
                response = new GetPlaceConfigurationResponseType();
                PlaceConfigurationType configurationType = (PlaceConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                PlaceType placeType = (PlaceType)mappingUtils.mapEntityToEntityType((Place)entity, expandedResponse);
                placeType.setConfiguration(new PlaceConfigurationType[]{configurationType});
                ((GetPlaceConfigurationResponseType) response).setPlace(placeType);
            } else if (entity instanceof Network) {
                response = new GetNetworkConfigurationResponseType();
                NetworkConfigurationType configurationType = (NetworkConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                NetworkType networkType = (NetworkType)mappingUtils.mapEntityToEntityType((Network)entity, expandedResponse);
                networkType.setConfiguration(new NetworkConfigurationType[]{configurationType});
                ((GetNetworkConfigurationResponseType) response).setNetwork(networkType);
            } else if (entity instanceof LogicalDevice) {
                response = new GetLogicalDeviceConfigurationResponseType();
                LogicalDeviceConfigurationType configurationType = (LogicalDeviceConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                LogicalDeviceType logicalDeviceType = (LogicalDeviceType)mappingUtils.mapEntityToEntityType((LogicalDevice)entity, expandedResponse);
                logicalDeviceType.setConfiguration(new LogicalDeviceConfigurationType[]{configurationType});
                ((GetLogicalDeviceConfigurationResponseType) response).setLogicalDevice(logicalDeviceType);
            } else if (entity instanceof LogicalDeviceAccount) {
                response = new GetLogicalDeviceAccountConfigurationResponseType();
                LDAccountConfigurationType configurationType = (LDAccountConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                LogicalDeviceAccountType logicalDeviceAccountType = (LogicalDeviceAccountType)mappingUtils.mapEntityToEntityType((LogicalDeviceAccount)entity, expandedResponse);
                logicalDeviceAccountType.setConfiguration(new LDAccountConfigurationType[]{configurationType});
                ((GetLogicalDeviceAccountConfigurationResponseType) response).setLogicalDeviceAccount(logicalDeviceAccountType);
            } else if (entity instanceof DeviceInterface) {
                response = new GetDeviceInterfaceConfigurationResponseType();
                DeviceInterfaceConfigurationType configurationType = (DeviceInterfaceConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                DeviceInterfaceType deviceInterfaceType = (DeviceInterfaceType)mappingUtils.mapEntityToEntityType((DeviceInterface)entity, expandedResponse);
                deviceInterfaceType.setConfiguration(new DeviceInterfaceConfigurationType[]{configurationType});
                ((GetDeviceInterfaceConfigurationResponseType) response).setDeviceInterface(deviceInterfaceType);
            } else if (entity instanceof Pipe) {
                response = new GetConnectivityConfigurationResponseType();
                ConnectivityConfigurationType configurationType = (ConnectivityConfigurationType)mappingUtils.mapEntityToEntityType(configuration, expandedResponse);
                ConnectivityType connectivityType = (ConnectivityType)mappingUtils.mapEntityToEntityType((Pipe)entity, expandedResponse);
                connectivityType.setConfiguration(new ConnectivityConfigurationType[]{configurationType});
                ((GetConnectivityConfigurationResponseType) response).setConnectivity(connectivityType);
            }
        }

        // The result is null when the list was empty or when the entity type had no branch, so
        // callers must check for null.
        return response;
    }

    /**
     * Builds the configuration data for the given configuration version.
     */
    public ConfigurationType getConfigurationData(InventoryConfigurationVersion configurationVersion, HashSet<ConfigurableWithIdentifier> list) {
        // A null version still yields a non-null, empty ConfigurationType, and in that case the
        // identifier set is left untouched.
        ConfigurationType configurationData = new ConfigurationType();

        if (configurationVersion == null)
            return configurationData;

        configurationData.setId(configurationVersion.getVersionId());
        configurationData.setName(configurationVersion.getName());
        configurationData.setEntityNote(configurationVersion.getDescription());

        configurationData.setVersion(configurationVersion.getVersionNumber());
        // mapConfigurationState calls equals on the status, so the version must have a non-null
        // config state. A status that has no mapping results in a null state.
        configurationData.setState(mapConfigurationState(configurationVersion.getConfigState()));
        // The previous version number is set only when a previous configuration exists, so a first
        // version carries no previous version.
        if (configurationVersion.getPreviousConfiguration() != null)
            configurationData.setPreviousVersion(configurationVersion.getPreviousConfiguration().getVersionNumber());

        TimePeriod period = configurationVersion.getValidFor();
        // Start and end dates are both copied only when a validity period exists, and each is
        // converted with ServiceUtils.toCalendar.
        if (period != null) {
            configurationData.setStartDate(ServiceUtils.toCalendar(period.getStartDate()));
            configurationData.setEndDate(ServiceUtils.toCalendar(period.getEndDate()));
        }

        
        if (configurationVersion.getConfigSpec() != null) {
            Specification spec = configurationVersion.getConfigSpec();
            // The specification data is produced by a ServiceMapper built here, not by the
            // serviceMapper field.
            configurationData.setConfigSpec(new ServiceMapper(false).getSpecificationData(spec));
        }
        // When no root item is found, only the header, state, period and spec fields are filled,
        // and no identifiers are added to the set.
        InventoryConfigurationItem rootConfigItem = getRootConfigItem(configurationVersion);
        if(rootConfigItem!= null) {
            if(!Utils.isEmpty(rootConfigItem.getCharacteristics())) {
                // The parent identifier is empty, so root-level properties get identifiers with a
                // leading separator. For example, a characteristic named "speed" gets "_speed".
                ConfigurationItemPropertyType[] characteristics = getConfigCharacteristicsData(rootConfigItem.getCharacteristics(), "");
                if (!Utils.isEmpty(characteristics))
                    configurationData.setProperty(characteristics);
            }
            // The child items are copied into a list and mapped with an empty parent identifier,
            // so each top-level item's identifier is its bare config item id, e.g. "12".
            List<InventoryConfigurationItem> configItems = new ArrayList<InventoryConfigurationItem>();
            if(!Utils.isEmpty(rootConfigItem.getChildConfigItems())) {
                configItems.addAll(rootConfigItem.getChildConfigItems());
                ConfigurationItemType[] configItemsData = getConfigItemsData(configItems, "", configurationVersion, list);
                if (!Utils.isEmpty(configItemsData))
                    configurationData.setConfigurationItem(configItemsData);
            }
        }
        return configurationData;
    }

    /**
     * Recurses depth-first through the item tree, producing one ConfigurationItemType per input
     * item in input order. The identifier set is the same object at every level, so assignments
     * found at any depth are gathered into it.
     */
    private ConfigurationItemType[] getConfigItemsData(List<? extends InventoryConfigurationItem> configItems, String parentIdentifier, InventoryConfigurationVersion configuration, HashSet<ConfigurableWithIdentifier> listIdentifiers) {
        if (log.isDebugEnabled()) {
            log.debug("", new Object[] { "getConfigItemsData entered" });
        }
        List<ConfigurationItemType> itemDataValues = new ArrayList<ConfigurationItemType>();

        for (InventoryConfigurationItem item : configItems) {

            ConfigurationItemType itemData = new ConfigurationItemType();
            // The identifier is the parent's identifier plus "_" plus this item's config item id,
            // or just the id at the top level. For example, parent "12" and id 34 give "12_34",
            // while a top-level id of 12 gives "12".
            String identifier = (parentIdentifier.equals("") ? "" : parentIdentifier + SEPERATOR) + item.getConfigItemId();
            itemData.setName(item.getName());
            itemData.setLabel(item.getLabel());
            itemData.setIdentifier(identifier);
            // Top-level items report an empty string as their parent identifier, not null.
            itemData.setParentIdentifier(parentIdentifier);

            if(!Utils.isEmpty(item.getCharacteristics())) {
                // Property identifiers extend the item's identifier, so item "12_34" with
                // characteristic "speed" gives "12_34_speed".
                ConfigurationItemPropertyType[] characteristics = getConfigCharacteristicsData(item.getCharacteristics(), identifier);
                if (!Utils.isEmpty(characteristics))
                    itemData.setProperty(characteristics);
            }

            // The assignments map must actually be a HashMap, because the cast throws
            // ClassCastException for any other Map type. isEmpty is called directly on it, so it
            // must also be non-null.
            HashMap<ConsumableResource, AssignmentState> assignments = (HashMap<ConsumableResource, AssignmentState>) item.getAssignmentsMap();
            if(!assignments.isEmpty()) {
                // Assignment sequence numbers restart at 0000 for each item, because
                // getAssignmentData starts a fresh counter on every call.
                itemData.setEntityAssignment(getAssignmentData(assignments, configuration, identifier, listIdentifiers));
            }

            // The same rules apply as for assignments: the references map must be a non-null
            // HashMap. Reference numbering also restarts for each item.
            HashMap<ConfigurationReferenceEnabled, ConfigurationReferenceState> references =(HashMap<ConfigurationReferenceEnabled, ConfigurationReferenceState>) item.getReferencesMap();
            if(!references.isEmpty()) {
                itemData.setEntityReference(getReferenceData(references, identifier));
            }

            List<? extends InventoryConfigurationItem> childConfigItems = item.getChildConfigItems();
            if(!Utils.isEmpty(childConfigItems)) {
                // The recursive call passes this item's identifier as the parent, which is how
                // identifiers grow one segment per level, e.g. "12" → "12_34" → "12_34_56".
                ConfigurationItemType[] childConfigItemsData = getConfigItemsData(childConfigItems, identifier, configuration, listIdentifiers);
                if (!Utils.isEmpty(childConfigItemsData))
                    itemData.setConfigurationItem(childConfigItemsData);
            }

            itemDataValues.add(itemData);
        }
        return itemDataValues.toArray(new ConfigurationItemType[itemDataValues.size()]);
    }


    /**
     * Numbers the assignments in the map's key iteration order, which HashMap does not define, so
     * which resource gets 0000 can differ between maps holding the same entries.
     */
    private EntityAssignmentType[] getAssignmentData(HashMap<ConsumableResource, AssignmentState> assignmentMap, InventoryConfigurationVersion configuration, String parentIdentifier, HashSet<ConfigurableWithIdentifier> listIdentifiers) {

        List<EntityAssignmentType> assignmentDatas = new ArrayList<EntityAssignmentType>();
        Set<ConsumableResource> resources = assignmentMap.keySet();
        Iterator<ConsumableResource> resIterator = resources.iterator();
        int index = 0;
        while (resIterator.hasNext()) {
            ConsumableResource resource = resIterator.next();
            // Null keys are skipped before the counter increments, so the sequence numbers stay
            // contiguous. For example, keys [A, null, B] give 0000 and 0001.
            if(resource == null)
                continue;
            EntityAssignmentType assignmentData = new EntityAssignmentType();
            EntityType resourceData = getResourceData(resource);
            assignmentData.setEntity(resourceData);
            // The state is looked up per key, and mapAssignmentState requires it to be non-null. A
            // state that has no mapping comes out as null.
            AssignmentState status = assignmentMap.get(resource);
            assignmentData.setState(mapAssignmentState(status));
            // Each assignment under an item gets the parent plus "_Assignment_" and a four-digit
            // sequence number starting at 0000, e.g. "12_34_Assignment_0000". This value is also
            // the one stored with any Configurable resource in listIdentifiers.
            String identifier = parentIdentifier + SEPERATOR + ASSIGNMENT + SEPERATOR + String.format("%04d", index++);
            assignmentData.setIdentifier(identifier);
            assignmentDatas.add(assignmentData);

            // Only resources that are also Configurable are recorded, each paired with this
            // assignment's identifier and the owning version. Because the class does not override
            // equals or hashCode, HashSet compares entries by identity, so every assignment adds a
            // new entry.
            if(resource instanceof Configurable) {
                ConfigurableWithIdentifier serviceIdentifer = new ConfigurableWithIdentifier(identifier, configuration, (Configurable)resource);
                listIdentifiers.add(serviceIdentifer);

            }
        }
        return assignmentDatas.toArray(new EntityAssignmentType[assignmentDatas.size()]);
    }

    /**
     * Uses the same numbering scheme as getAssignmentData, but it takes no identifier set, so
     * referenced entities are never recorded for the caller.
     */
    private EntityReferenceType[] getReferenceData(HashMap<ConfigurationReferenceEnabled, ConfigurationReferenceState> referenceMap, String parentIdentifier) {
        List<EntityReferenceType> referenceDatas = new ArrayList<EntityReferenceType>();
        Set<ConfigurationReferenceEnabled> resources = referenceMap.keySet();
        Iterator<ConfigurationReferenceEnabled> resIterator = resources.iterator();
        int index = 0;
        while (resIterator.hasNext()) {
            ConfigurationReferenceEnabled resource = resIterator.next();
            // Null keys are skipped without using a sequence number, so the remaining references
            // are numbered without gaps.
            if(resource == null)
                continue;
            EntityReferenceType referenceData = new EntityReferenceType();
            referenceData.setEntity(getResourceData(resource));
            ConfigurationReferenceState status = referenceMap.get(resource);
            referenceData.setState(mapReferenceState(status));
            // Each reference under an item gets parent + "_Reference_" and a four-digit sequence
            // number starting at 0000.
            referenceData.setIdentifier(parentIdentifier + SEPERATOR +REFERENCE + SEPERATOR + String.format("%04d", index++));
            referenceDatas.add(referenceData);

            //TODO handle configurable entity and add to listIdentifiers
        }
        return referenceDatas.toArray(new EntityReferenceType[referenceDatas.size()]);
    }

    /**
     * Maps the four reference states one-to-one onto the web-service enum. Any other value gives
     * null, and a null argument fails at the first equals call.
     */
    private ReferenceStateEnum mapReferenceState(ConfigurationReferenceState status) {
        if (status.equals(ConfigurationReferenceState.PENDING_REFERENCE)) {
            return ReferenceStateEnum.pending_REFERENCE;
        }
        else if (status.equals(ConfigurationReferenceState.REFERENCED)) {
            return ReferenceStateEnum.referenced;
        }
        else if (status.equals(ConfigurationReferenceState.PENDING_UNREFERENCE)) {
            return ReferenceStateEnum.pending_UNREFERENCE;
        }
        else if (status.equals(ConfigurationReferenceState.UNREFERENCED)) {
            return ReferenceStateEnum.unreferenced;
        }
        return null;
    }

    private EntityType getResourceData(ConfigurationReferenceEnabled resource) {
        EntityType resourceData = new EntityType();
        //TODO set resource data when mapper methods for entities will be implemented
        return resourceData;
    }

    private EntityType getResourceData(ConsumableResource resource) {
        EntityType resourceData = new EntityType();
        //TODO set resource data when mapper methods for entities will be implemented
        return resourceData;
    }

    /**
     * Maps six configuration statuses onto the web-service enum. Any other status returns null,
     * which getConfigurationData then stores as the state.
     */
    private ConfigurationStateEnum mapConfigurationState(ConfigurationStatus status) {
        if (status.equals(ConfigurationStatus.IN_PROGRESS)) {
            return ConfigurationStateEnum.in_PROGRESS;
        }
        else if (status.equals(ConfigurationStatus.DESIGNED)) {
            return ConfigurationStateEnum.designed;
        }
        else if (status.equals(ConfigurationStatus.ISSUED)) {
            return ConfigurationStateEnum.issued;
        }
        else if (status.equals(ConfigurationStatus.COMPLETED)) {
            return ConfigurationStateEnum.completed;
        }
        else if (status.equals(ConfigurationStatus.CANCELLED)) {
            return ConfigurationStateEnum.cancelled;
        }
        else if (status.equals(ConfigurationStatus.PENDING_CANCEL)) {
            return ConfigurationStateEnum.pending_CANCEL;
        }
        return null;
    }

    /**
     * Maps seven assignment states onto the web-service enum. Any other state returns null, and a
     * null argument fails at the first equals call.
     */
    private AssignmentStateEnum mapAssignmentState(AssignmentState status) {
        if (status.equals(AssignmentState.PENDING_ASSIGN)) {
            return AssignmentStateEnum.pending_ASSIGN;
        }
        else if (status.equals(AssignmentState.ASSIGNED)) {
            return AssignmentStateEnum.assigned;
        }
        else if (status.equals(AssignmentState.PENDING_UNASSIGN)) {
            return AssignmentStateEnum.pending_UNASSIGN;
        }
        else if (status.equals(AssignmentState.UNASSIGNED)) {
            return AssignmentStateEnum.unassigned;
        }
        else if (status.equals(AssignmentState.DISCONNECTED)) {
            return AssignmentStateEnum.disconnected;
        }
        else if (status.equals(AssignmentState.PORTED)) {
            return AssignmentStateEnum.ported;
        }
        else if (status.equals(AssignmentState.TRANSITIONAL)) {
            return AssignmentStateEnum.transitional;
        }
        return null;
    }

    /**
     * Builds one property per characteristic, in collection order. Entries with a null name or a
     * null value are dropped, so the result can be shorter than the input or empty.
     */
    private <E extends CharValue> ConfigurationItemPropertyType[] getConfigCharacteristicsData(Collection<E> characteristics, String parentIdentifier) {
        List<ConfigurationItemPropertyType> charDataValues = new ArrayList<ConfigurationItemPropertyType>();
        for (CharValue charValue : characteristics) {
            if (charValue.getName() == null || charValue.getValue() == null)
                continue;
            ConfigurationItemPropertyType charDataValue = new ConfigurationItemPropertyType();
            charDataValue.setName(charValue.getName());
            charDataValue.setValue(charValue.getValue());
            // The identifier is the parent's identifier plus "_" plus the characteristic name. For
            // example, "12_34" and "speed" give "12_34_speed", and an empty parent gives "_speed".
            charDataValue.setIdentifier(parentIdentifier + SEPERATOR + charValue.getName());
            charDataValues.add(charDataValue);
        }
        return charDataValues.toArray(new ConfigurationItemPropertyType[charDataValues.size()]);
    }

    /**
     * Pairs a Configurable assigned resource with the assignment identifier and version under
     * which it was found. It is an inner class, so creating one needs an enclosing
     * ConfigurationMapper instance. Because equals and hashCode are not overridden, set membership
     * is by object identity.
     */
    public class ConfigurableWithIdentifier {
        String identifier;
        InventoryConfigurationVersion configuration;
        Configurable configurable;

        public ConfigurableWithIdentifier(String identifier, InventoryConfigurationVersion configuration, Configurable configurable) {
            super();
            this.identifier = identifier;
            this.configurable = configurable;
            this.configuration = configuration;
        }
        public InventoryConfigurationVersion getConfiguration() {
            return configuration;
        }

        public void setConfiguration(
                InventoryConfigurationVersion configuration) {
            this.configuration = configuration;
        }

        public String getIdentifier() {
            return identifier;
        }
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }
        public Configurable getConfigurable() {
            return configurable;
        }
        public void setConfigurable(Configurable configurable) {
            this.configurable = configurable;
        }

    }

    /*
     *  get the config type item with no parent
     */
    public static InventoryConfigurationItem getRootConfigItem(InventoryConfigurationVersion configuration) {
        // Returns the first item, in the version's iteration order, that is non-null, has the
        // CONFIG type and has no parent. It returns null when the item collection is null or no
        // item qualifies. The type is fully qualified because the simple name ConfigurationType
        // refers to the imported web-service class here.
        if(configuration.getConfigItems()!=null) {
            for(InventoryConfigurationItem configItem :configuration.getConfigItems()) {
                if(configItem!=null && configItem.getConfigType()==oracle.communications.inventory.api.entity.ConfigurationType.CONFIG && configItem.getParentConfigItem()==null ) {
                    return configItem;
                }
            }
        }
        return null;
    }

}
