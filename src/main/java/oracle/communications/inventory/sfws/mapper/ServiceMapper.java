/*
 * Converts inventory services and related entities into web service response types. The two
 * mapToWSResponse overloads work from opposite ends: one takes a service and looks up its active
 * configuration, the other takes a configuration and reaches its service. Both build a ServiceType
 * through getServiceData, attach a single configuration from getServiceConfigurationData, and
 * store the result on the caller's response. Parties, places, logical devices, accounts and
 * networks are mapped by per-entity methods that share inherited helpers for specifications,
 * properties and roles. The expandedResponse flag, fixed at construction, decides whether
 * configuration items are walked recursively into the output.
 */
package oracle.communications.inventory.sfws.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.adapter.service.ServiceUtils;
import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.EntityAssignmentType;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationResponseType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.network.NetworkType;
import oracle.communications.inventory.sfws.party.PartyType;
import oracle.communications.inventory.sfws.place.PlaceType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.role.RoleType;
import oracle.communications.inventory.sfws.service.ServiceStateEnum;
import oracle.communications.inventory.sfws.service.ServiceType;

public class ServiceMapper extends EntityMapper {
	private static Log log = LogFactory.getLog(ConfigurationMapper.class);

	/**
	 * Set once in the constructor and read only by getServiceConfigurationData; when false,
	 * configuration items are never visited, so each mapped configuration carries only its header
	 * fields, dates and specification.
	 */
	private boolean expandedResponse;

	/**
	 * Constructor
	 *
	 * @param expandedResponse whether configuration items are included in the mapped configurations
	 */
	public ServiceMapper(boolean expandedResponse) {
		this.expandedResponse = expandedResponse;
	}

	/**
	 * Map the inventory service and its active configuration to the web service response type
	 *
	 * @param service
	 * @param response
	 * @return the filled response
	 * @throws Exception
	 */
	public UpdateConfigurationResponseType mapToWSResponse(Service service,
			UpdateConfigurationResponseType response) throws Exception {
		ServiceType serviceData = getServiceData(service);

		// map the active config of the service
		if (ServiceUtils.getActiveConfiguration(service) != null) {
			// Only reached when the service has an active configuration; otherwise the response's
			// service carries no configuration array at all, not an empty one.
			ServiceConfigurationType serviceConfigurationData = getServiceConfigurationData(ServiceUtils
					.getActiveConfiguration(service));
			// The web service type holds configurations as an array, but only the active one is
			// mapped here, so the array has exactly one element.
			ServiceConfigurationType configurations[] = new ServiceConfigurationType[1];
			configurations[0] = serviceConfigurationData;
			serviceData.setConfiguration(configurations);
		}
		response.setService(serviceData);
		return response;
	}

	/**
	 * Map the inventory service configuration type to the web service response type
	 *
	 * @param serviceConfiguration
	 * @param response
	 * @return the filled response
	 * @throws Exception
	 */
	public UpdateConfigurationResponseType mapToWSResponse(ServiceConfigurationVersion serviceConfiguration,
			UpdateConfigurationResponseType response) throws Exception {
		// map the entities of the service
		Service service = serviceConfiguration.getService();
		// The configuration argument must be non-null because getService is called on it directly;
		// a null service is still accepted, since getServiceData then returns an empty
		// ServiceType.
		ServiceType serviceData = getServiceData(service);

		// map the service configuration to the ws type
		ServiceConfigurationType serviceConfigurationData = getServiceConfigurationData(serviceConfiguration);

		// Unlike the Service overload, the configuration is attached without checking whether it
		// is the service's active one.
		ServiceConfigurationType configurations[] = new ServiceConfigurationType[1];
		configurations[0] = serviceConfigurationData;
		serviceData.setConfiguration(configurations);

		response.setService(serviceData);
		return response;
	}

