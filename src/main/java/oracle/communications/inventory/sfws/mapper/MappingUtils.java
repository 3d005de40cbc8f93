/*
 * Converts inventory API objects (services, devices, places, networks, IP addresses, configuration
 * versions and more) into the web-service wire types. The static toX methods each copy identity,
 * specification, validity dates, state, characteristics and entity links for one kind, and
 * toEntity picks among them by runtime type. The instance methods walk a configuration version's
 * item tree recursively, mapping each item's assignments and references and recording every
 * configurable resource they meet in a caller-supplied set. Those walks share the instance's
 * processed-version list, current item and include flags, so one instance should serve one mapping
 * run. The business-interaction context is switched while mapping and put back in finally blocks.
 */
package oracle.communications.inventory.sfws.mapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.characteristic.impl.CharacteristicHelper;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.consumer.ConsumerUtils;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.ConfigurationAction;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.ConnectivityGap;
import oracle.communications.inventory.api.entity.CrossConnect;
import oracle.communications.inventory.api.entity.CustNetAddrSpecification;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectSpecification;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.DeviceInterfaceSpecification;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.EquipmentHolderSpecification;
import oracle.communications.inventory.api.entity.EquipmentSpecification;
import oracle.communications.inventory.api.entity.EthernetENNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetINNIConnectivity;
import oracle.communications.inventory.api.entity.EthernetUNIConnectivity;
import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.FlowInterfaceSpecification;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.IPAddressSpecification;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetSpecification;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.InterConnection;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.MediaStreamSpecification;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.NetworkOrientedServiceType;
import oracle.communications.inventory.api.entity.NetworkSpecification;
import oracle.communications.inventory.api.entity.NetworkTopology;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartyServiceRel;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalConnectorSpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.PhysicalPortSpecification;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceServiceRel;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.PropertyAddress;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Range;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceConnectivity;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TDMChannel;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.Tag;
import oracle.communications.inventory.api.entity.TagSpecificationRel;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberSpecification;
import oracle.communications.inventory.api.entity.TerminationType;
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.common.NetworkAddress;
import oracle.communications.inventory.api.entity.common.NetworkTarget;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;
import oracle.communications.inventory.api.entity.common.Place;
import oracle.communications.inventory.api.entity.common.RoleEnabled;
import oracle.communications.inventory.api.entity.common.RootEntity;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.api.util.ReflectionUtil;
import oracle.communications.inventory.sfws.adapter.businessinteraction.InteractionUtils;
import oracle.communications.inventory.sfws.adapter.configuration.ConfigurationUtils;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationType;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationType;
import oracle.communications.inventory.sfws.configuration.EntityAssignmentType;
import oracle.communications.inventory.sfws.configuration.EntityReferenceType;
import oracle.communications.inventory.sfws.configuration.LDAccountConfigurationType;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationType;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationType;
import oracle.communications.inventory.sfws.configuration.NetworkTargetLogicalDeviceType;
import oracle.communications.inventory.sfws.configuration.NetworkTargetPartyType;
import oracle.communications.inventory.sfws.configuration.NetworkTargetType;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationType;
import oracle.communications.inventory.sfws.configuration.ReferenceStateEnum;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityTypeEnum;
import oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.entity.TagType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.ipaddress.IPAddressVersionEnum;
import oracle.communications.inventory.sfws.ipaddress.IPSubnetType;
import oracle.communications.inventory.sfws.ipaddress.IPv4AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressTypeEnum;
import oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum;
import oracle.communications.inventory.sfws.ipaddress.RangeType;
import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;
import oracle.communications.inventory.sfws.logicaldevice.FlowIdentifierType;
import oracle.communications.inventory.sfws.logicaldevice.FlowInterfaceType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.logicaldevice.TerminationTypeEnum;
import oracle.communications.inventory.sfws.mediastream.MediaStreamType;
import oracle.communications.inventory.sfws.network.NetworkTopologyEnum;
import oracle.communications.inventory.sfws.network.NetworkType;
import oracle.communications.inventory.sfws.network.PacketVirtualNetworkType;
import oracle.communications.inventory.sfws.network.ServiceNetworkType;
import oracle.communications.inventory.sfws.network.VirtualNetworkType;
import oracle.communications.inventory.sfws.networkaddress.NetworkAddressType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.sfws.party.PartyType;
import oracle.communications.inventory.sfws.physicaldevice.EquipmentHolderType;
import oracle.communications.inventory.sfws.physicaldevice.EquipmentType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalConnectorType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalPortType;
import oracle.communications.inventory.sfws.place.GeographicAddressType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.sfws.place.GeographicSiteType;
import oracle.communications.inventory.sfws.place.PlaceType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.propertylocation.PropertyAddressType;
import oracle.communications.inventory.sfws.propertylocation.PropertyLocationType;
import oracle.communications.inventory.sfws.role.RoleType;
import oracle.communications.inventory.sfws.service.NetworkOrientedServiceEnum;
import oracle.communications.inventory.sfws.service.ServiceStateEnum;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.sfws.specification.EntityClassEnum;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.util.Utils;

/**
 * Static mappers need no instance; the configuration walk needs one, because its state lives in
 * the fields below.
 */
public class MappingUtils {

  /**
   * Shared logger for the handlers below that catch a Throwable, log it and go on with a partly
   * filled result.
   */
  private static Log log = LogFactory.getLog(MappingUtils.class);
  /**
   * Created on first use by getProcessedConfigurations. The four-argument toConfiguration
   * overloads add each version they map and return null when they see it again. Nothing in this
   * class ever removes entries, so a reused instance skips any version it has already mapped.
   */
  List<InventoryConfigurationVersion> processedConfigurations = null;
  /**
   * Joins identifier parts, e.g. "Port(57)" + "_" + "Assignment" + "_" + "1234" gives
   * "Port(57)_Assignment_1234".
   */
  public static final String SEPERATOR = "_";

  /**
   * Middle segment of identifiers built for assigned resources in toResourceAssignment.
   */
  public static final String ASSIGNMENT = "Assignment";
  /**
   * Middle segment of identifiers built for referenced resources in toResourceReference.
   */
  public static final String REFERENCE = "Reference";

  // Flags for including tags
  private boolean includeTags = false;
  /**
   * Read only inside the includeTags branch, so it has no effect unless includeTags is also true.
   */
  private boolean includeTagsOtherInfo = false;
  // Flag for including network targets
  private boolean includeNetworkTargets = false;

  /**
   * Set by toConfigurationItem just before that item's assignments and references are mapped, and
   * copied into each ConfigurableWithIdentifier created then. Nested mapping of a child item or an
   * expanded configuration overwrites it with the last item entered.
   */
  private InventoryConfigurationItem currentItem = null;

  /**
   * Leaves all three include flags false, so no tags and no network targets are produced.
   */
  public MappingUtils() {

  }

  /**
   * Creates a MappingUtils object with flags to control inclusion of tags and network targets.
   *
   * @param includeTags flag to include tags information in results from mapper methods.
   * @param includeTagsOtherInfo flag to include tags information (also other information within tags) in results from mapper methods.
   * @param includeNetworkTargets flag to include network targets information in results from mapper methods.
   */
  public MappingUtils(boolean includeTags, boolean includeTagsOtherInfo, boolean includeNetworkTargets) {
    this.includeTags = includeTags;
    this.includeTagsOtherInfo = includeTagsOtherInfo;
    this.includeNetworkTargets = includeNetworkTargets;
  }

  /**
   * Uses Calendar.getInstance, so the result carries the default time zone and locale; a null date
   * maps to null rather than to an empty calendar.
   */
  public static Calendar toCalendar(Date date) {
    if (date == null) {
      return null;
    }
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    return cal;
  }

  /**
   * Entry point for mapping any persistent object: chooses the per-kind mapper by instanceof and
   * returns its wire object, or null for null input and for kinds with no branch.
   */
  public static EntityType toEntity(Persistent entity)
      throws ValidationException {
    if (entity == null) {
      return null;
    }

    // The is the Business Interaction to restore back to
    BusinessInteraction businessInteraction = null;
    BusinessInteraction prevBusinessInteraction = null;

    // Look to see if a different user utility context is required
    UserEnvironment userEnvironment = UserEnvironmentFactory
        .getUserEnvironment();
    // The user environment may carry "biIdSecondary" or "externalIdSecondary"; when either is
    // present, the interaction they name becomes the context for this mapping, so entity data is
    // read as seen in that interaction.
    String biId = (String) userEnvironment
        .getUserData("biIdSecondary");
    String externalId = (String) userEnvironment
        .getUserData("externalIdSecondary");
    if (biId != null || externalId != null) {
      // A failed lookup is swallowed and businessInteraction stays null, so the mapping then runs
      // in the current context and the finally block does not switch back.
      try {
        businessInteraction = InteractionUtils.getBusinessInteraction(biId,
            externalId);
      } catch (ValidationFaultType e1) {
        // Ignore
      }

      if (businessInteraction != null) {
        // Saved before switching so the finally block can restore exactly the context that was
        // active on entry.
        prevBusinessInteraction = (BusinessInteraction) userEnvironment
            .getBusinessInteraction();
        switchContext(businessInteraction);
      }
    }

    try {
      // The first matching instanceof wins, so an object that implements several of these
      // interfaces is mapped by the earliest branch; reordering the branches changes the wire type
      // produced.
      if (entity instanceof CustomObject) {
        return toCustomObject((CustomObject) entity);
      } else if (entity instanceof InventoryGroup) {
        return toInventoryGroup((InventoryGroup) entity);
      } else if (entity instanceof FlowIdentifier) {
        return toFlowIdentifier((FlowIdentifier) entity);
      } else if (entity instanceof DeviceInterface) {
        return toDeviceInterface((DeviceInterface) entity);
      } else if (entity instanceof Equipment) {
        return toEquipment((Equipment) entity);
      } else if (entity instanceof EquipmentHolder) {
        return toEquipmentHolder((EquipmentHolder) entity);
      } else if (entity instanceof PropertyLocation) {
        return toPropertyLocation((PropertyLocation) entity);
      } else if (entity instanceof GeographicPlace) {
        return toPlace((GeographicPlace) entity);
      } else if (entity instanceof LogicalDevice) {
        return toLogicalDevice((LogicalDevice) entity);
      } else if (entity instanceof LogicalDeviceAccount) {
        return toLogicalDeviceAccount((LogicalDeviceAccount) entity);
      } else if (entity instanceof Network) {
        return toNetwork((Network) entity);
      } else if (entity instanceof CustomNetworkAddress) {
        return toNetworkAddress((CustomNetworkAddress) entity);
      } else if (entity instanceof Party) {
        return toParty((Party) entity);
      } else if (entity instanceof PhysicalConnector) {
        return toPhysicalConnector((PhysicalConnector) entity);
      } else if (entity instanceof PhysicalDevice) {
        return toPhysicalDevice((PhysicalDevice) entity);
      } else if (entity instanceof PhysicalPort) {
        return toPhysicalPort((PhysicalPort) entity);
      } else if (entity instanceof Pipe) {
        // Pipes are delegated to ConnectivityMapper, with null for its two further arguments.
        return ConnectivityMapper.toConnectivity((Pipe) entity, null, null);
      } else if (entity instanceof Product) {
        // TODO: support product
      } else if (entity instanceof Service) {
        return toService((Service) entity);
      } else if (entity instanceof MediaStream) {
        return toMediaStream((MediaStream) entity);
      } else if (entity instanceof TelephoneNumber) {
        return toTelephoneNumber((TelephoneNumber) entity);
      } else if (entity instanceof IPv4Address) {
        return toIPV4Address((IPv4Address) entity);
      } else if (entity instanceof IPv6Address) {
        return toIPV6Address((IPv6Address) entity);
      } else if (entity instanceof IPSubnet) {
        return toIPSubnet((IPSubnet) entity);
      }
      // Reached for the Product branch and for any kind not listed, so callers must expect null
      // for persistent objects that are not null.
      return null;
    } finally {
      // Did we set the context to the primary BI?
      if (businessInteraction != null) {
        // Switch back to default BI
        switchContext(prevBusinessInteraction);
      }
    }

  }

  /**
   * Builds one EntityType per characteristic whose specification marks it as an entity reference
   * and whose target maps to something. Each EntityType holds an array sized to all
   * characteristics with only its own position filled. Example: chars in iteration order [A text,
   * B ref, C ref] yield two results, [null, B', null] and [null, null, C']. Returns null when the
   * entity has no characteristic set or when no reference produced a mapped entity.
   */
  public static EntityType[] toEntityLink(CharacteristicExtensible entity)
      throws ValidationException {
    Set<CharValue> chars = entity.getCharacteristics();
    if (chars == null) {
      return null;
    }
    List<EntityType> charList = new ArrayList<EntityType>();
    EntityType elChar = null;
    EntityType[] result = null;
    int i = 0;
    for (CharValue c : chars) {
      if (c.getCharacteristicSpecification().getIsEntityReference()) {
        // A fresh array per characteristic, so the results never share slots.
        EntityType refEntity[] = new EntityType[chars.size()];
        elChar = new EntityType();
        // Recursive mapping: the referenced entity may itself carry references, each mapped in
        // turn by toEntity.
        refEntity[i] = MappingUtils.toEntity(c.getReferencedEntity());
        if (null != refEntity[i]) {
          elChar.setEntityLink(refEntity);
          charList.add(elChar);
        }
      }
      // Counts every characteristic, not only references, so the filled slot reflects the position
      // in the whole set.
      i++;

    }
    if (null != charList && charList.size() > 0) {
      result = new EntityType[charList.size()];
      charList.toArray(result);
    }
    return result;
  }

  /**
   * Common mapper shape repeated by the per-kind methods below: copy id, name, description,
   * specification, validity dates, admin state, properties and entity links, then assignment state
   * when the object is consumable.
   */
  public static CustomObjectType toCustomObject(CustomObject object)
      throws ValidationException {
    if (object == null) {
      return null;
    }
    CustomObjectType result = new CustomObjectType();
    result.setId(object.getId());
    result.setName(object.getName());
    result.setDescription(object.getDescription());
    result.setSpecification(toSpecification(object.getSpecification()));
    TimePeriod period = object.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(object.getAdminState()));
    result.setProperty(toEntityProperties(object));
    result.setEntityLink(toEntityLink(object));
    if (object instanceof ConsumableResource) {
      // The status text from ConsumerUtils is upper-cased and its spaces turned into underscores
      // so it matches a constant name, e.g. "Pending Assign" becomes "PENDING_ASSIGN"; the text
      // must normalize to one of the names toAssignmentState knows, or a ValidationException
      // follows.
      String status = getResourceAssignmentStatus(object);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }

    return result;
  }

  /**
   * Copies name, description, specification, properties, links and assignment state; unlike most
   * mappers here it sets no id, validity dates or admin state.
   */
  public static InventoryGroupType toInventoryGroup(InventoryGroup ig)
      throws ValidationException {
    if (ig == null) {
      return null;
    }
    InventoryGroupType result = new InventoryGroupType();

    result.setName(ig.getName());
    result.setDescription(ig.getDescription());
    result.setSpecification(toSpecification(ig.getSpecification()));
    ig.getValidFor();

    result.setProperty(toEntityProperties(ig));
    result.setEntityLink(toEntityLink(ig));
    if (ig instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus((ConsumableResource) ig);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    // The group type name comes from the specification, so the specification must be present for
    // this step.
    if (ig.getSpecification().getInventoryGroupType() != null) {
      result.setInventoryGroupType(ig.getSpecification()
          .getInventoryGroupType().getName());
    }
    return result;
  }

  /**
   * Flow interfaces get a FlowInterfaceType with bit rate, parent device, parent interface,
   * packet-rider flag and termination type; any other interface gets a plain DeviceInterfaceType
   * without a parent. Both then receive the common identity, state, property, link and assignment
   * fields.
   */
  public static DeviceInterfaceType toDeviceInterface(DeviceInterface iface)
      throws ValidationException {
    if (iface == null) {
      return null;
    }
    DeviceInterfaceType result = null;

    if (iface instanceof FlowInterface) {
      result = new FlowInterfaceType();
      FlowInterfaceSpecification specification = ((FlowInterface) iface)
          .getSpecification();
      // Read before the flag and parent steps, but only applied further down when present.
      TerminationType terminationType = specification.getTerminationType();
      ((FlowInterfaceType) result).setFlowInterfaceBitRate(
          ((FlowInterface) iface).getFlowInterfaceBitRate());
      result.setParentLogicalDevice(toLogicalDevice(iface
          .getParentLogicalDevice()));

      // Recursive: each parent flow interface maps its own parent in turn, so the whole chain up
      // to an interface with no parent is embedded in the result.
      result.setParentInterface(toDeviceInterface(iface.getParentInterface()));
      // The boolean from the specification is sent as the strings "Yes" or "No".
      if (specification.getTerminatesPacketRider()) {
        ((FlowInterfaceType) result).setTerminatesPacketRider("Yes");
      } else {
        ((FlowInterfaceType) result).setTerminatesPacketRider("No");
      }
      if (terminationType != null) {
        ((FlowInterfaceType) result)
            .setTerminationType(toTerminationType(terminationType));
      }
    } else {
      // Regular Device Interface
      result = new DeviceInterfaceType();
    }
    result.setId(iface.getId());
    result.setName(iface.getName());
    result.setDescription(iface.getDescription());
    result.setSpecification(toSpecification(iface.getSpecification()));
    result.setCustomerInterfaceNumber(iface.getCustomerInterfaceNumber());
    result.setVendorInterfaceNumber(iface.getVendorInterfaceNumber());
    TimePeriod period = iface.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(iface.getAdminState()));
    result.setProperty(toEntityProperties(iface));
    result.setEntityLink(toEntityLink(iface));
    if (iface instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(iface);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }

    return result;
  }

  /**
   * Same shape as the other per-kind mappers, with the serial number added.
   */
  public static EquipmentType toEquipment(Equipment equipment)
      throws ValidationException {
    if (equipment == null) {
      return null;
    }
    EquipmentType result = new EquipmentType();
    result.setId(equipment.getId());
    result.setName(equipment.getName());
    result.setDescription(equipment.getDescription());
    result.setSerialNumber(equipment.getSerialNumber());
    result.setSpecification(toSpecification(equipment.getSpecification()));
    TimePeriod period = equipment.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(equipment.getAdminState()));
    result.setProperty(toEntityProperties(equipment));
    result.setEntityLink(toEntityLink(equipment));
    if (equipment instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(equipment);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  public static EquipmentHolderType toEquipmentHolder(EquipmentHolder holder)
      throws ValidationException {
    if (holder == null) {
      return null;
    }
    EquipmentHolderType result = new EquipmentHolderType();
    result.setId(holder.getId());
    result.setName(holder.getName());
    result.setDescription(holder.getDescription());
    result.setSpecification(toSpecification(holder.getSpecification()));
    TimePeriod period = holder.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(holder.getAdminState()));
    result.setProperty(toEntityProperties(holder));
    result.setEntityLink(toEntityLink(holder));
    if (holder instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(holder);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Adds the device identifier and network location entity code to the common fields.
   */
  public static LogicalDeviceType toLogicalDevice(LogicalDevice device)
      throws ValidationException {
    if (device == null) {
      return null;
    }
    LogicalDeviceType result = new LogicalDeviceType();
    result.setId(device.getId());
    result.setName(device.getName());
    result.setDescription(device.getDescription());
    result.setSpecification(toSpecification(device.getSpecification()));
    result.setNetworkLocationEntityCode(device.getNetworkLocationEntityCode());
    result.setDeviceIdentifier(device.getDeviceIdentifier());
    result.setNetworkLocationEntityCode(device.getNetworkLocationEntityCode());
    TimePeriod period = device.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(device.getAdminState()));
    result.setProperty(toEntityProperties(device));
    result.setEntityLink(toEntityLink(device));
    if (device instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(device);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Same shape as the other per-kind mappers, with no extra fields.
   */
  public static LogicalDeviceAccountType toLogicalDeviceAccount(
      LogicalDeviceAccount account) throws ValidationException {
    if (account == null) {
      return null;
    }
    LogicalDeviceAccountType result = new LogicalDeviceAccountType();
    result.setId(account.getId());
    result.setName(account.getName());
    result.setDescription(account.getDescription());
    result.setSpecification(toSpecification(account.getSpecification()));
    TimePeriod period = account.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(account.getAdminState()));
    result.setProperty(toEntityProperties(account));
    result.setEntityLink(toEntityLink(account));
    if (account instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(account);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * The first matching branch picks the wire subtype; only the ServiceNetwork branch copies an
   * extra field, its serial. Topology is mapped only when present because toNetworkTopology does
   * not accept null.
   */
  public static NetworkType toNetwork(Network network)
      throws ValidationException {
    if (network == null) {
      return null;
    }

    NetworkType result = null;

    if (network instanceof PacketVirtualNetwork) {
      result = new PacketVirtualNetworkType();
    } else if (network instanceof ServiceNetwork) {
      result = new ServiceNetworkType();
      ((ServiceNetworkType) result).setSerial(((ServiceNetwork) network)
          .getSerial());
    } else if (network instanceof VirtualNetwork) {
      result = new VirtualNetworkType();
    } else {
      // Regular Network
      result = new NetworkType();
    }

    result.setId(network.getId());
    result.setName(network.getName());
    result.setDescription(network.getDescription());
    result.setSpecification(toSpecification(network.getSpecification()));
    TimePeriod period = network.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(network.getAdminState()));
    result.setProperty(toEntityProperties(network));
    result.setEntityLink(toEntityLink(network));
    // Network topology
    if (network.getNetworkTopology() != null) {
      result.setNetworkTopology(toNetworkTopology(network.getNetworkTopology()));
    }
    if (network instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(network);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Same shape as the other per-kind mappers, with no extra fields.
   */
  public static CustomNetworkAddressType toNetworkAddress(
      CustomNetworkAddress addr) throws ValidationException {
    if (addr == null) {
      return null;
    }
    CustomNetworkAddressType result = new CustomNetworkAddressType();
    result.setId(addr.getId());
    result.setName(addr.getName());
    result.setDescription(addr.getDescription());
    result.setSpecification(toSpecification(addr.getSpecification()));
    TimePeriod period = addr.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(addr.getAdminState()));
    result.setProperty(toEntityProperties(addr));
    result.setEntityLink(toEntityLink(addr));
    if (addr instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(addr);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Parties carry no validity dates or admin state here; their roles come from toRoles, one
   * RoleType per inventory role.
   */
  public static PartyType toParty(Party party) throws ValidationException {
    if (party == null) {
      return null;
    }
    PartyType result = new PartyType();
    result.setId(party.getId());
    result.setName(party.getName());
    result.setDescription(party.getDescription());
    result.setSpecification(toSpecification(party.getSpecification()));
    result.setProperty(toEntityProperties(party));
    result.setEntityLink(toEntityLink(party));
    result.setRole(toRoles(party.getInvRoles()));
    if (party instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus((ConsumableResource) party);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Same shape as the other per-kind mappers, with no extra fields.
   */
  public static PhysicalConnectorType toPhysicalConnector(
      PhysicalConnector connector) throws ValidationException {
    if (connector == null) {
      return null;
    }
    PhysicalConnectorType result = new PhysicalConnectorType();
    result.setId(connector.getId());
    result.setName(connector.getName());
    result.setDescription(connector.getDescription());
    result.setSpecification(toSpecification(connector.getSpecification()));
    TimePeriod period = connector.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(connector.getAdminState()));
    result.setProperty(toEntityProperties(connector));
    result.setEntityLink(toEntityLink(connector));
    if (connector instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(connector);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Adds serial number, physical address and physical location to the common fields.
   */
  public static PhysicalDeviceType toPhysicalDevice(PhysicalDevice device)
      throws ValidationException {
    if (device == null) {
      return null;
    }
    PhysicalDeviceType result = new PhysicalDeviceType();
    result.setId(device.getId());
    result.setName(device.getName());
    result.setDescription(device.getDescription());
    result.setSerialNumber(device.getSerialNumber());
    result.setPhysicalAddress(device.getPhysicalAddress());
    result.setPhysicalLocation(device.getPhysicalLocation());
    result.setSpecification(toSpecification(device.getSpecification()));
    TimePeriod period = device.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(device.getAdminState()));
    result.setProperty(toEntityProperties(device));
    result.setEntityLink(toEntityLink(device));
    if (device instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(device);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Same shape as the other per-kind mappers, with no extra fields.
   */
  public static MediaStreamType toMediaStream(MediaStream stream)
      throws ValidationException {
    if (stream == null) {
      return null;
    }
    MediaStreamType result = new MediaStreamType();
    result.setId(stream.getId());
    result.setName(stream.getName());
    result.setDescription(stream.getDescription());
    result.setSpecification(toSpecification(stream.getSpecification()));
    TimePeriod period = stream.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(stream.getAdminState()));
    result.setProperty(toEntityProperties(stream));
    result.setEntityLink(toEntityLink(stream));
    if (stream instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(stream);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Same shape as the other per-kind mappers, with no extra fields.
   */
  public static PhysicalPortType toPhysicalPort(PhysicalPort device)
      throws ValidationException {
    if (device == null) {
      return null;
    }
    PhysicalPortType result = new PhysicalPortType();
    result.setId(device.getId());
    result.setName(device.getName());
    result.setDescription(device.getDescription());
    result.setSpecification(toSpecification(device.getSpecification()));
    TimePeriod period = device.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(device.getAdminState()));
    result.setProperty(toEntityProperties(device));
    result.setEntityLink(toEntityLink(device));
    if (device instanceof ConsumableResource) {
      String status = getResourceAssignmentStatus(device);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
    return result;
  }

  /**
   * Picks the wire subtype by place kind, then fills common fields, properties, links and roles;
   * places get no admin state or assignment state here.
   */
  public static PlaceType toPlace(GeographicPlace place)
      throws ValidationException {
    if (place == null) {
      return null;
    }
    PlaceType result = null;
    if (place instanceof GeographicAddress) {
      result = new GeographicAddressType();
    } else if (place instanceof PropertyLocation) {
      result = new PropertyLocationType();
      // For property locations the whole toPropertyLocation result replaces the bare object, so
      // address and flag fields are kept and the common steps below rewrite id, name, description,
      // specification and dates with the same values.
      result = toPropertyLocation((PropertyLocation) place);
    } else if (place instanceof GeographicLocation) {
      result = new GeographicLocationType();
    } else if (place instanceof GeographicSite) {
      result = new GeographicSiteType();
    }
    result.setId(place.getId());
    result.setName(place.getName());
    result.setDescription(place.getDescription());
    result.setSpecification(toSpecification(place.getSpecification()));
    TimePeriod period = place.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }

    result.setProperty(toEntityProperties(place));
    result.setEntityLink(toEntityLink(place));
    result.setRole(toRoles(place.getInvRoles()));
    return result;
  }

  /**
   * One RoleType per role, in set iteration order; a null set gives null and an empty set an empty
   * array.
   */
  private static <E extends InventoryRole> RoleType[] toRoles(
      Set<E> roles) throws ValidationException {
    if (roles == null) {
      return null;
    }
    RoleType[] result = new RoleType[roles.size()];
    int i = 0;
    for (E role : roles) {
      result[i] = toRole(role);
      i++;
    }
    return result;
  }

  /**
   * Only the role's specification is carried over; the role itself has no other wire fields here.
   */
  public static RoleType toRole(InventoryRole role)
      throws ValidationException {
    if (role == null) {
      return null;
    }
    RoleType result = new RoleType();
    result.setSpecification(toSpecification(role.getSpecification()));
    return result;
  }

  /**
   * Services carry an external identity, built even when its three fields are null, and their
   * parties and places with roles. State goes through toServiceState, which throws for an unknown
   * status.
   */
  public static ServiceType toService(Service service)
      throws ValidationException {
    if (service == null) {
      return null;
    }

    ServiceType result = new ServiceType();
    result.setId(service.getId());
    ExternalIdentityType externalIdentity = new ExternalIdentityType();
    externalIdentity.setExternalObjectId(service.getExternalObjectId());
    externalIdentity.setExternalName(service.getExternalName());
    externalIdentity.setExternalManagementDomain(service
        .getExternalManagementDomain());
    result.setExternalIdentity(externalIdentity);
    result.setName(service.getName());
    result.setDescription(service.getDescription());
    result.setSpecification(toSpecification(service.getSpecification()));
    TimePeriod period = service.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toServiceState(service.getAdminState()));
    result.setProperty(toEntityProperties(service));
    result.setEntityLink(toEntityLink(service));
    result.setParty(toParties(service.getParty()));
    result.setPlace(toPlaces(service.getPlace()));
    // A specification without a network-oriented type maps to the explicit value none rather than
    // to null.
    if (service.getSpecification().getNetworkOrientedServiceType() != null) {
      result.setNetworkOrientedService(
          toNetworkOrientedService(service.getSpecification()
              .getNetworkOrientedServiceType()));
    } else {
      result.setNetworkOrientedService(NetworkOrientedServiceEnum.none);
    }
    return result;
  }

  /**
   * Array parallel to the relationships; a slot stays null when toParty fails. When the
   * relationship names a role by key and that role is found, the party's own roles are replaced by
   * that single role; otherwise the roles from toParty stay. Lookup failures are ignored.
   */
  private static PartyType[] toParties(Set<PartyServiceRel> parties) {
    PartyType[] result = new PartyType[parties.size()];
    int i = 0;

    for (PartyServiceRel rel : parties) {
      Party party = rel.getParty();

      try {
        result[i] = toParty(party);
        try {
          // The relationship stores the role as a key string, so the role object is loaded through
          // a Finder before it can be mapped.
          String roleOid = rel.getFromEntityRoleKey();
          if (roleOid != null) {
            Finder finder = PersistenceHelper.makeFinder();
            InventoryRole invRole = (InventoryRole) finder
                .get(InventoryRole.class, roleOid, true);
            if (invRole != null) {
              Set<InventoryRole> invRoleSet = new HashSet<InventoryRole>();
              invRoleSet.add(invRole);
              result[i].setRole(toRoles(invRoleSet));
            }
          }
        } catch (ValidationException e) {
          // Ignore could not be found
        } catch (Exception e) {
          // Ignore could not be found

        }
      } catch (ValidationException e1) {
        // Ignore map error
      }
      i++;
    }
    return result;
  }

  /**
   * Same walk as toParties, except that a missing role key or an unfound role clears the place's
   * roles to null instead of keeping those from toPlace.
   */
  private static PlaceType[] toPlaces(Set<PlaceServiceRel> places) {
    PlaceType[] result = new PlaceType[places.size()];
    int i = 0;

    for (PlaceServiceRel rel : places) {
      GeographicPlace place = rel.getGeographicPlace();

      try {
        result[i] = toPlace(place);

        try {
          String roleOid = rel.getFromEntityRoleKey();
          if (roleOid != null) {
            Finder finder = PersistenceHelper.makeFinder();
            InventoryRole invRole = (InventoryRole) finder
                .get(InventoryRole.class, roleOid, true);
            if (invRole != null) {
              Set<InventoryRole> invRoleSet = new HashSet<InventoryRole>();
              invRoleSet.add(invRole);
              result[i].setRole(toRoles(invRoleSet));
            } else {
              result[i].setRole(null);
            }
          } else {
            result[i].setRole(null);
          }
        } catch (ValidationException e) {
          // Ignore could not be found
        } catch (Exception e) {
          // Ignore could not be found
        }
      } catch (ValidationException e1) {
        // Ignore map error
      }
      i++;
    }
    return result;
  }

  /**
   * Every ServiceStatus listed maps to its wire constant; any other value raises
   * ValidationException, which makes toService fail too.
   */
  public static ServiceStateEnum toServiceState(ServiceStatus state)
      throws ValidationException {
    if (state == null) {
      return null;
    }
    if (state.equals(ServiceStatus.PENDING)) {
      return ServiceStateEnum.pending;
    }
    if (state.equals(ServiceStatus.IN_SERVICE)) {
      return ServiceStateEnum.in_SERVICE;
    }
    if (state.equals(ServiceStatus.CANCELLED)) {
      return ServiceStateEnum.cancelled;
    }
    if (state.equals(ServiceStatus.DISCONNECTED)) {
      return ServiceStateEnum.disconnected;
    }
    if (state.equals(ServiceStatus.PENDING_CANCEL)) {
      return ServiceStateEnum.pending_CANCEL;
    }
    if (state.equals(ServiceStatus.PENDING_DISCONNECT)) {
      return ServiceStateEnum.pending_DISCONNECT;
    }
    if (state.equals(ServiceStatus.SUSPENDED)) {
      return ServiceStateEnum.suspended;
    }
    if (state.equals(ServiceStatus.CANCEL_PENDING_DISCONNECT)) {
      return ServiceStateEnum.cancel_PENDING_DISCONNECT;
    }
    throw new ValidationException(state + " enum not recognized");
  }

  /**
   * Maps one configuration version and fills the caller's set with the configurable resources
   * found. Unlike the four-argument overloads it neither checks the processed list nor switches
   * context. Pipe versions are filled by ConnectivityMapper; all others get one root item, mapped
   * with a fresh parent-id list, the version's own effective date and expanded view off.
   */
  public ConfigurationType toConfiguration(
      InventoryConfigurationVersion configurationVersion,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list)
      throws ValidationException {
    if (configurationVersion == null) {
      return null;
    }
    ConfigurationType result = new ConfigurationType();
    if (configurationVersion instanceof PipeConfigurationVersion) {
      // Pipe versions need the connectivity subtype because ConnectivityMapper casts the result to
      // it below.
      result = new ConnectivityConfigurationType();
    }
    result.setId(configurationVersion.getId());
    result.setName(configurationVersion.getName());
    result.setConfigSpec(toSpecification(configurationVersion.getConfigSpec()));
    result.setVersion(configurationVersion.getVersionNumber());
    result.setAction(toConfigurationAction(configurationVersion.getAction()));
    InventoryConfigurationVersion prev = configurationVersion
        .getPreviousConfiguration();
    if (prev != null) {
      result.setPreviousVersion(prev.getVersionNumber());
    }
    result.setEffectiveDate(toCalendar(configurationVersion.getEffDate()));
    TimePeriod validFor = configurationVersion.getValidFor();
    if (validFor != null) {
      result.setStartDate(toCalendar(validFor.getStartDate()));
      result.setEndDate(toCalendar(validFor.getEndDate()));
    }
    if (configurationVersion instanceof PipeConfigurationVersion) {
      ConnectivityMapper.mapConnectivityConfigurationItems(
          (PipeConfigurationVersion) configurationVersion,
          (ConnectivityConfigurationType) result);
    } else {
      result.setConfigurationItem(new ConfigurationItemType[] { toConfigurationItem(
          configurationVersion, configurationVersion.getConfigItemTypeConfig(),
          new ArrayList<String>(), list, configurationVersion.getEffDate(),
          false) });
    }
    result.setState(toConfigurationState(configurationVersion.getConfigState()));
    return result;
  }

  /**
   * Convenience overload: the identifiers collected go into a set that is then dropped, so callers
   * who need them must pass their own set.
   */
  public ConfigurationType toConfiguration(
      InventoryConfigurationVersion config) throws ValidationException {
    HashSet<MappingUtils.ConfigurableWithIdentifier> list = new HashSet<MappingUtils.ConfigurableWithIdentifier>();
    return toConfiguration(config, list);
  }

  /**
   * NEW maps to add; other actions raise ValidationException.
   */
  private static ConfigurationActionEnum toConfigurationAction(
      ConfigurationAction action) throws ValidationException {
    if (action == null) {
      return null;
    }
    if (action.equals(ConfigurationAction.CHANGE)) {
      return ConfigurationActionEnum.change;
    }
    if (action.equals(ConfigurationAction.DISCONNECT)) {
      return ConfigurationActionEnum.disconnect;
    }
    if (action.equals(ConfigurationAction.NEW)) {
      return ConfigurationActionEnum.add;
    }
    throw new ValidationException(action + " enum not recognized");
  }

  /**
   * Six statuses map one to one; any other raises ValidationException, which fails the enclosing
   * configuration mapping.
   */
  private static ConfigurationStateEnum toConfigurationState(
      ConfigurationStatus state) throws ValidationException {
    if (state == null) {
      return null;
    }
    if (state.equals(ConfigurationStatus.CANCELLED)) {
      return ConfigurationStateEnum.cancelled;
    }
    if (state.equals(ConfigurationStatus.COMPLETED)) {
      return ConfigurationStateEnum.completed;
    }
    if (state.equals(ConfigurationStatus.DESIGNED)) {
      return ConfigurationStateEnum.designed;
    }
    if (state.equals(ConfigurationStatus.IN_PROGRESS)) {
      return ConfigurationStateEnum.in_PROGRESS;
    }
    if (state.equals(ConfigurationStatus.ISSUED)) {
      return ConfigurationStateEnum.issued;
    }
    if (state.equals(ConfigurationStatus.PENDING_CANCEL)) {
      return ConfigurationStateEnum.pending_CANCEL;
    }
    throw new ValidationException(state + " enum not recognized");
  }

  /**
   * Maps one item and, recursively, its children. Assignments and references are prefixed with the
   * item identifier "label(id)", where id is the config item id or, below 1, the entity id: label
   * "Port", item id 0, entity id 57 gives "Port(57)"; a blank label gives "(57)". The parentIds
   * list and the set are shared down the whole recursion.
   */
  private ConfigurationItemType toConfigurationItem(
      InventoryConfigurationVersion configuration,
      InventoryConfigurationItem item, List<String> parentIds,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list, Date parentConfigEffDate,
      boolean expandedView)
      throws ValidationException {
    if (item == null) {
      return null;
    }
    ConfigurationItemType result = new ConfigurationItemType();

    // Fills name, label, the same identifier, properties, links and path, so the identifier
    // computed below must follow the same rule to stay consistent.
    setBaseConfigItemAttributes(item, result);

    Map<ConsumableResource, AssignmentState> assignmentMap = item
        .getAssignmentsMap();

    // stores unique identifier for each item.
    String label = "";
    if (!Utils.checkBlank(item.getLabel())) {
      label = item.getLabel();
    }

    long identifier = item.getConfigItemId();
    if (identifier < 1) {
      identifier = item.getEntityId();
    }
    // Must be set before the assignment step so the ConfigurableWithIdentifier entries created
    // there record this item.
    this.currentItem = item;
    String parentIdentifier = label + "(" + identifier + ")";
    List<EntityAssignmentType> EntityAssignmentTypeList;
    EntityAssignmentTypeList = toResourceAssignment(configuration,
        assignmentMap, parentIdentifier, list, parentIds, parentConfigEffDate, expandedView);

    // A null or empty list leaves the assignment field unset instead of sending an empty array.
    if (!Utils.isEmpty(EntityAssignmentTypeList)) {
      EntityAssignmentType[] EntityAssignmentTypes = new EntityAssignmentType[EntityAssignmentTypeList
          .size()];
      EntityAssignmentTypes = EntityAssignmentTypeList
          .toArray(EntityAssignmentTypes);
      result.setEntityAssignment(EntityAssignmentTypes);
    }

    Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> referenceMap = item
        .getReferencesMap();
    List<EntityReferenceType> EntityReferenceTypeList;

    EntityReferenceTypeList = toResourceReference(configuration,
        referenceMap, parentIdentifier, list, parentIds, parentConfigEffDate, expandedView);

    if (!Utils.isEmpty(EntityReferenceTypeList)) {
      EntityReferenceType[] EntityReferenceTypes = new EntityReferenceType[EntityReferenceTypeList
          .size()];
      EntityReferenceTypes = EntityReferenceTypeList
          .toArray(EntityReferenceTypes);
      result.setEntityReference(EntityReferenceTypes);
    }

    // to include tags
    includeTagsForToConfigurationItem(item, result);

    // Children get the same parentIds list, set and date, so ids added while mapping one subtree
    // stay visible to its siblings.
    result.setConfigurationItem(toConfigurationItems(configuration,
        item.getChildConfigItems(), parentIds, list, parentConfigEffDate, expandedView));
    return result;
  }

  /**
   * Parent-version variant of the item mapper. It sets name, label, identifier, properties and
   * links itself rather than calling setBaseConfigItemAttributes, so no path is set and the
   * identifier always uses the config item id, e.g. "Port(0)" when that id is 0.
   */
  private ConfigurationItemType toConfigurationItem(
      InventoryConfigurationVersion configuration,
      InventoryConfigurationItem item, List<String> parentIds,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list,
      InventoryConfigurationVersion parentConfigVersion, boolean expandedView)
      throws ValidationException {
    if (item == null) {
      return null;
    }
    ConfigurationItemType result = new ConfigurationItemType();

    String label = "";
    if (!Utils.checkBlank(item.getLabel())) {
      label = item.getLabel();
    }
    result.setName(item.getName());
    result.setLabel(label);
    String parentIdentifier = result.getLabel() + "(" + item.getConfigItemId()
        + ")";
    result.setIdentifier(parentIdentifier);

    this.currentItem = item;

    result.setProperty(
        toConfigurationProperties((CharacteristicExtensible) item, parentIdentifier));
    result.setEntityLink(toEntityLink((CharacteristicExtensible) item));

    Map<ConsumableResource, AssignmentState> assignmentMap = item
        .getAssignmentsMap();
    List<EntityAssignmentType> EntityAssignmentTypeList;

    EntityAssignmentTypeList = toResourceAssignment(configuration,
        assignmentMap, parentIdentifier, list, parentIds, parentConfigVersion, expandedView);
    if (!Utils.isEmpty(EntityAssignmentTypeList)) {
      EntityAssignmentType[] EntityAssignmentTypes = new EntityAssignmentType[EntityAssignmentTypeList
          .size()];
      EntityAssignmentTypes = EntityAssignmentTypeList
          .toArray(EntityAssignmentTypes);
      result.setEntityAssignment(EntityAssignmentTypes);
    }
    Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> referenceMap = item
        .getReferencesMap();
    List<EntityReferenceType> EntityReferenceTypeList;

    EntityReferenceTypeList = toResourceReference(configuration,
        referenceMap, parentIdentifier, list, parentIds, parentConfigVersion, expandedView);

    if (!Utils.isEmpty(EntityReferenceTypeList)) {
      EntityReferenceType[] EntityReferenceTypes = new EntityReferenceType[EntityReferenceTypeList
          .size()];
      EntityReferenceTypes = EntityReferenceTypeList
          .toArray(EntityReferenceTypes);
      result.setEntityReference(EntityReferenceTypes);
    }
    // to include tags
    includeTagsForToConfigurationItem(item, result);

    result.setConfigurationItem(toConfigurationItems(configuration,
        item.getChildConfigItems(), parentIds, list, parentConfigVersion, expandedView));
    return result;
  }

  /**
   * Tags come from the item's configuration specification; each gives name and description, plus
   * other information only when includeTagsOtherInfo is set. With includeTags on and no tags, an
   * empty array is set.
   */
  private void includeTagsForToConfigurationItem(
      InventoryConfigurationItem item, ConfigurationItemType result) {
    if (includeTags) {
      List<TagSpecificationRel> tagrels = item.getConfigSpec().getTags();
      List<TagType> tagtypeList = new ArrayList<TagType>();
      for (TagSpecificationRel tagSpecRel : tagrels) {
        Tag tag = tagSpecRel.getTag();
        TagType tagtype = new TagType();
        tagtype.setDescription(tag.getDescription());
        tagtype.setName(tag.getName());
        if (includeTagsOtherInfo) {
          tagtype.setOtherInformation(tag.getOtherInformation());
        }
        tagtypeList.add(tagtype);
      }
      result.setTags(tagtypeList.toArray(new TagType[tagtypeList.size()]));
    }

  }

  /**
   * Result array is parallel to the items, in list order; a null list gives null.
   */
  private ConfigurationItemType[] toConfigurationItems(
      InventoryConfigurationVersion configuration,
      List<? extends InventoryConfigurationItem> items, List<String> parentIds,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list, Date parentConfigEffDate,
      boolean expandedView)
      throws ValidationException {
    if (items == null) {
      return null;
    }
    ConfigurationItemType[] result = new ConfigurationItemType[items.size()];
    int i = 0;
    for (InventoryConfigurationItem item : items) {
      result[i] = toConfigurationItem(configuration, item, parentIds, list, parentConfigEffDate, expandedView);
      i++;
    }
    return result;
  }

  /**
   * Same as the date variant, passing the parent version down instead of a date.
   */
  private ConfigurationItemType[] toConfigurationItems(
      InventoryConfigurationVersion configuration,
      List<? extends InventoryConfigurationItem> items, List<String> parentIds,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list,
      InventoryConfigurationVersion parentConfigVersion, boolean expandedView)
      throws ValidationException {
    if (items == null) {
      return null;
    }
    ConfigurationItemType[] result = new ConfigurationItemType[items.size()];
    int i = 0;
    for (InventoryConfigurationItem item : items) {
      result[i] = toConfigurationItem(configuration, item, parentIds, list,
          parentConfigVersion, expandedView);
      i++;
    }
    return result;
  }

  /**
   * Maps an item's assignments, skipping null keys; returns null for a null or empty map. Each
   * entry gets state, mapped entity, network targets, custom properties and the identifier
   * "parent_Assignment_id", with id "0000" when none is found. Configurable resources are added to
   * parentIds and recorded in the set only if they have a configuration; expanded view attaches
   * all their configuration versions.
   */
  public List<EntityAssignmentType> toResourceAssignment(
      InventoryConfigurationVersion configuration,
      Map<ConsumableResource, AssignmentState> assignmentMap,
      String parentIdentifier,
      HashSet<MappingUtils.ConfigurableWithIdentifier> listIdentifiers,
      List<String> parentIds, Date parentConfigEffDate, boolean expandedView) throws ValidationException {
    if (assignmentMap == null || assignmentMap.isEmpty()) {
      return null;
    }
    List<EntityAssignmentType> assignmentDatas = new ArrayList<EntityAssignmentType>();
    Set<ConsumableResource> resources = assignmentMap.keySet();
    Iterator<ConsumableResource> resIterator = resources.iterator();

    while (resIterator.hasNext()) {

      ConsumableResource resource = resIterator.next();
      if (resource == null) {
        continue;
      }
      String id = getIdentifier(resource);

      EntityAssignmentType assignmentData = new EntityAssignmentType();

      AssignmentState status = assignmentMap.get(resource);
      assignmentData.setState(toAssignmentState(status));

      Object entityData = null;
      // Map entity to Entity type
      if (resource instanceof Configurable) {
        // The list only grows; ids added here are never removed, so it holds every configurable
        // met in the traversal so far.
        parentIds.add(resource.getId());
        entityData = mapEntityToEntityType(resource, expandedView);
        String identifier = parentIdentifier + SEPERATOR + ASSIGNMENT
            + SEPERATOR + id;

        // to get identifiers from entity map to adapter with client
        // associated configurations (childconfigitems & refconfigitems)
        if (resource instanceof Configurable
            && ((Configurable) resource).getConfigurations().size() > 0) {
          // ConfigurableWithIdentifier has no equals or hashCode of its own, so the HashSet keeps
          // each instance separately and never merges duplicates.
          MappingUtils.ConfigurableWithIdentifier serviceIdentifer = new ConfigurableWithIdentifier(
              identifier, configuration, currentItem, (Configurable) resource);
          listIdentifiers.add(serviceIdentifer);

        }

        if(expandedView) {
          setEntityConfigurations(resource, entityData,
              getConfigurationTypesFromEntity((Configurable)resource, parentIds, parentConfigEffDate, expandedView));
        }

      } else {
        // Non-configurable resources use the static mapper, which also honours a secondary
        // interaction context.
        entityData = toEntity(resource);
      }
      assignmentData.setEntity(entityData);

      // network target
      if (resource instanceof NetworkTargetEnabled) {
        // processNetworkTargets returns at once unless includeNetworkTargets is set.
        processNetworkTargets((NetworkTargetEnabled) resource, assignmentData,
                              null);
      }

      // add identifier to assignmentData
      String identifier = parentIdentifier + SEPERATOR + ASSIGNMENT + SEPERATOR
          + id;
      assignmentData.setIdentifier(identifier);

      // Custom Property for Assignment
      toResourceAssignmentCustomProperties(configuration, resource,
          assignmentData);
      
      assignmentDatas.add(assignmentData);
    }

    return assignmentDatas;
  }

  /**
   * Parent-version variant of the assignment mapper. It differs from the date variant in two ways:
   * every configurable resource is recorded in the set, with or without configurations, and
   * expanded view attaches only the child configuration effective for the parent version.
   */
  public List<EntityAssignmentType> toResourceAssignment(
      InventoryConfigurationVersion configuration,
      Map<ConsumableResource, AssignmentState> assignmentMap,
      String parentIdentifier,
      HashSet<MappingUtils.ConfigurableWithIdentifier> listIdentifiers,
      List<String> parentIds, InventoryConfigurationVersion parentConfigVersion, boolean expandedView)
      throws ValidationException {
    if (assignmentMap == null || assignmentMap.isEmpty()) {
      return null;
    }
    List<EntityAssignmentType> assignmentDatas = new ArrayList<EntityAssignmentType>();
    Set<ConsumableResource> resources = assignmentMap.keySet();
    Iterator<ConsumableResource> resIterator = resources.iterator();

    while (resIterator.hasNext()) {

      ConsumableResource resource = resIterator.next();
      if (resource == null) {
        continue;
      }
      String id = getIdentifier(resource);

      EntityAssignmentType assignmentData = new EntityAssignmentType();

      AssignmentState status = assignmentMap.get(resource);
      assignmentData.setState(toAssignmentState(status));

      Object entityData = null;
      // Map entity to Entity type
      if (resource instanceof Configurable) {
        parentIds.add(resource.getId());
        entityData = mapEntityToEntityType(resource, expandedView);
        String identifier = parentIdentifier + SEPERATOR + ASSIGNMENT
            + SEPERATOR + id;

        // to get identifiers from entity map to adapter with client
        // associated configurations (childconfigitems & refconfigitems)
        if (resource instanceof Configurable) {
          MappingUtils.ConfigurableWithIdentifier serviceIdentifer = new ConfigurableWithIdentifier(
              identifier, configuration, currentItem, (Configurable) resource);
          listIdentifiers.add(serviceIdentifer);
        }
        if(expandedView) {
          // The configuration effective for the parent version is attached to the mapped entity.
          // The casts assume mapEntityToEntityType returned the wire type matching the resource's
          // class. Kinds that setEntityConfigurations does not list get nothing attached.
          ConfigurationType configurations[] = getConfigurationTypesFromEntity((Configurable)resource, parentIds, parentConfigVersion, expandedView);
          setEntityConfigurations(resource, entityData, configurations);
        }
      } else {
        entityData = toEntity(resource);
      }
      assignmentData.setEntity(entityData);

      // network target
      if (resource instanceof NetworkTargetEnabled) {
        processNetworkTargets((NetworkTargetEnabled) resource, assignmentData,
                              null);
      }

      // add identifier to assignmentData
      String identifier = parentIdentifier + SEPERATOR + ASSIGNMENT + SEPERATOR
          + id;
      assignmentData.setIdentifier(identifier);

      // Custom Property for Assignment
      toResourceAssignmentCustomProperties(configuration, resource,
          assignmentData);
      
      // Entries are added in map key iteration order, which the resulting array keeps.
      assignmentDatas.add(assignmentData);
    }

    return assignmentDatas;
  }

  /**
   * Asks the configuration manager for the version's class to compute custom properties for this
   * resource; each entry becomes a name/value pair in key order, and an empty or null map leaves
   * the field unset.
   */
  private void toResourceAssignmentCustomProperties(
    InventoryConfigurationVersion configuration, ConsumableResource resource,
    EntityAssignmentType assignmentData) {
    // Populate Custom Properties
    BaseConfigurationManager configurationManager =
      PersistenceHelper.makeConfigurationManager(configuration.getClass());
    Map<String, String> customProperties =
      configurationManager.populateCustomProperties(resource,
        configuration.getConfigItemTypeConfig(), configuration);

    if (customProperties!=null && customProperties.size() > 0) {
      List<PropertyType> customPropertiesList = new ArrayList<PropertyType>();

      for  (String key : customProperties.keySet()) {
        String value = customProperties.get(key);
        PropertyType propertyType = new PropertyType();
        propertyType.setName(key);
        propertyType.setValue(value);
        customPropertiesList.add(propertyType);
      }
      assignmentData.setCustomProperty(customPropertiesList
                .toArray(new PropertyType[customPropertiesList.size()]));
    }
  }

  /**
   * Parent-version variant of the reference mapper, shaped like the assignment one but keyed by
   * reference state. Unlike assignments, parentIds receives the string from getIdentifier, so
   * "0000" when no id is found. Identifiers use the id for root entities and the resource's name
   * otherwise.
   */
  public List<EntityReferenceType> toResourceReference(
      InventoryConfigurationVersion configuration,
      Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> referenceMap,
      String parentIdentifier,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list,
      List<String> parentIds, InventoryConfigurationVersion parentConfigVersion, boolean expandedView)
      throws ValidationException {
    if (referenceMap == null || referenceMap.isEmpty()) {
      return null;
    }
    List<EntityReferenceType> referenceDatas = new ArrayList<EntityReferenceType>();

    Set<ConfigurationReferenceEnabled> resources = referenceMap.keySet();

    Iterator<ConfigurationReferenceEnabled> resIterator = resources.iterator();

    while (resIterator.hasNext()) {

      ConfigurationReferenceEnabled resource = resIterator.next();
      if (resource == null) {
        continue;
      }
      String id = getIdentifier(resource);

      EntityReferenceType referenceData = new EntityReferenceType();

      ConfigurationReferenceState status = referenceMap.get(resource);
      // toRefAssignmentState has no null check and raises ValidationException for a state it does
      // not list.
      referenceData.setState(toRefAssignmentState(status));

      Object entityData = null;
      if (resource instanceof Configurable) {
        parentIds.add(id);
        entityData = mapEntityToEntityType(resource, expandedView);
        String identifier = parentIdentifier + SEPERATOR + REFERENCE
            + SEPERATOR + id;

        // to get identifiers from entity map to adapter with client
        // associated configurations (childconfigitems & refconfigitems)
        if (resource instanceof Configurable) {
          MappingUtils.ConfigurableWithIdentifier serviceIdentifer = new ConfigurableWithIdentifier(
              identifier, configuration, currentItem, (Configurable) resource);
          list.add(serviceIdentifer);

        }

        if(expandedView) {
          ConfigurationType configurations[] = getConfigurationTypesFromEntity((Configurable)resource, parentIds, parentConfigVersion, expandedView);
          setEntityConfigurations(resource, entityData, configurations);
        }
      } else {
        entityData = MappingUtils.toEntity(resource);
      }
      referenceData.setEntity(entityData);

      // add identifier to assignmentData
      String identifier = null;
      // Root entities have ids; for other referenced objects the name found by reflection is used,
      // e.g. "Port(57)_Reference_vlan-10". If the lookup or call fails, name stays null and the
      // identifier ends in "null".
      if (resource instanceof RootEntity) {
        identifier = parentIdentifier + SEPERATOR + REFERENCE + SEPERATOR + id;
      } else {
        // Get the name of the resource
        String name = null;
        Method m = ReflectionUtil.getMethod(resource.getClass(),
                                 "getName", new Class[0]);
        try {
          name = (String) m.invoke(resource);
        } catch (Exception e) {
          // Ignore
        }
        identifier = parentIdentifier + SEPERATOR + REFERENCE + SEPERATOR + name;
      }
      referenceData.setIdentifier(identifier);

      // network target
      if (resource instanceof NetworkTargetEnabled) {
        // Passing null for the assignment makes processNetworkTargets fill only the reference
        // holder.
        processNetworkTargets((NetworkTargetEnabled) resource, null, referenceData);
      }

      // Custom Property for Reference
      toResourceReferenceCustomProperties(configuration, resource,
          referenceData);
      
      referenceDatas.add(referenceData);
    }
    return referenceDatas;
  }

  /**
   * Date variant of the reference mapper: like the assignment date variant, a configurable
   * resource is recorded only if it has at least one configuration, and expanded view attaches all
   * of its configuration versions.
   */
  public List<EntityReferenceType> toResourceReference(
      InventoryConfigurationVersion configuration,
      Map<ConfigurationReferenceEnabled, ConfigurationReferenceState> referenceMap,
      String parentIdentifier,
      HashSet<MappingUtils.ConfigurableWithIdentifier> list,
      List<String> parentIds, Date parentConfigEffDate, boolean expandedView)
      throws ValidationException {
    if (referenceMap == null || referenceMap.isEmpty()) {
      return null;
    }
    List<EntityReferenceType> referenceDatas = new ArrayList<EntityReferenceType>();

    Set<ConfigurationReferenceEnabled> resources = referenceMap.keySet();

    Iterator<ConfigurationReferenceEnabled> resIterator = resources.iterator();

    while (resIterator.hasNext()) {

      ConfigurationReferenceEnabled resource = resIterator.next();
      if (resource == null) {
        continue;
      }
      String id = getIdentifier(resource);

      EntityReferenceType referenceData = new EntityReferenceType();

      ConfigurationReferenceState status = referenceMap.get(resource);
      referenceData.setState(toRefAssignmentState(status));

      Object entityData = null;
      if (resource instanceof Configurable) {
        parentIds.add(id);
        entityData = mapEntityToEntityType(resource, expandedView);
        String identifier = parentIdentifier + SEPERATOR + REFERENCE
            + SEPERATOR + id;

        // to get identifiers from entity map to adapter with client
        // associated configurations (childconfigitems & refconfigitems)
        if (resource instanceof Configurable
            && ((Configurable) resource).getConfigurations().size() > 0) {
          MappingUtils.ConfigurableWithIdentifier serviceIdentifer = new ConfigurableWithIdentifier(
              identifier, configuration, currentItem, (Configurable) resource);
          list.add(serviceIdentifer);

        }

        if(expandedView) {
          setEntityConfigurations(resource, entityData,
              getConfigurationTypesFromEntity((Configurable)resource, parentIds, parentConfigEffDate, expandedView));
        }
      } else {
        entityData = MappingUtils.toEntity(resource);
      }

      referenceData.setEntity(entityData);

      // add identifier to assignmentData
      String identifier = null;
      if (resource instanceof RootEntity) {
        identifier = parentIdentifier + SEPERATOR + REFERENCE + SEPERATOR + id;
      } else {
        // Get the name of the resource
        String name = null;
        Method m = ReflectionUtil.getMethod(resource.getClass(),
                                 "getName", new Class[0]
                                );
        try {
          name = (String) m.invoke(resource);
        } catch (Exception e) {
          // Ignore
        }
        identifier = parentIdentifier + SEPERATOR + REFERENCE + SEPERATOR + name;
      }
      referenceData.setIdentifier(identifier);

      // network target
      if (resource instanceof NetworkTargetEnabled) {
        processNetworkTargets((NetworkTargetEnabled) resource, null, referenceData);
      }

      // Custom Property for Reference
      toResourceReferenceCustomProperties(configuration, resource,
          referenceData);
      
      referenceDatas.add(referenceData);
    }
    return referenceDatas;
  }

  /**
   * Same as the assignment custom properties, but writes onto the reference holder.
   */
  private void toResourceReferenceCustomProperties(
      InventoryConfigurationVersion configuration,
      ConfigurationReferenceEnabled resource, EntityReferenceType referenceData) {
    // Populate Custom Properties
    BaseConfigurationManager configurationManager = PersistenceHelper
        .makeConfigurationManager(configuration.getClass());
    Map<String, String> customProperties = configurationManager
        .populateCustomProperties(resource, configuration.getConfigItemTypeConfig(),
            configuration);
    if (customProperties!=null && customProperties.size() > 0) {
        List<PropertyType> customPropertiesList = new ArrayList<PropertyType>();

        for (String key : customProperties.keySet()) {
          String value = customProperties.get(key);
          PropertyType propertyType = new PropertyType();
          propertyType.setName(key);
          propertyType.setValue(value);
          customPropertiesList.add(propertyType);
        }
        referenceData.setCustomProperty(customPropertiesList
            .toArray(new PropertyType[customPropertiesList.size()]));
    }
  }

  /**
   * Attaches configurations to the mapped entity whose wire type matches the resource's class.
   * Configurable kinds not listed get nothing attached.
   */
  private static void setEntityConfigurations(Object resource, Object entityData,
      ConfigurationType[] configurations) {
    // Casts entityData to the wire type for the resource's kind, so mapEntityToEntityType must
    // have returned that type; Place is checked through the common Place interface.
    if (resource instanceof Service) {
      ((ServiceType)entityData).setConfiguration(configurations);
    } else if (resource instanceof Pipe) {
      ((ConnectivityType)entityData).setConfiguration(configurations);
    } else if (resource instanceof Network) {
      ((NetworkType)entityData).setConfiguration(configurations);
    } else if (resource instanceof Place) {
      ((PlaceType)entityData).setConfiguration(configurations);
    } else if (resource instanceof LogicalDevice) {
      ((LogicalDeviceType)entityData).setConfiguration(configurations);
    } else if (resource instanceof DeviceInterface) {
      ((DeviceInterfaceType)entityData).setConfiguration(configurations);
    }
  }

  /**
   * Maps every configuration version of the entity into an array whose element type matches the
   * entity kind. A version already processed by this instance maps to null, so slots can be null.
   * Returns null for a null entity or one without configurations.
   */
  private ConfigurationType[] getConfigurationTypesFromEntity(Configurable entity, List<String> parentIds, Date parentConfigEffDate, boolean expandedView)
      throws ValidationException {

    if (entity != null && !Utils.isEmpty(entity.getConfigurations())) {
      ConfigurationType[] configurations = getConfigurationType(entity, entity.getConfigurations().size());
      // Map every configuration version of the entity
      int i = 0;
      for (InventoryConfigurationVersion configVersion : entity.getConfigurations()) {
        configurations[i++] = toConfiguration(configVersion, parentConfigEffDate, parentIds, expandedView);
      }

      return configurations;
    }
    return null;
  }

  /**
   * Always returns a one-element array, or null for kinds getConfigurationType does not list. The
   * slot stays null when no parent version is given; otherwise it holds the child version the
   * configuration manager reports as effective for the parent.
   */
  private ConfigurationType[] getConfigurationTypesFromEntity(Configurable entity, List<String> parentIds, InventoryConfigurationVersion parentConfigVersion, boolean expandedView)
  throws ValidationException {

    ConfigurationType[] configurations = getConfigurationType(entity, 1);

    // Map the child configuration effective for the parent configuration version
    if (parentConfigVersion != null) {
      BaseConfigurationManager cm = PersistenceHelper
      .makeConfigurationManager(parentConfigVersion.getClass());
      InventoryConfigurationVersion effectiveChildconfigVersion = cm
        .getEffectiveChildConfiguration(parentConfigVersion, entity);
      int i = 0;
      // Expanded view is passed as true whatever the caller's flag, so nested configurations
      // expand in turn; the processed list is what stops the recursion.
      configurations[i++] = toConfiguration(effectiveChildconfigVersion, parentConfigVersion, parentIds, true);
    }

    return configurations;
  }

  /**
   * Creates an array of the wire subtype for the entity kind, e.g. ServiceConfigurationType[] for
   * a service. Storing a different ConfigurationType subtype into it raises ArrayStoreException,
   * so each element must come from the matching configuration kind. Kinds not listed give null.
   */
  private static ConfigurationType[] getConfigurationType(Configurable entity, int count) {
    ConfigurationType configurations[] = null;

    if (entity instanceof Service) {
      configurations = new ServiceConfigurationType[count];
    } else if (entity instanceof Place) {
      configurations = new PlaceConfigurationType[count];
    } else if (entity instanceof Network) {
      configurations = new NetworkConfigurationType[count];
    } else if (entity instanceof LogicalDevice) {
      configurations = new LogicalDeviceConfigurationType[count];
    } else if (entity instanceof LogicalDeviceAccount) {
      configurations = new LDAccountConfigurationType[count];
    } else if (entity instanceof Pipe) {
      configurations = new ConnectivityConfigurationType[count];
    } else if (entity instanceof DeviceInterface) {
      configurations = new DeviceInterfaceConfigurationType[count];
    }
    return configurations;
  }
  /*
   * ASSIGNMENT STATE - ASSIGNED - DISCONNECTED - PENDING_ASSIGN -
   * PENDING_UNASSIGN - PORTED - TRANSITIONAL - UNASSIGNED
   */
  public static AssignmentStateEnum toAssignmentState(AssignmentState state)
      throws ValidationException {
    // No null check: a null state fails at the first comparison. Unlisted states raise
    // ValidationException.
    if (state.equals(AssignmentState.ASSIGNED)) {
      return AssignmentStateEnum.assigned;
    }
    if (state.equals(AssignmentState.DISCONNECTED)) {
      return AssignmentStateEnum.disconnected;
    }
    if (state.equals(AssignmentState.PENDING_ASSIGN)) {
      return AssignmentStateEnum.pending_ASSIGN;
    }
    if (state.equals(AssignmentState.PENDING_UNASSIGN)) {
      return AssignmentStateEnum.pending_UNASSIGN;
    }
    if (state.equals(AssignmentState.PORTED)) {
      return AssignmentStateEnum.ported;
    }
    if (state.equals(AssignmentState.TRANSITIONAL)) {
      return AssignmentStateEnum.transitional;
    }
    if (state.equals(AssignmentState.UNASSIGNED)) {
      return AssignmentStateEnum.unassigned;
    }
    throw new ValidationException(state + " assignment state not recognized");
  }

  // Reference STATE
  public static ReferenceStateEnum toRefAssignmentState(
      ConfigurationReferenceState state) throws ValidationException {
    // Four reference states map one to one; others raise ValidationException, and a null state
    // fails at the first comparison.
    if (state.equals(ConfigurationReferenceState.PENDING_REFERENCE)) {
      return ReferenceStateEnum.pending_REFERENCE;
    }
    if (state.equals(ConfigurationReferenceState.PENDING_UNREFERENCE)) {
      return ReferenceStateEnum.pending_UNREFERENCE;
    }
    if (state.equals(ConfigurationReferenceState.REFERENCED)) {
      return ReferenceStateEnum.referenced;
    }
    if (state.equals(ConfigurationReferenceState.UNREFERENCED)) {
      return ReferenceStateEnum.unreferenced;
    }
    throw new ValidationException(state + " reference state not recognized");
  }

  /**
   * Telephone numbers get the common fields but no assignment state.
   */
  public static TelephoneNumberType toTelephoneNumber(TelephoneNumber tn)
      throws ValidationException {
    if (tn == null) {
      return null;
    }
    TelephoneNumberType result = new TelephoneNumberType();
    result.setId(tn.getId());
    result.setName(tn.getName());
    result.setDescription(tn.getDescription());
    result.setSpecification(toSpecification(tn.getSpecification()));
    TimePeriod period = tn.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(tn.getAdminState()));
    result.setProperty(toEntityProperties(tn));
    result.setEntityLink(toEntityLink(tn));
    return result;
  }

  /**
   * Unlike the other enum mappers, an unlisted state maps to null instead of raising an exception.
   */
  public static InventoryStateEnum toInventoryState(InventoryState state) {
    if (state == null) {
      return null;
    }
    if (state.equals(InventoryState.END_OF_LIFE)) {
      return InventoryStateEnum.end_OF_LIFE;
    }
    if (state.equals(InventoryState.INSTALLED)) {
      return InventoryStateEnum.installed;
    }
    if (state.equals(InventoryState.PENDING_INSTALL)) {
      return InventoryStateEnum.pending_INSTALL;
    }
    if (state.equals(InventoryState.PENDING_REMOVE)) {
      return InventoryStateEnum.pending_REMOVE;
    }
    if (state.equals(InventoryState.PENDING_UNAVAILABLE)) {
      return InventoryStateEnum.pending_UNAVAILABLE;
    }
    if (state.equals(InventoryState.PLANNED)) {
      return InventoryStateEnum.planned;
    }
    if (state.equals(InventoryState.UNAVAILABLE)) {
      return InventoryStateEnum.unavailable;
    }
    return null;
  }

  /**
   * Accepts either an API entity or a wire object and returns the same class for both. Order
   * matters: flow interfaces before device interfaces, the three geographic kinds before the
   * general place, network subtypes before Network, custom addresses before NetworkAddress,
   * facilities before general connectivity. IPv4 and IPv6 both give ipAddress. Anything unmatched
   * raises ValidationException.
   */
  public static EntityClassEnum toEntityClass(Object entity)
      throws ValidationException {
    if (entity == null) {
      return null;
    }
    if (entity instanceof CustomObject || entity instanceof CustomObjectType) {
      return EntityClassEnum.customObject;
    }
    if (entity instanceof InventoryGroup
        || entity instanceof InventoryGroupType) {
      return EntityClassEnum.inventoryGroup;
    }
    if (entity instanceof FlowIdentifier
        || entity instanceof FlowIdentifierType) {
      return EntityClassEnum.flowIdentifier;
    }
    if (entity instanceof FlowInterface || entity instanceof FlowInterfaceType) {
      return EntityClassEnum.flowInterface;
    }
    if (entity instanceof DeviceInterface
        || entity instanceof DeviceInterfaceType) {
      return EntityClassEnum.deviceInterface;
    }
    if (entity instanceof Equipment || entity instanceof EquipmentType) {
      return EntityClassEnum.equipment;
    }
    if (entity instanceof EquipmentHolder
        || entity instanceof EquipmentHolderType) {
      return EntityClassEnum.equipmentHolder;
    }
    if (entity instanceof GeographicAddress
        || entity instanceof GeographicAddressType) {
      return EntityClassEnum.geographicAddress;
    }
    if (entity instanceof GeographicLocation
        || entity instanceof GeographicLocationType) {
      return EntityClassEnum.geographicLocation;
    }
    if (entity instanceof GeographicSite
        || entity instanceof GeographicSiteType) {
      return EntityClassEnum.geographicSite;
    }
    if (entity instanceof GeographicPlace
        || entity instanceof PlaceType) {
      return EntityClassEnum.geographicPlace;
    }
    if (entity instanceof InventoryGroup
        || entity instanceof InventoryGroupType) {
      return EntityClassEnum.inventoryGroup;
    }
    if (entity instanceof LogicalDevice || entity instanceof LogicalDeviceType) {
      return EntityClassEnum.logicalDevice;
    }
    if (entity instanceof LogicalDeviceAccount
        || entity instanceof LogicalDeviceAccountType) {
      return EntityClassEnum.logicalDeviceAccount;
    }
    if (entity instanceof MediaStream || entity instanceof MediaStreamType) {
      return EntityClassEnum.mediaStream;
    }
    if (entity instanceof VirtualNetwork
        || entity instanceof VirtualNetworkType) {
      return EntityClassEnum.virtualNetwork;
    }
    if (entity instanceof PacketVirtualNetwork
        || entity instanceof PacketVirtualNetworkType) {
      return EntityClassEnum.packetVirtualNetwork;
    }
    if (entity instanceof ServiceNetwork
        || entity instanceof ServiceNetworkType) {
      return EntityClassEnum.serviceNetwork;
    }
    if (entity instanceof Network || entity instanceof NetworkType) {
      return EntityClassEnum.network;
    }
    if (entity instanceof CustomNetworkAddress
        || entity instanceof CustomNetworkAddressType) {
      return EntityClassEnum.customNetworkAddress;
    }
    if (entity instanceof NetworkAddress
        || entity instanceof NetworkAddressType) {
      return EntityClassEnum.networkAddress;
    }
    if (entity instanceof Party || entity instanceof PartyType) {
      return EntityClassEnum.party;
    }
    if (entity instanceof PhysicalConnector
        || entity instanceof PhysicalConnectorType) {
      return EntityClassEnum.physicalConnector;
    }
    if (entity instanceof PhysicalDevice
        || entity instanceof PhysicalDeviceType) {
      return EntityClassEnum.physicalDevice;
    }
    if (entity instanceof PhysicalPort || entity instanceof PhysicalPortType) {
      return EntityClassEnum.physicalPort;
    }
    if (entity instanceof Service || entity instanceof ServiceType) {
      return EntityClassEnum.service;
    }
    if (entity instanceof ServiceConfigurationVersion
        || entity instanceof ServiceConfigurationType) {
      return EntityClassEnum.serviceConfigurationVersion;
    }
    if (entity instanceof TelephoneNumber
        || entity instanceof TelephoneNumberType) {
      return EntityClassEnum.telephoneNumber;
    }
    if (entity instanceof IPv4Address || entity instanceof IPv4AddressType) {
      return EntityClassEnum.ipAddress;
    }
    if (entity instanceof IPv6Address || entity instanceof IPv6AddressType) {
      return EntityClassEnum.ipAddress;
    }
    if (entity instanceof IPSubnet || entity instanceof IPSubnetType) {
      return EntityClassEnum.ipSubnet;
    }
    // && binds tighter than ||, so this reads: a TDMFacility, or a ConnectivityType whose type is
    // facility.
    if (entity instanceof TDMFacility
        || entity instanceof ConnectivityType
        && ((ConnectivityType) entity).getType().equals(
            ConnectivityTypeEnum.facility)) {
      return EntityClassEnum.tdmFacility;
    }
    // Wire connectivity of any non-facility type, and API Connectivity, land here before the Pipe
    // branch.
    if (entity instanceof ConnectivityType || entity instanceof Connectivity) {
      return EntityClassEnum.connectivity;
    }
    if (entity instanceof Pipe) {
      return EntityClassEnum.pipe;
    }
    if (entity instanceof BusinessInteraction
        || entity instanceof BusinessInteractionType) {

      return EntityClassEnum.businessInteraction;
    }
    throw new ValidationException(entity.getClass() + " entity not recognized");
  }

  /**
   * First match wins; pipes of no listed subtype map to the generic pipe value.
   */
  public static ConnectivityTypeEnum toPipeType(Pipe pipe) {
    if (pipe == null) {
      return null;
    }
    if (pipe instanceof ConnectivityGap) {
      return ConnectivityTypeEnum.gap;
    }
    if (pipe instanceof TDMChannel) {
      return ConnectivityTypeEnum.channel;
    }
    if (pipe instanceof CrossConnect) {
      return ConnectivityTypeEnum.cross_CONNECT;
    }
    if (pipe instanceof InterConnection) {
      return ConnectivityTypeEnum.jumper;
    }
    if (pipe instanceof TDMFacility) {
      return ConnectivityTypeEnum.facility;
    }
    if (pipe instanceof EthernetENNIConnectivity) {
      return ConnectivityTypeEnum.enni;
    }
    if (pipe instanceof EthernetINNIConnectivity) {
      return ConnectivityTypeEnum.inni;
    }
    if (pipe instanceof EthernetUNIConnectivity) {
      return ConnectivityTypeEnum.uni;
    }
    if (pipe instanceof ServiceConnectivity) {
      return ConnectivityTypeEnum.service;
    }
    return ConnectivityTypeEnum.pipe;
  }

  /**
   * Copies raw characteristic names and values in set iteration order, without the specification
   * lookup used by toEntityProperties.
   */
  public static PropertyType[] toProperties(CharacteristicExtensible entity) {
    Set<CharValue> chars = entity.getCharacteristics();
    if (chars == null) {
      return null;
    }
    PropertyType[] result = new PropertyType[chars.size()];
    int i = 0;
    for (CharValue c : chars) {
      result[i] = new PropertyType();
      result[i].setName(c.getName());
      result[i].setValue(c.getValue());
      i++;
    }
    return result;
  }

  /**
   * Lists every characteristic the specification defines, value null when unset, then fills values
   * from the entity; values named outside the specification are dropped. Entity-reference values
   * are sent as the referenced OID. Example: spec {speed, color}, entity color=red, extra=x gives
   * speed with no value and color=red. An entity without an OID gives an empty array.
   */
  public static PropertyType[] toEntityProperties(Persistent entity) {
    Map<String, PropertyType> characteristics = new LinkedHashMap<String, PropertyType>();
    PropertyType[] result = null;
    if (entity != null && entity.getOid() != null) {
      // The cast requires the persistent object to be CharacteristicExtensible.
      Specification spec = ((CharacteristicExtensible) entity)
              .getSpecification();
      if (spec != null) {
        HashSet<CharacteristicSpecification> charSpecs =
          CharacteristicHelper.getCharacteristicSpecifications(spec);
        PropertyType charDetails = null;
        if (charSpecs != null) {
          // The LinkedHashMap keeps specification order and collapses two specifications with the
          // same name into one entry.
          for (CharacteristicSpecification characteristicSpecification : charSpecs) {
            charDetails = new PropertyType();
            charDetails.setName(characteristicSpecification.getName());
            characteristics.put(charDetails.getName(), charDetails);
          }
        }
        Set<CharValue> entityChars =
          ((CharacteristicExtensible) entity).getCharacteristics();
        for (CharValue entityChar : entityChars) {
          PropertyType characteristicDetails =
            characteristics.get(entityChar.getName());
          String charValue = null;
          if (entityChar.getCharacteristicSpecification().getIsEntityReference()) {
            charValue = entityChar.getReferencedEntityOID();
          } else {
            charValue = entityChar.getValue();
          }
          if (characteristicDetails != null) {
            characteristicDetails.setValue(charValue);
            characteristics.put(characteristicDetails.getName(),
                                characteristicDetails);
          }
        }
      }
    }
    // values() of the map is never null, so the result is always an array, empty when nothing was
    // collected.
    if (null != characteristics.values()) {
      result = characteristics.values()
          .toArray(new PropertyType[0]);
    }
    return result;
  }

  /**
   * Copies each characteristic with identifier "parent_name", e.g. "Port(57)_speed". A blank value
   * is replaced with "" on the CharValue itself before copying, so the entity's characteristic is
   * changed as a side effect.
   */
  public static ConfigurationItemPropertyType[] toConfigProperties(
      CharacteristicExtensible entity, String parentIdentifier) {

    Set<CharValue> chars = entity.getCharacteristics();
    if (chars == null) {
      return null;
    }
    ConfigurationItemPropertyType[] result = new ConfigurationItemPropertyType[chars
        .size()];
    int i = 0;
    for (CharValue charValue : chars) {
      result[i] = new ConfigurationItemPropertyType();
      result[i].setName(charValue.getName());
      if (Utils.checkBlank(charValue.getValue())) {
        charValue.setValue("");
      }
      result[i].setValue(charValue.getValue());
      result[i].setIdentifier(parentIdentifier + SEPERATOR
          + charValue.getName());
      i++;
    }
    return result;
  }

  /**
   * Same specification-driven listing as toEntityProperties, for configuration items. Defaults are
   * "" instead of null, blank values become "", and only entries with an entity value get an
   * identifier, e.g. "Port(57)_color"; specification-only entries have none.
   */
  public static ConfigurationItemPropertyType[] toConfigurationProperties(
      CharacteristicExtensible entity, String parentIdentifier) {
    Map<String, ConfigurationItemPropertyType> characteristics = new LinkedHashMap<>();
    ConfigurationItemPropertyType[] result = null;
    if (entity != null && ((Persistent)entity).getOid() != null) {
      Specification spec = entity
              .getSpecification();
      if (spec != null) {
        HashSet<CharacteristicSpecification> charSpecs =
          CharacteristicHelper.getCharacteristicSpecifications(spec);
        ConfigurationItemPropertyType charDetails = null;
        if (charSpecs != null) {
          for (CharacteristicSpecification characteristicSpecification : charSpecs) {
            charDetails = new ConfigurationItemPropertyType();
            charDetails.setName(characteristicSpecification.getName());
            charDetails.setValue("");
            characteristics.put(charDetails.getName(), charDetails);
          }
        }
        Set<CharValue> entityChars =
          entity.getCharacteristics();
        for (CharValue entityChar : entityChars) {
          ConfigurationItemPropertyType characteristicDetails =
            characteristics.get(entityChar.getName());
          String charValue = null;
          if (entityChar.getCharacteristicSpecification().getIsEntityReference()) {
            charValue = entityChar.getReferencedEntityOID();
          } else {
            charValue = entityChar.getValue();
          }
          if (characteristicDetails != null) {
            characteristicDetails.setIdentifier(parentIdentifier + SEPERATOR
                + entityChar.getName());
            characteristicDetails.setName(entityChar.getName());
            if (Utils.checkBlank(charValue)) {
              characteristicDetails.setValue("");
            } else {
              characteristicDetails.setValue(charValue);
            }
            characteristics.put(characteristicDetails.getName(),
                                characteristicDetails);
          }
        }
      }
    }
    if (null != characteristics.values()) {
      result = characteristics.values().toArray(new ConfigurationItemPropertyType[0]);
    }
    return result;
  }

  /**
   * Copies name, description and validity dates and derives the entity class, which throws for
   * specification kinds toEntityClass does not list.
   */
  public static SpecificationType toSpecification(Specification spec)
      throws ValidationException {
    if (spec == null) {
      return null;
    }
    SpecificationType result = new SpecificationType();
    result.setName(spec.getName());
    result.setDescription(spec.getDescription());
    result.setEntityClass(toEntityClass(spec));
    TimePeriod validFor = spec.getValidFor();
    if (validFor != null) {
      result.setStartDate(toCalendar(validFor.getStartDate()));
      result.setEndDate(toCalendar(validFor.getEndDate()));
    }
    return result;
  }

  /**
   * Maps a specification kind to the entity class it describes; every configuration specification
   * gives serviceConfigurationVersion. Unmatched kinds raise ValidationException.
   */
  public static EntityClassEnum toEntityClass(Specification spec)
      throws ValidationException {
    if (spec instanceof CustomObjectSpecification) {
      return EntityClassEnum.customObject;
    }
    if (spec instanceof InventoryGroupSpecification) {
      return EntityClassEnum.inventoryGroup;
    }
    if (spec instanceof DeviceInterfaceSpecification) {
      return EntityClassEnum.deviceInterface;
    }
    if (spec instanceof EquipmentSpecification) {
      return EntityClassEnum.equipment;
    }
    if (spec instanceof EquipmentHolderSpecification) {
      return EntityClassEnum.equipmentHolder;
    }
    if (spec instanceof PlaceSpecification) {
      // Need to determine the specialization
      SpecManager specMgr = PersistenceHelper.makeSpecManager();
      @SuppressWarnings("rawtypes")
      Map<String, Class> classMap = specMgr.getInstanceTypeClassMap();
      @SuppressWarnings("rawtypes")
      Class c = classMap.get(spec.getInstanceType());
      // isAssignableFrom so that subclasses of a geographic kind match too; a place class matching
      // none of the three falls through to the later checks.
      if (GeographicAddress.class.isAssignableFrom(c)) {
        return EntityClassEnum.geographicAddress;
      }
      if (GeographicLocation.class.isAssignableFrom(c)) {
        return EntityClassEnum.geographicLocation;
      }
      if (GeographicSite.class.isAssignableFrom(c)) {
        return EntityClassEnum.geographicSite;
      }
    }
    if (spec instanceof InventoryGroupSpecification) {
      return EntityClassEnum.inventoryGroup;
    }
    if (spec instanceof LogicalDeviceSpecification) {
      return EntityClassEnum.logicalDevice;
    }
    if (spec instanceof LogicalDeviceAccountSpecification) {
      return EntityClassEnum.logicalDeviceAccount;
    }
    if (spec instanceof MediaStreamSpecification) {
      return EntityClassEnum.mediaStream;
    }
    if (spec instanceof NetworkSpecification) {
      return EntityClassEnum.network;
    }
    if (spec instanceof CustNetAddrSpecification) {
      return EntityClassEnum.networkAddress;
    }
    if (spec instanceof PartySpecification) {
      return EntityClassEnum.party;
    }
    if (spec instanceof PhysicalConnectorSpecification) {
      return EntityClassEnum.physicalConnector;
    }
    if (spec instanceof PhysicalDeviceSpecification) {
      return EntityClassEnum.physicalDevice;
    }
    if (spec instanceof PhysicalPortSpecification) {
      return EntityClassEnum.physicalPort;
    }
    if (spec instanceof InvRoleSpecification) {
      return EntityClassEnum.role;
    }
    if (spec instanceof ServiceSpecification) {
      return EntityClassEnum.service;
    }
    if (spec instanceof InventoryConfigurationSpec) {
      return EntityClassEnum.serviceConfigurationVersion;
    }
    if (spec instanceof TelephoneNumberSpecification) {
      return EntityClassEnum.telephoneNumber;
    }
    if (spec instanceof PipeSpecification) {
      return EntityClassEnum.pipe;
    }
    if (spec instanceof IPSubnetSpecification) {
      return EntityClassEnum.ipSubnet;
    }
    if (spec instanceof IPAddressSpecification) {
      return EntityClassEnum.ipAddress;
    }
    if (spec instanceof BusinessInteractionSpec) {
      return EntityClassEnum.businessInteraction;
    }
    throw new ValidationException(spec.getClass() + " spec not recognized");
  }

  public static ExternalArrangementTypeEnum toExternalArrangement(
      ExternalArrangementType arrangementType) throws ValidationException {
    if (arrangementType == null) {
      return null;
    }
    if (arrangementType.equals(ExternalArrangementType.LEASED_IN)) {
      return ExternalArrangementTypeEnum.leased_IN;
    }
    if (arrangementType.equals(ExternalArrangementType.LEASED_OUT)) {
      return ExternalArrangementTypeEnum.leased_OUT;
    }
    if (arrangementType.equals(ExternalArrangementType.FEDERATED)) {
      return ExternalArrangementTypeEnum.federated;
    }
    if (arrangementType.equals(ExternalArrangementType.SHARED)) {
      return ExternalArrangementTypeEnum.shared;
    }
    throw new ValidationException(arrangementType + " enum not recognized");
  }

  // NOTE: does not return all of the specialization enumerated types.
  public static Class<? extends ConsumableResource> fromEntityClass(
      EntityClassEnum entityClass) throws ValidationException {
    if (entityClass.equals(EntityClassEnum.customObject)) {
      return CustomObject.class;
    }
    if (entityClass.equals(EntityClassEnum.deviceInterface)) {
      return DeviceInterface.class;
    }
    if (entityClass.equals(EntityClassEnum.equipment)) {
      return Equipment.class;
    }
    if (entityClass.equals(EntityClassEnum.equipmentHolder)) {
      return EquipmentHolder.class;
    }
    if (entityClass.equals(EntityClassEnum.geographicAddress)) {
      return GeographicAddress.class;
    }
    if (entityClass.equals(EntityClassEnum.geographicLocation)) {
      return GeographicLocation.class;
    }
    if (entityClass.equals(EntityClassEnum.geographicSite)) {
      return GeographicSite.class;
    }
    if (entityClass.equals(EntityClassEnum.logicalDevice)) {
      return LogicalDevice.class;
    }
    if (entityClass.equals(EntityClassEnum.logicalDeviceAccount)) {
      return LogicalDeviceAccount.class;
    }
    if (entityClass.equals(EntityClassEnum.mediaStream)) {
      return MediaStream.class;
    }
    if (entityClass.equals(EntityClassEnum.network)) {
      return Network.class;
    }
    if (entityClass.equals(EntityClassEnum.networkAddress)) {
      return CustomNetworkAddress.class;
    }
    if (entityClass.equals(EntityClassEnum.physicalConnector)) {
      return PhysicalConnector.class;
    }
    if (entityClass.equals(EntityClassEnum.physicalDevice)) {
      return PhysicalDevice.class;
    }
    if (entityClass.equals(EntityClassEnum.physicalPort)) {
      return PhysicalPort.class;
    }
    if (entityClass.equals(EntityClassEnum.pipe)) {
      return Pipe.class;
    }
    if (entityClass.equals(EntityClassEnum.service)) {
      return Service.class;
    }
    if (entityClass.equals(EntityClassEnum.telephoneNumber)) {
      return TelephoneNumber.class;
    }
    throw new ValidationException(entityClass + " not recognized");
  }

  /**
   * Configuration versions are mapped as their own parent version, with a new parent-id list
   * holding the owning configurable's id; expandedView applies only there. Other entities go
   * through toEntity, and a result that is not an EntityType gives null.
   */
  public EntityType mapEntityToEntityType(Persistent entity, boolean expandedView)
      throws ValidationException {
    if (entity instanceof InventoryConfigurationVersion) {
      InventoryConfigurationVersion config = (InventoryConfigurationVersion) entity;

      List<String> parentIds = new ArrayList<String>();
      parentIds.add(config.getConfigurable().getId());
      config.getEffDate();
      return toConfiguration(config, config, parentIds, expandedView);
    }

    Object obj = MappingUtils.toEntity(entity);
    if (obj != null && obj instanceof EntityType) {
      return (EntityType) obj;
    }
    return null;
  }

  /**
   * Date variant of the full configuration mapper. Each detached version is reattached through the
   * persistence manager before its items are read. Items go into a set local to this call, so
   * identifiers found in nested mapping are not returned to the caller.
   */
  public ConfigurationType toConfiguration(
      InventoryConfigurationVersion config, Date parentEffectiveDate,
      List<String> parentIds, boolean expandedView)
      throws ValidationException {
    InventoryConfigurationVersion _config = config;
    HashSet<MappingUtils.ConfigurableWithIdentifier> list = new HashSet<MappingUtils.ConfigurableWithIdentifier>();
    if (_config == null) {
      return null;
    }
    // Context handling matches the overload that takes a parent version: the configuration becomes
    // the context, and the interaction active before the call is put back when mapping ends. As in
    // that overload, each configuration version is mapped at most once per MappingUtils instance,
    // so configurations that reach each other do not recurse endlessly.
    if (getProcessedConfigurations().contains(_config)) {
      return null;
    }
    getProcessedConfigurations().add(_config);
    BusinessInteraction prevBusinessInteraction = (BusinessInteraction) UserEnvironmentFactory
        .getBusinessInteraction();
    // Switches through the manager directly and always, unlike the static switchContext, which
    // skips the call when the context is already the same instance.
    PersistenceHelper.makeBusinessInteractionManager().switchContext(
        (BusinessInteraction) _config, null);
    try {
      ConfigurationType result = null;
      if (_config instanceof ServiceConfigurationVersion) {
        result = new ServiceConfigurationType();
        // Reattaching replaces _config, so every read below uses the connected object.
        if (_config.isDetached()) {
          _config = (ServiceConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else {
        if (_config instanceof PipeConfigurationVersion) {
          result = new ConnectivityConfigurationType();
          if (_config.isDetached()) {
            _config = (PipeConfigurationVersion) PersistenceHelper
                .makePersistenceManager().connect((Persistent) _config);
          }
        } else if (_config instanceof LDAccountConfigurationVersion) {
          result = new LDAccountConfigurationType();
          if (_config.isDetached()) {
            _config = (LDAccountConfigurationVersion) PersistenceHelper
                .makePersistenceManager().connect((Persistent) _config);
          }
        } else if (_config instanceof PlaceConfigurationVersion) {
          result = new PlaceConfigurationType();
          if (_config.isDetached()) {
            _config = (PlaceConfigurationVersion) PersistenceHelper
                .makePersistenceManager().connect((Persistent) _config);
          }
        } else if (_config instanceof NetworkConfigurationVersion) {
          result = new NetworkConfigurationType();
          if (_config.isDetached()) {
            _config = (NetworkConfigurationVersion) PersistenceHelper
                .makePersistenceManager().connect((Persistent) _config);
          }
        } else if (_config instanceof LogicalDeviceConfigurationVersion) {
          result = new LogicalDeviceConfigurationType();
          if (_config.isDetached()) {
            _config = (LogicalDeviceConfigurationVersion) PersistenceHelper
                .makePersistenceManager().connect((Persistent) _config);
          }
        } else if (_config instanceof DeviceInterfaceConfigurationVersion) {
          result = new DeviceInterfaceConfigurationType();
          if (_config.isDetached()) {
            _config = (DeviceInterfaceConfigurationVersion) PersistenceHelper
                .makePersistenceManager().connect((Persistent) _config);
          }
        } else {
          result = new ConfigurationType();
        }
      }
      result.setId(_config.getId());
      result.setName(_config.getName());
      result.setConfigSpec(toSpecification(_config.getConfigSpec()));
      result.setVersion(_config.getVersionNumber());
      result.setAction(toConfigurationAction(_config.getAction()));
      InventoryConfigurationVersion prev = _config.getPreviousConfiguration();
      if (prev != null) {
        result.setPreviousVersion(prev.getVersionNumber());
      }
      result.setEffectiveDate(toCalendar(_config.getEffDate()));
      TimePeriod validFor = _config.getValidFor();
      if (validFor != null) {
        result.setStartDate(toCalendar(validFor.getStartDate()));
        result.setEndDate(toCalendar(validFor.getEndDate()));
      }
      if (_config instanceof PipeConfigurationVersion) {
        ConnectivityMapper.mapConnectivityConfigurationItems(
            (PipeConfigurationVersion) _config,
            (ConnectivityConfigurationType) result);
      } else {
        // One root item whose children carry parentEffectiveDate, so nested expanded entities map
        // all their configuration versions.
        result.setConfigurationItem(new ConfigurationItemType[] { toConfigurationItem(
            _config, _config.getConfigItemTypeConfig(), parentIds, list,
            parentEffectiveDate, expandedView) });
      }
      result.setState(toConfigurationState(_config.getConfigState()));

      return result;
    } finally {
      // Restores through the static switchContext, which does nothing when the context is already
      // the one saved on entry.
      switchContext(prevBusinessInteraction);
    }
  }

  /**
   * Parent-version variant of the full configuration mapper: same processed check, context switch
   * and reattachment, but items are mapped against the parent version, so nested expansion picks
   * each child's effective version.
   */
  public ConfigurationType toConfiguration(
      InventoryConfigurationVersion config,
      InventoryConfigurationVersion parentConfigurationVersion,
      List<String> parentIds, boolean expandedView)
      throws ValidationException {
    InventoryConfigurationVersion _config = config;
    // Local set; identifiers recorded while mapping this version's items are not passed back.
    HashSet<MappingUtils.ConfigurableWithIdentifier> list = new HashSet<MappingUtils.ConfigurableWithIdentifier>();
    if (_config == null) {
      return null;
    }
    if (getProcessedConfigurations().contains(_config)) {
      return null;
    }
    getProcessedConfigurations().add(_config);
    // The configuration version is cast to BusinessInteraction and made the active context while
    // its items are read. When mapping ends, normally or by an exception, the interaction that was
    // active before the call is put back, as toEntity does.
    BusinessInteraction prevBusinessInteraction = (BusinessInteraction) UserEnvironmentFactory
        .getBusinessInteraction();
    PersistenceHelper.makeBusinessInteractionManager().switchContext(
        (BusinessInteraction) _config, null);
    try {
      ConfigurationType result = null;
      // A version of none of the listed kinds gets a plain ConfigurationType and is not
      // reattached.
      if (_config instanceof ServiceConfigurationVersion) {
        result = new ServiceConfigurationType();
        if (_config.isDetached()) {
          _config = (ServiceConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else if (_config instanceof PipeConfigurationVersion) {
        result = new ConnectivityConfigurationType();
        if (_config.isDetached()) {
          _config = (PipeConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else if (_config instanceof PlaceConfigurationVersion) {
        result = new PlaceConfigurationType();
        if (_config.isDetached()) {
          _config = (PlaceConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else if (_config instanceof NetworkConfigurationVersion) {
        result = new NetworkConfigurationType();
        if (_config.isDetached()) {
          _config = (NetworkConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else if (_config instanceof LogicalDeviceConfigurationVersion) {
        result = new LogicalDeviceConfigurationType();
        if (_config.isDetached()) {
          _config = (LogicalDeviceConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else if (_config instanceof LDAccountConfigurationVersion) {
        result = new LDAccountConfigurationType();
        if (_config.isDetached()) {
          _config = (LDAccountConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else if (_config instanceof DeviceInterfaceConfigurationVersion) {
        result = new DeviceInterfaceConfigurationType();
        if (_config.isDetached()) {
          _config = (DeviceInterfaceConfigurationVersion) PersistenceHelper
              .makePersistenceManager().connect((Persistent) _config);
        }
      } else {
        result = new ConfigurationType();
      }

      result.setId(_config.getId());
      result.setName(_config.getName());
      result.setConfigSpec(toSpecification(_config.getConfigSpec()));
      result.setVersion(_config.getVersionNumber());

      result.setAction(toConfigurationAction(_config.getAction()));
      InventoryConfigurationVersion prev = _config.getPreviousConfiguration();
      if (prev != null) {
        result.setPreviousVersion(prev.getVersionNumber());
      }
      result.setEffectiveDate(toCalendar(_config.getEffDate()));
      TimePeriod validFor = _config.getValidFor();
      if (validFor != null) {
        result.setStartDate(toCalendar(validFor.getStartDate()));
        result.setEndDate(toCalendar(validFor.getEndDate()));
      }
      // Pipe versions use ConnectivityMapper, which needs the ConnectivityConfigurationType
      // created above.
      if (_config instanceof PipeConfigurationVersion) {
        ConnectivityMapper.mapConnectivityConfigurationItems(
            (PipeConfigurationVersion) _config,
            (ConnectivityConfigurationType) result);
      } else {
        result.setConfigurationItem(new ConfigurationItemType[] { toConfigurationItem(
            _config, _config.getConfigItemTypeConfig(), parentIds, list,
            parentConfigurationVersion, expandedView) });
      }
      // toConfigurationState throws for an unlisted status, which aborts the mapping after the
      // finally block restores the context.
      result.setState(toConfigurationState(_config.getConfigState()));

      return result;
    } finally {
      switchContext(prevBusinessInteraction);
    }
  }

  /**
   * Ties one assignment or reference identifier to the version being mapped, the current item then
   * and the configurable resource. There is no equals or hashCode here, so sets compare instances
   * by identity.
   */
  public static class ConfigurableWithIdentifier {
    String identifier;
    InventoryConfigurationVersion configuration;

    public ConfigurableWithIdentifier(String identifier,
        InventoryConfigurationVersion configuration,
        InventoryConfigurationItem item, Configurable configurable) {
      this.identifier = identifier;
      this.configuration = configuration;
      this.configurable = configurable;
      this.item = item;

    }

    /**
     * Copied from the mapper's currentItem when the entry is created.
     */
    InventoryConfigurationItem item = null;

    public void setItem(InventoryConfigurationItem item) {
      this.item = item;
    }

    public InventoryConfigurationItem getItem() {
      return item;
    }

    Configurable configurable;

    public InventoryConfigurationVersion getConfiguration() {
      return configuration;
    }

    public void setConfiguration(InventoryConfigurationVersion configuration) {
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

  /**
   * Linear list; contains relies on the versions' own equals, and an initial capacity of 1 only
   * sets the starting size.
   */
  private List<InventoryConfigurationVersion> getProcessedConfigurations() {
    if (this.processedConfigurations == null) {
      this.processedConfigurations = new ArrayList<InventoryConfigurationVersion>(
          1);
    }
    return this.processedConfigurations;
  }

  /**
   * Fills name, label, identifier, properties, links and path; the identifier rule matches
   * toConfigurationItem's so assignment and reference identifiers start with the same prefix. A
   * null item leaves itemType untouched.
   */
  protected static void setBaseConfigItemAttributes(
                                               InventoryConfigurationItem item,
                                               ConfigurationItemType itemType)
      throws ValidationException {

    if (item == null) {
      return;
    }
    itemType.setName(item.getName());

    String label = "";
    if (!Utils.checkBlank(item.getLabel())) {
      label = item.getLabel();
    }

    itemType.setLabel(label);

    long identifier = item.getConfigItemId();
    if (identifier < 1) {
      identifier = item.getEntityId();
    }
    String parentIdentifier = label + "(" + identifier + ")";
    itemType.setIdentifier(parentIdentifier);

    itemType.setProperty(
        toConfigurationProperties((CharacteristicExtensible) item, parentIdentifier));
    itemType.setEntityLink(toEntityLink((CharacteristicExtensible) item));

    // Set the path now
    setPath(item, itemType);
  }

  /**
   * Builds a slash path from the item up to, but not including, the first ancestor whose config
   * type is CONFIG. Example: CONFIG root, then "Site", "Rack", "Port" gives "Site/Rack/Port";
   * blank ancestor names are skipped. The API ConfigurationType is fully qualified because the
   * wire ConfigurationType is imported.
   */
  private static void setPath(InventoryConfigurationItem item,
                            ConfigurationItemType itemType) {

    if (item == null || itemType == null) {
      return;
    }
    String path = item.getName();
    // Create the path as parentConfigItemName(s)/name
    InventoryConfigurationItem tempItem = item;
    while (tempItem.getParentConfigItem() != null
        && !tempItem.getParentConfigItem().getConfigType()
            .equals(oracle.communications.inventory.api.entity.ConfigurationType.CONFIG)) {
      String parentName = tempItem.getParentConfigItem().getName();
      if (!Utils.checkBlank(parentName)) {
        path = parentName + "/" + path;
      }
      tempItem = tempItem.getParentConfigItem();
    }

    itemType.setPath(path);
  }

  /**
   * Returns "SimpleClassName-id", e.g. "ServiceType-1234". The name is tried only when the class
   * has no getId method, so a blank id gives just the class name. Reflection failures are logged
   * and whatever was built so far is returned.
   */
  public static String getResourceIdentifier(EntityType rootEntity) {
    String identifier = null;

    if (rootEntity == null) {
      return null;
    }
    try {
      // Make entity identifier: <ClassName>-<ID> or <ClassName>-<Name>
      identifier = rootEntity.getClass().getSimpleName();

      Method method = ReflectionUtil.getMethod(rootEntity.getClass(), "getId", new Class[0]);

      if (method != null) {
        String id = (String) method.invoke(rootEntity);
        if (!Utils.isBlank(id)) {
          identifier += "-" + id;
        }
      } else {
        method = ReflectionUtil.getMethod(rootEntity.getClass(), "getName", new Class[0]);
        if (method != null) {
          String name = (String) method.invoke(rootEntity);
          if (!oracle.communications.inventory.api.util.Utils.checkBlank(name)) {
            identifier += "-" + name;

          }
        }
      }
    } catch (Exception e) {
      log.error("", e);
    }

    return identifier;
  }

  /**
   * Falls back to "0000" when ConfigurationUtils finds no id or a blank one, so identifiers always
   * have a final segment.
   */
  private String getIdentifier(Object entity) {

    String id = "0000";

    String tempId = ConfigurationUtils.getId(entity);

    if (!Utils.checkBlank(tempId)) {
      id = tempId;
    }

    return id;
  }

  /**
   * Compares by reference, so a different object for the same interaction still causes a switch.
   */
  public static void switchContext(BusinessInteraction biContext)
    throws ValidationException {

      BusinessInteraction currentContext = (BusinessInteraction) UserEnvironmentFactory.getBusinessInteraction();

      // Only switch when the requested context is a different instance
      if (currentContext != biContext) {
        BusinessInteractionManager biMgr = PersistenceHelper
            .makeBusinessInteractionManager();
        biMgr.switchContext(biContext,  null);
      }
    }

/**
 * Failures are logged and the wrapper is still returned, possibly without a logical device set.
 */
private NetworkTargetType toLogicalDeviceNetworkTargetType(NetworkTarget target) {
   NetworkTargetLogicalDeviceType targetType = null;
   try {
     targetType = new NetworkTargetLogicalDeviceType();
     targetType.setLogicalDevice(toLogicalDevice((LogicalDevice)target));

   } catch(Throwable t) {
      log.error("", t);
   }
   return targetType;
}


/**
 * Same pattern as the logical-device target: a failure is logged and the wrapper returned as far
 * as it was filled.
 */
private NetworkTargetType toPartyNetworTargetType(NetworkTarget target) {
   NetworkTargetPartyType targetType = null;
   try {
     targetType = new NetworkTargetPartyType();
     targetType.setParty(toParty((Party)target));

   } catch(Throwable t) {
      log.error("", t);
   }
   return targetType;
}

/**
 * Maps the resource's network targets into whichever holder is given; does nothing when
 * includeNetworkTargets is off, the resource is null or both holders are null.
 */
private void processNetworkTargets(NetworkTargetEnabled resource,
                                    EntityAssignmentType asmtData,
                                    EntityReferenceType referenceData) {
  if ( resource == null
      || (asmtData == null && referenceData == null)
      ||
     !includeNetworkTargets) {
    return;
  }

  Collection<NetworkTarget> targets = resource.getNetworkTargets();
  Collection<NetworkTargetType> targetsCollection = null;
  if (!Utils.isEmpty(targets)) {

    targetsCollection = new ArrayList<NetworkTargetType>();

    for (NetworkTarget target : targets) {
       NetworkTargetType targetType = null;
      // Only targets mapped by one of these two branches end up in the collection; for any other
      // kind the block below is left through the catch and the target is logged and skipped.
      if (target instanceof LogicalDevice) {
        targetType = toLogicalDeviceNetworkTargetType(target);
      } else if (target instanceof Party) {
        targetType = toPartyNetworTargetType(target);
      }
      if(target!=null) {
        try {
          Specification spec = null;
          if(target instanceof RoleEnabled){
            RoleEnabled re = (RoleEnabled)target;

            Set<InventoryRole> roleSet = re.getInvRoles();
            Iterator<InventoryRole> ite = roleSet.iterator();
            while(ite.hasNext()){
              InventoryRole role = ite.next();
              InvRoleSpecification sp =  role.getSpecification();
              if(sp.getRoleType()!=null){
                // Each TARGET-typed role overwrites spec, so with several the last in set
                // iteration order wins; with none, the role specification is sent as null.
                if(sp.getRoleType().equals(oracle.communications.inventory.api.entity.RoleType.TARGET)){
                  spec = sp;
                }
              }
            }
          }
          targetType.setRoleSpecification(toSpecification(spec));
          targetsCollection.add(targetType);
        } catch(Throwable t) {
          log.error("", t);
        }
      }
    }
   }
    if (!Utils.isEmpty(targetsCollection)) {

      NetworkTargetType[] types = new NetworkTargetType[targetsCollection
        .size()];
      types = targetsCollection.toArray(types);
      // The same array goes to whichever holder was passed; the callers in this class pass exactly
      // one.
      if(asmtData!=null){
        asmtData.setNetworkTarget(types);
      }
      if(referenceData!=null){
        referenceData.setNetworkTarget(types);
      }
  }
}

/**
 * Copies identity, dates, the address flags and each property address in iteration order. The
 * network-location flag is set to true only when a code exists and is otherwise left unset; a null
 * or empty address collection leaves the address field unset.
 */
public static PropertyLocationType toPropertyLocation(PropertyLocation proLoc)
      throws ValidationException {
    if (proLoc == null) {
      return null;
    }
    PropertyLocationType result = null;
    result = new PropertyLocationType();

    result.setId(proLoc.getId());
    result.setName(proLoc.getName());
    result.setDescription(proLoc.getDescription());
    result.setSpecification(toSpecification(proLoc.getSpecification()));
    TimePeriod period = proLoc.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setHasNonAcceptedAddress(proLoc.getHasNonAcceptedAddress());
    result.setHasNonValidatedAddress(proLoc.getHasNonValidatedAddress());
    result.setAreGeocoordinatesLocked(proLoc.getAreGeocoordinatesLocked());
    result.setIsNetworkLocationNamed(proLoc.getIsNetworkLocationNamed());
    result.setIsServiceLocation(proLoc.getIsServiceLocation());
    result.setIsUserNamed(proLoc.getIsUserNamed());
    result.setDescription(proLoc.getDescription());
    if(proLoc.getNetworkLocationCode()!=null){
        result.setIsNetworkLocation(true);
        result.setNetworkLocationCode(proLoc.getNetworkLocationCode());
    }
    if (proLoc.getPropertyAddresses() != null
        && proLoc.getPropertyAddresses().size() > 0) {
      List<PropertyAddressType> propertyAddressList = new ArrayList<PropertyAddressType>();

      Iterator<PropertyAddress> iterator = proLoc.getPropertyAddresses()
          .iterator();
      int i = 0;
      while (iterator.hasNext()) {
        PropertyAddressType propertyAddressType = new PropertyAddressType();
        PropertyAddress propertyAddress = iterator.next();

        propertyAddressType.setStreetAddress(propertyAddress.getStreetAddress());
        propertyAddressType.setIsPrimaryAddress(propertyAddress.getIsPrimaryAddress());
        propertyAddressType.setCountry(propertyAddress.getCountry());
        propertyAddressType.setCity(propertyAddress.getCity());
        propertyAddressType.setPostalCode(propertyAddress.getPostalCode());
        propertyAddressType.setSubUnit(propertyAddress.getSubUnit());
        propertyAddressType.setSubArea(propertyAddress.getSubArea());
        propertyAddressType.setIsNonValidatedAddressAccepted(propertyAddress.getIsNonValidatedAddressAccepted());

        propertyAddressList.add(propertyAddressType);
        i++;
      }

      result.setPropertyAddress(propertyAddressList
          .toArray(new PropertyAddressType[propertyAddressList.size()]));
    }

    return result;
  }

/**
 * Flow identifiers carry identifier, owner, partition and permissions but no specification, dates
 * or state.
 */
public static FlowIdentifierType toFlowIdentifier(FlowIdentifier fId)
      throws ValidationException {
    if (fId == null) {
      return null;
    }
    FlowIdentifierType result = null;
    result = new FlowIdentifierType();
    result.setDescription(fId.getDescription());
    result.setId(fId.getId());
    result.setIdentifier(fId.getIdentifier());
    result.setName(fId.getName());
    result.setOwner(fId.getOwner());
    result.setPartition(fId.getPartition());
    result.setPermissions(fId.getPermissions());
    result.setProperty(toEntityProperties(fId));
    result.setEntityLink(toEntityLink(fId));
    return result;
}

/**
 * No null check; toService handles a missing type before calling. Other values raise
 * ValidationException.
 */
public static NetworkOrientedServiceEnum toNetworkOrientedService(
    NetworkOrientedServiceType networkOrientedServiceType) throws ValidationException {
  if (networkOrientedServiceType.equals(NetworkOrientedServiceType.MEMBER)) {
    return NetworkOrientedServiceEnum.member;
  }
  if (networkOrientedServiceType.equals(NetworkOrientedServiceType.NETWORK)) {
    return NetworkOrientedServiceEnum.network;
  }
  throw new ValidationException(networkOrientedServiceType
      + " Network Oriented Service State not recognized");
}

/**
 * No null check; toDeviceInterface calls it only when a termination type exists. Unlisted values
 * raise ValidationException.
 */
public static TerminationTypeEnum toTerminationType(
    TerminationType terminationType) throws ValidationException {
  if (terminationType.equals(TerminationType.ACCESS)) {
    return TerminationTypeEnum.access;
  }
  if (terminationType.equals(TerminationType.INTERNETWORK)) {
    return TerminationTypeEnum.internetwork;
  }
  if (terminationType.equals(TerminationType.TRUNK)) {
    return TerminationTypeEnum.trunk;
  }
  if (terminationType.equals(TerminationType.UNKNOWN)) {
    return TerminationTypeEnum.unknown;
  }
  throw new ValidationException(terminationType
      + " Termination Type state not recognized");
}

/**
 * No null check; toNetwork calls it only for a present topology. Unlisted values raise
 * ValidationException.
 */
public static NetworkTopologyEnum toNetworkTopology(
    NetworkTopology networkTopology) throws ValidationException {
  if (networkTopology.equals(NetworkTopology.BUS)) {
    return NetworkTopologyEnum.bus;
  }
  if (networkTopology.equals(NetworkTopology.CHAIN)) {
    return NetworkTopologyEnum.chain;
  }
  if (networkTopology.equals(NetworkTopology.HYBRID)) {
    return NetworkTopologyEnum.hybrid;
  }
  if (networkTopology.equals(NetworkTopology.LINEAR_ADD_DROP)) {
    return NetworkTopologyEnum.linear_ADD_DROP;
  }
  if (networkTopology.equals(NetworkTopology.MESH)) {
    return NetworkTopologyEnum.mesh;
  }
  if (networkTopology.equals(NetworkTopology.MULTIPOINT_TO_MULTIPOINT)) {
    return NetworkTopologyEnum.multipoint_TO_MULTIPOINT;
  }
  if (networkTopology.equals(NetworkTopology.POINT_TO_POINT)) {
    return NetworkTopologyEnum.point_TO_POINT;
  }
  if (networkTopology.equals(NetworkTopology.RING)) {
    return NetworkTopologyEnum.ring;
  }
  if (networkTopology.equals(NetworkTopology.ROOTED_MULTIPOINT)) {
    return NetworkTopologyEnum.rooted_MULTIPOINT;
  }
  if (networkTopology.equals(NetworkTopology.SINGLETON)) {
    return NetworkTopologyEnum.singleton;
  }
  if (networkTopology.equals(NetworkTopology.STAR)) {
    return NetworkTopologyEnum.star;
  }
  if (networkTopology.equals(NetworkTopology.TREE)) {
    return NetworkTopologyEnum.tree;
  }
  if (networkTopology.equals(NetworkTopology.UNKNOWN)) {
    return NetworkTopologyEnum.unknown;
  }
  throw new ValidationException(networkTopology
      + " Network Topology state not recognized");
}

/**
 * The whole body sits in one try catching Throwable, so any failure, a null argument included, is
 * logged and the partly filled result is returned; this method never returns null.
 */
public static IPv4AddressType toIPV4Address(IPv4Address ip) {

  IPv4AddressType result = new IPv4AddressType();

  try {
    result.setId(ip.getId());
    result.setName(ip.getName());
    result.setDescription(ip.getDescription());
    TimePeriod period = ip.getValidFor();
    if (period != null) {
      result.setStartDate(toCalendar(period.getStartDate()));
      result.setEndDate(toCalendar(period.getEndDate()));
    }
    result.setState(toInventoryState(ip.getAdminState()));
    result.setProperty(toEntityProperties(ip));
    result.setAddress(ip.getAddress());
    result.setMacAddress(ip.getMacAddress());
    result.setIpAddressDomainName(ip.getIpAddressDomainName());
    ExternalIdentityType externalIdentity = new ExternalIdentityType();
    externalIdentity.setExternalObjectId(ip.getExternalObjectId());
    externalIdentity.setExternalName(ip.getExternalName());
    externalIdentity.setExternalManagementDomain(ip.getExternalManagementDomain());
    result.setExternalIdentity(externalIdentity);
    result.setSpecification(toSpecification(ip.getSpecification()));
    if (ip.getIpAddressManagedBy() != null) {
      result.setIpAddressManagedBy(toParty(ip.getIpAddressManagedBy()));
    }
    result.setPartition(ip.getPartition());
    result.setOwner(ip.getOwner());
    result.setPermissions(ip.getPermissions());
    result.setNumericAddress(ip.getNumericAddress());
    // toIPSubnet recurses up the block chain, so all ancestor subnets are embedded.
    if (ip.getParentBlock() != null) {
      result.setParentBlock(toIPSubnet(ip.getParentBlock()));
    }
    if(ip.getMacAddressType()!=null){
        result.setMacAddressType(MacAddressTypeEnum.fromString(ip.getMacAddressType().toString()));
    }
    // Range attributes
    if(ip.getParentBlock()!=null && ip.getParentBlock().getIsIPNetwork()){
      if(ip.getParentBlock().getRootParentBlock()!=null){
        RangeType rangeType = toRange(ip.getParentBlock().getRootParentBlock().getAddressRange());
        result.setFromRange(rangeType.getLowerValue());
        result.setToRange(rangeType.getUpperValue());
      }
    }else{
      if(ip.getParentBlock()!=null){
        RangeType rangeType = toRange(ip.getParentBlock().getAddressRange());
        result.setFromRange(rangeType.getLowerValue());
        result.setToRange(rangeType.getUpperValue());
      }
    }
    if (ip instanceof ConsumableResource) {
      // Same status normalization as the other mappers, e.g. "Pending Unassign" becomes
      // "PENDING_UNASSIGN".
      String status = ConsumerUtils
          .getResourceAssignmentStatus(ip);
      result.setAssignmentState(toAssignmentState(AssignmentState
          .valueOf(status.toUpperCase().replace(" ", "_"))));
    }
  } catch (Throwable t) {
    log.error("", t);
  }

  return result;
}

/**
 * Same catch-all pattern as the IPv4 mapper, plus the IPv6 address type; no description is copied.
 */
public static IPv6AddressType toIPV6Address(IPv6Address ip) {
  IPv6AddressType result = new IPv6AddressType();
  try{
    result.setAddress(ip.getAddress());
    if(ip.getIpv6AddressType()!=null){
      result.setIpv6AddressType(IPv6AddressTypeEnum.fromString(ip.getIpv6AddressType().toString()));
    }
    if(ip.getMacAddressType()!=null){
      result.setMacAddressType(MacAddressTypeEnum.fromString(ip.getMacAddressType().toString()));
    }
    result.setIpAddressDomainName(ip.getIpAddressDomainName());
    if(ip.getIpAddressManagedBy()!=null){
      result.setIpAddressManagedBy(toParty(ip.getIpAddressManagedBy()));
    }
    // Same range rule as for IPv4: the root block's range for network parents, the parent's own
    // range otherwise.
    if(ip.getParentBlock()!=null && ip.getParentBlock().getIsIPNetwork()){
      if(ip.getParentBlock().getRootParentBlock()!=null){
        RangeType rangeType = toRange(ip.getParentBlock().getRootParentBlock().getAddressRange());
        result.setFromRange(rangeType.getLowerValue());
        result.setToRange(rangeType.getUpperValue());
      }
    }else{
      if(ip.getParentBlock()!=null){
        RangeType rangeType = toRange(ip.getParentBlock().getAddressRange());
        result.setFromRange(rangeType.getLowerValue());
        result.setToRange(rangeType.getUpperValue());
      }
    }
    result.setMacAddress(ip.getMacAddress());
    result.setName(ip.getName());
    result.setId(ip.getId());
    result.setNumericAddress(ip.getNumericAddress());
    if(ip.getParentBlock()!=null){
      result.setParentBlock(toIPSubnet(ip.getParentBlock()));
    }
    result.setState(toInventoryState(ip.getAdminState()));
    result.setProperty(toEntityProperties(ip));
    result.setSpecification(toSpecification(ip.getSpecification()));
    ExternalIdentityType externalIdentity = new ExternalIdentityType();
    externalIdentity.setExternalObjectId(ip.getExternalObjectId());
    externalIdentity.setExternalName(ip.getExternalName());
    externalIdentity.setExternalManagementDomain(ip.getExternalManagementDomain());
    result.setExternalIdentity(externalIdentity);
    if (ip instanceof ConsumableResource) {
      String status = ConsumerUtils.getResourceAssignmentStatus(ip);
      result.setAssignmentState(toAssignmentState(AssignmentState.valueOf(status
          .toUpperCase().replace(" ", "_"))));
    }

  } catch (Throwable t) {
    log.error("", t);
  }
  return result;
}

/**
 * A null subnet yields an empty IPSubnetType, not null. Because the parent block is mapped by this
 * same method, the chain ends with an empty object: a /24 under a /16 root gives /24 → /16 →
 * empty. Failures are logged and the partial result returned.
 */
public static IPSubnetType toIPSubnet(IPSubnet subnet) {
  IPSubnetType result = new IPSubnetType();
  try{
    if(subnet!=null){
      result.setId(subnet.getId());
      result.setName(subnet.getName());
      result.setDescription(subnet.getDescription());
      result.setAllowHostAtSubnetBoundaries(subnet.getAllowHostAtSubnetBoundaries());
      result.setAvailableHostCount(subnet.getAvailableHostCount());
      result.setId(subnet.getId());
      result.setName(subnet.getName());
      result.setSpecification(toSpecification(subnet.getSpecification()));
      if (subnet.getAddressVersion() != null) {
        result.setIpAddressVersion(IPAddressVersionEnum.fromString(subnet.getAddressVersion().toString()));
      }
      if (subnet.getIpAddressDomain() != null) {
        result.setIpAddressDomain(subnet.getIpAddressDomain().getName());
      }
      if (subnet.getIpSubnetManagedBy() != null) {
        result.setIpAddressManagedBy(toParty(subnet.getIpSubnetManagedBy()));
      }
      if (subnet.getIpSubnetOwnedBy() != null) {
        result.setIpSubnetOwnedBy(toParty(subnet.getIpSubnetOwnedBy()));
      }
      if (subnet.getIpv6AddressType() != null) {
        result.setIpv6AddressType(IPv6AddressTypeEnum.fromString(subnet.getIpv6AddressType().toString()));
      }
      result.setIsIPNetwork(subnet.getIsIPNetwork());
      result.setIsSubnetPartitioned(subnet.getIsSubnetPartitioned());
      result.setNumericLowerAddress(subnet.getNumericLowerAddress());
      result.setNumericUpperAddress(subnet.getNumericUpperAddress());

      // The recursion climbs one block per call until the parent is null.
      result.setParentBlock((toIPSubnet((IPSubnet)subnet.getParentBlock())));

      result.setState(toInventoryState(subnet.getAdminState()));
      result.setProperty(toEntityProperties(subnet));
      result.setPrefixLength(subnet.getPrefixLength());
      ExternalIdentityType externalIdentity = new ExternalIdentityType();
      externalIdentity.setExternalObjectId(subnet.getExternalObjectId());
      externalIdentity.setExternalName(subnet.getExternalName());
      externalIdentity.setExternalManagementDomain(subnet.getExternalManagementDomain());
      result.setExternalIdentity(externalIdentity);
    }
  } catch(Throwable t) {
    log.error("", t);
  }
  return result;
}

/**
 * Copies lower and upper bounds as given; a null range gives null.
 */
public static RangeType toRange(Range range) throws ValidationException {
  if(range==null){
    return null;
  }
  RangeType result = new RangeType();
  result.setLowerValue(range.getLowerValue());
  result.setUpperValue(range.getUpperValue());
  return result;
}

/**
 * Thin wrapper so the per-kind mappers share one source for the status text they normalize.
 */
public static String getResourceAssignmentStatus(ConsumableResource consumableResource){
    return ConsumerUtils.getResourceAssignmentStatus(consumableResource);
}

}