	/**
	 * Map the inventory service type to the web service type
	 *
	 * @param service
	 * @return ServiceType
	 */
	public ServiceType getServiceData(Service service) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getServiceData entered" });
		}

		ServiceType serviceData = new ServiceType();

		// Any failure while reading the entity is caught and logged, so callers always get a
		// ServiceType back, filled only up to the failing step. For example, a null admin state
		// makes mapServiceState call equals on null; the throw lands in the catch below and the
		// result keeps only id, name and description.
		try {
			if (service != null) {

				serviceData.setId(service.getId());
				serviceData.setName(service.getName());
				serviceData.setDescription(service.getDescription());
				serviceData.setState(mapServiceState(service.getAdminState()));			

				ExternalIdentityType externalIdentity = new ExternalIdentityType();
				externalIdentity.setExternalObjectId(service.getExternalObjectId());
				externalIdentity.setExternalName(service.getExternalName());
				externalIdentity.setExternalManagementDomain(service
						.getExternalManagementDomain());

				externalIdentity.setExternalArrangement(MappingUtils.toExternalArrangement(service.getExternalArrangement()));
				serviceData.setExternalIdentity(externalIdentity);

				// Only the start of the validity period is copied; a null period leaves the start
				// date unset.
				TimePeriod period = service.getValidFor();
				if (period != null) {
					serviceData.setStartDate(ServiceUtils.toCalendar(period.getStartDate()));
				}

				// map to specification web service type
				if (service.getSpecification() != null) {
					serviceData.setSpecification(this.getSpecificationData(service.getSpecification()));
				}

				// map to the property web service type
				if (!Utils.isEmpty(service.getCharacteristics())) {
					PropertyType[] characteristics = this.getPropertiesData(service.getCharacteristics());
					if (!Utils.isEmpty(characteristics)) {
						serviceData.setProperty(characteristics);
					}
				}

				// map parties to the service
				if (service.getParty() != null) {
					// Relationships whose party is null are skipped, and the array is set only
					// when at least one party was mapped, so a service without usable parties
					// leaves the field unset rather than holding an empty array.
					List<PartyType> parties = new ArrayList<PartyType>();
					for(PartyServiceRel partyRel : service.getParty()) {
						Party party = partyRel.getParty();
						if (party != null) {
							PartyType partyData = getPartyData(party);
							if (partyData != null) {
								parties.add(partyData);
							}
						}
					}
					if (parties.size() > 0) {
						serviceData.setParty(parties.toArray(new PartyType[0]));
					}
				}

				// map places locations to the service
				if (service.getPlace() != null) {
					// Same pattern as parties: relationships without a geographic place are
					// skipped and the array is set only when non-empty.
					List<PlaceType> places = new ArrayList<PlaceType>();
					for (PlaceServiceRel placeRel:service.getPlace()) {
						GeographicPlace place = placeRel.getGeographicPlace();
						if (place != null) {
							PlaceType placeData = getPlaceData(place);
							if (placeData != null) {
								places.add(placeData);
							}
						}
					}
					if (places.size() > 0) {
						serviceData.setPlace(places.toArray(new PlaceType[0]));
					}
				}
			}
		} catch (Throwable t) {
			// The throwable is logged with an empty message and not rethrown, so the caller cannot
			// tell a partial result from a complete one.
			log.error("", t, new Object[0]);
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getServiceData leaving" });
		}

		return serviceData;
	}

	/**
	 * Copies a party's identity, specification, properties and roles; a null party yields an empty
	 * PartyType rather than null.
	 */
	private PartyType getPartyData(Party party) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getPartyData entered" });
		}

		PartyType partyData = new PartyType();

		if (party != null) {

			partyData.setId(party.getId());
			partyData.setName(party.getName());
			partyData.setDescription(party.getDescription());

			if (party.getSpecification() != null) {
				partyData.setSpecification(this.getSpecificationData(party.getSpecification()));
			}

			if (!Utils.isEmpty(party.getCharacteristics())) {
				PropertyType[] characteristics = this.getPropertiesData(party.getCharacteristics());
				if (!Utils.isEmpty(characteristics)) {
					partyData.setProperty(characteristics);
				}
			}

			// Roles are set whenever the inventory role list is non-empty, without checking the
			// converted array, unlike the properties step above.
			if (!Utils.isEmpty(party.getInvRoles())) {
				RoleType[] role = this.getRoleData(party.getInvRoles());
				partyData.setRole(role);
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getPartyData leaving" });
		}

		return partyData;

	}

	/**
	 * Map the inventory service configuration type to the web service type
	 *
	 * @param serviceConfigurationVersion
	 * @return ServiceConfigurationType
	 */
	public ServiceConfigurationType getServiceConfigurationData(ServiceConfigurationVersion serviceConfigurationVersion) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getServiceConfigurationData entered" });
		}

		ServiceConfigurationType configurationData = new ServiceConfigurationType();

		// The id comes from the configuration's version id rather than an entity id.
		configurationData.setId(serviceConfigurationVersion.getVersionId());
		configurationData.setName(serviceConfigurationVersion.getName());

		configurationData.setVersion(serviceConfigurationVersion.getVersionNumber());
		// A null configuration state makes mapServiceConfigurationState throw; nothing in this
		// method catches it, so it propagates to mapToWSResponse, which declares throws Exception.
		configurationData.setState(mapServiceConfigurationState(serviceConfigurationVersion.getConfigState()));

		// The previous version number is set only when a prior configuration exists; for a first
		// version the field stays unset.
		if (serviceConfigurationVersion.getPreviousConfiguration() != null) {
			configurationData.setPreviousVersion(serviceConfigurationVersion.getPreviousConfiguration().getVersionNumber());
		}

		// Unlike the service mapping, both start and end dates of the validity period are copied
		// here.
		TimePeriod period = serviceConfigurationVersion.getValidFor();
		if (period != null) {
			configurationData.setStartDate(ServiceUtils.toCalendar(period.getStartDate()));
			configurationData.setEndDate(ServiceUtils.toCalendar(period.getEndDate()));
		}

		// map to specification web service type
		if (serviceConfigurationVersion.getConfigSpec() != null) {
			Specification spec = serviceConfigurationVersion.getConfigSpec();
			configurationData.setConfigSpec(getSpecificationData(spec));
		}

		if (expandedResponse) {
			// The root item itself is never output; its children become the top level of the item
			// tree, and their descendants are nested by getConfigItemsData. A missing root, or a
			// root without children, leaves the item array unset.
			ServiceConfigurationItem rootConfigItem = ServiceUtils.getRootConfigItem(serviceConfigurationVersion);
			if (rootConfigItem != null) {
				List<ServiceConfigurationItem> configItems = new ArrayList<ServiceConfigurationItem>();
				if (!Utils.isEmpty(rootConfigItem.getChildConfigItems())) {
					configItems.addAll(rootConfigItem.getChildConfigItems());
					ServiceConfigurationItemType[] configItemsData = getConfigItemsData(configItems);
					if(!Utils.isEmpty(configItemsData)) {
						configurationData.setServiceConfigurationItem(getConfigItemsData(configItems));
					}
				}
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getServiceConfigurationData leaving" });
		}
		return configurationData;
	}

	/**
	 * Depth-first recursion: each input item yields exactly one output element in the same order,
	 * carrying its name and, when it has children, a nested array built by this same method. For
	 * example, items A (children B and C) and D give [A[B, C], D]; an empty list gives an empty
	 * array.
	 */
	private ServiceConfigurationItemType[] getConfigItemsData(List<ServiceConfigurationItem> configItems) {

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getConfigItemsData entered" });
		}

		List<ServiceConfigurationItemType> itemDataValues = new ArrayList<ServiceConfigurationItemType>();

		for (ServiceConfigurationItem item : configItems) {
			ServiceConfigurationItemType itemData = new ServiceConfigurationItemType();
			itemData.setName(item.getName());

            HashMap<ConsumableResource, AssignmentState> assignments = (HashMap<ConsumableResource, AssignmentState>) item.getAssignmentsMap();
			List<ServiceConfigurationItem> childConfigItems = item.getChildConfigItems();
			if (!Utils.isEmpty(childConfigItems)) {
				// Empty child lists are not descended into, so leaf items have no
				// configurationItem array rather than an empty one.
				ServiceConfigurationItemType[] childConfigItemsData = getConfigItemsData(childConfigItems);
				if(!Utils.isEmpty(childConfigItemsData)) {
					itemData.setConfigurationItem(childConfigItemsData);
				}
			}
			itemDataValues.add(itemData);
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getConfigItemsData leaving" });
		}

		return itemDataValues.toArray(new ServiceConfigurationItemType[itemDataValues.size()]);
	}

    /**
     * Builds one EntityAssignmentType per non-null resource key, pairing the resource's entity
     * data with the mapped state of its assignment; null keys are skipped. The output order
     * follows HashMap key iteration, which carries no guaranteed order.
     */
    private EntityAssignmentType[] getAssignmentData(HashMap<ConsumableResource, AssignmentState> assignmentMap) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getAssignmentData entered" });
		}

		List<EntityAssignmentType> assignmentDatas = new ArrayList<EntityAssignmentType>();

        Set<ConsumableResource> resources = assignmentMap.keySet();
        Iterator<ConsumableResource> resIterator = resources.iterator();

		while (resIterator.hasNext()) {
            ConsumableResource resource = resIterator.next();

			if (resource != null) {
				EntityAssignmentType assignmentData = new EntityAssignmentType();
				// Overload resolution picks the ConsumableResource version of getResourceData,
				// based on the variable's static type.
				assignmentData.setEntity(getResourceData(resource));
                // A key mapped to a null state makes mapAssignmentState call equals on null and
                // throw, and nothing in this method catches it.
                AssignmentState status = assignmentMap.get(resource);
				assignmentData.setState(mapAssignmentState(status));
				assignmentDatas.add(assignmentData);
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getAssignmentData leaving" });
		}
		return assignmentDatas.toArray(new EntityAssignmentType[assignmentDatas.size()]);

	}

	/**
	 * Returns a new EntityType without copying any field from the resource.
	 */
	private EntityType getResourceData(ConfigurationReferenceEnabled resource) {
		EntityType resourceData = new EntityType();

		return resourceData;
	}

	/**
	 * Like the overload above, returns a new EntityType with no field copied from the resource;
	 * this is the version getAssignmentData reaches.
	 */
	private EntityType getResourceData(ConsumableResource resource) {
		EntityType resourceData = new EntityType();

		return resourceData;
	}

	/**
	 * Map a GeographicPlace to the WS compliant PlaceType
	 *
	 * @param place
	 * @return PlaceType
	 */
	public PlaceType getPlaceData(GeographicPlace place) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getPlaceData entered" });
		}

		PlaceType placeData = new PlaceType();

		// A null place yields an empty PlaceType rather than null; specification, properties and
		// roles then follow the same pattern as getPartyData.
		if (place != null) {
			placeData.setId(place.getId());
			placeData.setName(place.getName());
			placeData.setDescription(place.getDescription());

			if (place.getSpecification() != null) {
				placeData.setSpecification(this.getSpecificationData(place.getSpecification()));
			}

			if (!Utils.isEmpty(place.getCharacteristics())) {
				PropertyType[] characteristics = this.getPropertiesData(place.getCharacteristics());
				if (!Utils.isEmpty(characteristics)) {
					placeData.setProperty(characteristics);
				}
			}

			if (!Utils.isEmpty(place.getInvRoles())) {
				RoleType[] role = this.getRoleData(place.getInvRoles());
				placeData.setRole(role);
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getPlaceData leaving" });
		}

		return placeData;

	}

	/**
	 * Map LogicalDevice to WS compliant LogicalDevice types
	 *
	 * @param logicalDevice
	 * @return LogicalDeviceType
	 */
	public LogicalDeviceType getLogicalDeviceData(LogicalDevice logicalDevice) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getLogicalDeviceData entered" });
		}

		LogicalDeviceType ldData = new LogicalDeviceType();

		// Same mapping pattern as places and parties: a null device yields an empty
		// LogicalDeviceType, and properties and roles are set only when the inventory collections
		// are non-empty.
		if (logicalDevice != null) {
			ldData.setId(logicalDevice.getId());
			ldData.setName(logicalDevice.getName());
			ldData.setDescription(logicalDevice.getDescription());

			if (logicalDevice.getSpecification() != null) {
				ldData.setSpecification(this.getSpecificationData(logicalDevice.getSpecification()));
			}

			if (!Utils.isEmpty(logicalDevice.getCharacteristics())) {
				PropertyType[] characteristics = this.getPropertiesData(logicalDevice.getCharacteristics());
				if (!Utils.isEmpty(characteristics)) {
					ldData.setProperty(characteristics);
				}
			}

			if (!Utils.isEmpty(logicalDevice.getInvRoles())) {
				RoleType[] role = this.getRoleData(logicalDevice.getInvRoles());
				ldData.setRole(role);
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getLogicalDeviceData leaving" });
		}

		return ldData;
	}

	/**
	 * Map LogicalDeviceAccount to the WS compliant LogicalDeviceAccountType
	 *
	 * @param logicalDeviceAccount
	 * @return LogicalDeviceAccountType
	 */
	public LogicalDeviceAccountType getLogicalDeviceAccountData(LogicalDeviceAccount logicalDeviceAccount) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getLogicalDeviceAccountData entered" });
		}

		LogicalDeviceAccountType ldData = new LogicalDeviceAccountType();

		if (logicalDeviceAccount != null) {
			ldData.setId(logicalDeviceAccount.getId());
			ldData.setName(logicalDeviceAccount.getName());
			ldData.setDescription(logicalDeviceAccount.getDescription());
			// Only the linked device's name is copied, not a nested LogicalDeviceType; accounts
			// carry no properties or roles in this mapping.
			if (logicalDeviceAccount.getLogicalDevice() != null) {
				ldData.setLogicalDevice(logicalDeviceAccount.getLogicalDevice().getName());
			}

			if (logicalDeviceAccount.getSpecification() != null) {
				ldData.setSpecification(this.getSpecificationData(logicalDeviceAccount.getSpecification()));
			}
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getLogicalDeviceData leaving" });
		}

		return ldData;
	}

	/**
	 * Map Network to the WS compliant NetworkType
	 *
	 * @param network
	 * @return NetworkType
	 */
	public NetworkType getNetworkData(Network network) {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getNetworkData entered" });
		}

		NetworkType networkData = new NetworkType();

		// A null network yields an empty NetworkType; identity, specification, properties and
		// roles are copied as for the other entities.
		if (network != null) {
			networkData.setId(network.getId());
			networkData.setName(network.getName());
			networkData.setDescription(network.getDescription());

			if (network.getSpecification() != null) {
				networkData.setSpecification(this.getSpecificationData(network.getSpecification()));
			}

			if (!Utils.isEmpty(network.getCharacteristics())) {
				PropertyType[] characteristics = this.getPropertiesData(network.getCharacteristics());
				if (!Utils.isEmpty(characteristics)) {
					networkData.setProperty(characteristics);
				}
			}
			if (!Utils.isEmpty(network.getInvRoles())) {
				RoleType[] role = this.getRoleData(network.getInvRoles());
				networkData.setRole(role);
			}

		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "getNetworkData leaving" });
		}

		return networkData;

	}

	/**
	 * Translates eight admin states by equality checks in turn. Any state not listed returns null,
	 * leaving the web service state empty, and a null argument throws NullPointerException because
	 * equals is called on it.
	 */
	private ServiceStateEnum mapServiceState(ServiceStatus status) {

		if (status.equals(ServiceStatus.PENDING)) {
			return ServiceStateEnum.pending;
		}
		if (status.equals(ServiceStatus.IN_SERVICE)) {
			return ServiceStateEnum.in_SERVICE;
		}

		if (status.equals(ServiceStatus.CANCELLED)) {
			return ServiceStateEnum.cancelled;
		}

		if (status.equals(ServiceStatus.DISCONNECTED)) {
			return ServiceStateEnum.disconnected;
		}

		if (status.equals(ServiceStatus.PENDING_CANCEL)) {
			return ServiceStateEnum.pending_CANCEL;
		}

		if (status.equals(ServiceStatus.PENDING_DISCONNECT)) {
			return ServiceStateEnum.pending_DISCONNECT;
		}
		
		if (status.equals(ServiceStatus.SUSPENDED)) {
			return ServiceStateEnum.suspended;
		}
		
		if (status.equals(ServiceStatus.CANCEL_PENDING_DISCONNECT)) {
			return ServiceStateEnum.cancel_PENDING_DISCONNECT;
		}

		return null;

	}

	/**
	 * Translates six configuration states by equality checks; any other state returns null, and a
	 * null argument throws NullPointerException.
	 */
	private ConfigurationStateEnum mapServiceConfigurationState(ConfigurationStatus status) {

		if (status.equals(ConfigurationStatus.IN_PROGRESS)) {
			return ConfigurationStateEnum.in_PROGRESS;
		}
		if (status.equals(ConfigurationStatus.DESIGNED)) {
			return ConfigurationStateEnum.designed;
		}

		if (status.equals(ConfigurationStatus.ISSUED)) {
			return ConfigurationStateEnum.issued;
		}

		if (status.equals(ConfigurationStatus.COMPLETED)) {
			return ConfigurationStateEnum.completed;
		}

		if (status.equals(ConfigurationStatus.CANCELLED)) {
			return ConfigurationStateEnum.cancelled;
		}

		if (status.equals(ConfigurationStatus.PENDING_CANCEL)) {
			return ConfigurationStateEnum.pending_CANCEL;
		}

		return null;

	}

	/**
	 * Translates seven assignment states by equality checks; any other state returns null, and a
	 * null argument throws NullPointerException.
	 */
	private AssignmentStateEnum mapAssignmentState(AssignmentState status) {

		if (status.equals(AssignmentState.PENDING_ASSIGN)) {
			return AssignmentStateEnum.pending_ASSIGN;
		}
		if (status.equals(AssignmentState.ASSIGNED)) {
			return AssignmentStateEnum.assigned;
		}

		if (status.equals(AssignmentState.PENDING_UNASSIGN)) {
			return AssignmentStateEnum.pending_UNASSIGN;
		}

		if (status.equals(AssignmentState.UNASSIGNED)) {
			return AssignmentStateEnum.unassigned;
		}

		if (status.equals(AssignmentState.DISCONNECTED)) {
			return AssignmentStateEnum.disconnected;
		}

		if (status.equals(AssignmentState.PORTED)) {
			return AssignmentStateEnum.ported;
		}

		if (status.equals(AssignmentState.TRANSITIONAL)) {
			return AssignmentStateEnum.transitional;
		}

		return null;

	}

	/**
	 * Converts characteristics to name and value properties, skipping any entry whose name or
	 * value is null. For example, three values where one has a null value give a two-element
	 * array. An empty collection gives an empty array, and a null collection throws when the loop
	 * starts.
	 */
	public <E extends CharValue> PropertyType[] getCharacteristicsData(Collection<E> characteristics) {

		// Unlike the other methods, these debug calls are not guarded by isDebugEnabled, so their
		// argument arrays are built on every call.
		log.debug("", new Object[] { "getCharacteristicsData entered" });

		List<PropertyType> charDataValues = new ArrayList<PropertyType>();
		for (CharValue charValue : characteristics) {

			if (charValue.getName() != null && charValue.getValue() != null) {
				PropertyType charDataValue = new PropertyType();
				charDataValue.setName(charValue.getName());
				charDataValue.setValue(charValue.getValue());
				charDataValues.add(charDataValue);
			}
		}
		log.debug("", new Object[] { "getCharacteristicsData entered" });
		return charDataValues.toArray(new PropertyType[charDataValues.size()]);
	}

}
