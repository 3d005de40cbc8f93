/*
 * Builds XMLBeans objects from the web-service model objects in the sfws packages. Each converter
 * creates a fresh instance through its Factory, copies scalar fields unchanged, and hands nested
 * objects, enum constants and property lists to other converters here. fromSearchCriteria,
 * fromEntityType, fromAny and fromPlace pick a converter from the runtime class of their input, so
 * one call can walk a whole graph, for example criteria to entity to specification to entity
 * class. Null objects map to null, and null property or criteria-item arrays map to empty arrays.
 * An enum constant or class with no branch is logged and rejected with ValidationException. The
 * only shared state is the static logger, and calls need no particular order.
 */
package oracle.communications.inventory.webservice.mapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.activity.ActivitySearchCriteriaType;
import oracle.communications.inventory.sfws.activity.ActivityType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType;
import oracle.communications.inventory.sfws.ipaddress.IPSubnetType;
import oracle.communications.inventory.sfws.ipaddress.IPv4AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressType;
import oracle.communications.inventory.sfws.place.GeographicAddressType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.sfws.place.GeographicSiteType;
import oracle.communications.inventory.sfws.propertylocation.PropertyLocationType;
import oracle.communications.inventory.xmlbeans.AssignmentStateEnum;
import oracle.communications.inventory.xmlbeans.CriteriaOperatorEnum;
import oracle.communications.inventory.xmlbeans.CustomNetworkAddressType;
import oracle.communications.inventory.xmlbeans.CustomObjectType;
import oracle.communications.inventory.xmlbeans.EntityClassEnum;
import oracle.communications.inventory.xmlbeans.ExtendedInventoryGroupType;
import oracle.communications.inventory.xmlbeans.ExternalIdentityType;
import oracle.communications.inventory.xmlbeans.IPAddressVersionEnum;
import oracle.communications.inventory.xmlbeans.IPv6AddressTypeEnum;
import oracle.communications.inventory.xmlbeans.InventoryGroupType;
import oracle.communications.inventory.xmlbeans.InventoryStateEnum;
import oracle.communications.inventory.xmlbeans.LockPolicyType;
import oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType;
import oracle.communications.inventory.xmlbeans.LogicalDeviceType;
import oracle.communications.inventory.xmlbeans.MacAddressTypeEnum;
import oracle.communications.inventory.xmlbeans.PartyType;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;
import oracle.communications.inventory.xmlbeans.PlaceType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.RangeType;
import oracle.communications.inventory.xmlbeans.ReservationTypeEnum;
import oracle.communications.inventory.xmlbeans.ReservedForTypeEnum;
import oracle.communications.inventory.xmlbeans.ResourceReservationType;
import oracle.communications.inventory.xmlbeans.SearchCriteriaItemType;
import oracle.communications.inventory.xmlbeans.SearchCriteriaType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.inventory.xmlbeans.TelephoneNumberType;

import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;

/**
 * Helper for convert POJO to XmlBeans.
 */
@SuppressWarnings("deprecation")
public class XMLBeansMappingUtils {

  public static final String XML_PARSE_ERROR = "xml parsing error";
  public static final String XML_DESERIALIZATION_ERROR = "xml deserialization error";
  public static final String XML_SERIALIZATION_ERROR = "xml serialization error";
  public static final String XML_TYPE_ERROR = "xml type error";
  
  /**
   * Shared by every converter. Each ValidationException raised directly in this class is preceded
   * by a log.error call that passes a message key and the offending constant or class name, so
   * each rejection leaves a log entry as well as the exception.
   */
  private static Log log = LogFactory.getLog(XMLBeansMappingUtils.class);  

  /**
   * Maps a specification entity-class constant to the XMLBeans constant of the same meaning by
   * testing each known constant with equals, one after another. A null input returns null, so an
   * optional entity class stays unset on the caller's object. Each constant equals only itself, so
   * the order of the branches does not change the result.
   */
  public static EntityClassEnum.Enum fromEntityClass(oracle.communications.inventory.sfws.specification.EntityClassEnum ec) throws ValidationException {
    if(ec == null) return null;
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.businessInteraction)) {
      return EntityClassEnum.BUSINESS_INTERACTION;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.customObject)) {
      return EntityClassEnum.CUSTOM_OBJECT;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.customNetworkAddress)) {
      return EntityClassEnum.CUSTOM_NETWORK_ADDRESS;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.deviceInterface)) {
      return EntityClassEnum.DEVICE_INTERFACE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.equipment)) {
      return EntityClassEnum.EQUIPMENT;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.equipmentHolder)) {
      return EntityClassEnum.EQUIPMENT_HOLDER;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicAddress)) {
      return EntityClassEnum.GEOGRAPHIC_ADDRESS;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicLocation)) {
      return EntityClassEnum.GEOGRAPHIC_LOCATION;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicPlace)) {
      return EntityClassEnum.GEOGRAPHIC_PLACE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicSite)) {
      return EntityClassEnum.GEOGRAPHIC_SITE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.inventoryGroup)) {
      return EntityClassEnum.INVENTORY_GROUP;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.logicalDevice)) {
      return EntityClassEnum.LOGICAL_DEVICE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.logicalDeviceAccount)) {
      return EntityClassEnum.LOGICAL_DEVICE_ACCOUNT;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.mediaStream)) {
      return EntityClassEnum.MEDIA_STREAM;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.network)) {
      return EntityClassEnum.NETWORK;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.networkAddress)) {
      return EntityClassEnum.NETWORK_ADDRESS;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.party)) {
      return EntityClassEnum.PARTY;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalConnector)) {
      return EntityClassEnum.PHYSICAL_CONNECTOR;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalDevice)) {
      return EntityClassEnum.PHYSICAL_DEVICE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalPort)) {
      return EntityClassEnum.PHYSICAL_PORT;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.pipe)) {
      return EntityClassEnum.PIPE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.product)) {
      return EntityClassEnum.PRODUCT;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.role)) {
      return EntityClassEnum.ROLE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.service)) {
      return EntityClassEnum.SERVICE;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.serviceConfigurationVersion)) {
      return EntityClassEnum.SERVICE_CONFIGURATION_VERSION;
    }
    if (ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.telephoneNumber)) {
      return EntityClassEnum.TELEPHONE_NUMBER;
    }
    if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.ipAddress)) {
      return EntityClassEnum.IP_ADDRESS;
    }
    if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.ipSubnet)) {
      return EntityClassEnum.IP_SUBNET;
    }
    // Reached only when none of the 28 branches above matched. The constant's text is both logged
    // and placed at the start of the exception message, for example "xyz enum not recognized" for
    // a constant whose toString is "xyz".
    log.error("ws.enumNotRecognized", new Object[]{ec.toString()});
    throw new ValidationException(ec.toString() + " enum not recognized");
  }

  /**
   * Maps the seven inventory states one to one. The sfws constants keep a lower-case first
   * segment, such as pending_INSTALL, while the XMLBeans ones are fully upper case, such as
   * PENDING_INSTALL. Null returns null; any other constant is logged and thrown as
   * ValidationException. The converters for devices, numbers, custom objects, addresses and
   * subnets all route their state through here, so a rejected state aborts the whole entity
   * conversion.
   */
  public static InventoryStateEnum.Enum fromInventoryState(oracle.communications.inventory.sfws.specification.InventoryStateEnum state) throws ValidationException {
    if(state == null) return null;
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.end_OF_LIFE)) {
      return InventoryStateEnum.END_OF_LIFE;
    }
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.installed)) {
      return InventoryStateEnum.INSTALLED;
    }
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_INSTALL)) {
      return InventoryStateEnum.PENDING_INSTALL;
    }
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_REMOVE)) {
      return InventoryStateEnum.PENDING_REMOVE;
    }
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_UNAVAILABLE)) {
      return InventoryStateEnum.PENDING_UNAVAILABLE;
    }
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.planned)) {
      return InventoryStateEnum.PLANNED;
    }
    if (state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.unavailable)) {
      return InventoryStateEnum.UNAVAILABLE;
    }
    log.error("ws.enumNotRecognized", new Object[]{state.toString()});
    throw new ValidationException(state.toString() + " enum not recognized");
  }

  /**
   * Maps the ten assignment states one to one, for example pending_UNASSIGN to PENDING_UNASSIGN.
   * Null returns null so an unset criteria field stays unset. Unmatched constants end in
   * ValidationException after logging.
   */
  public static AssignmentStateEnum.Enum fromAssignmentState(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum assignmentEnum) throws ValidationException {
    if(assignmentEnum == null) return null;
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.assigned)) {
      return AssignmentStateEnum.ASSIGNED;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.disconnected)) {
      return AssignmentStateEnum.DISCONNECTED;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_ASSIGN)) {
      return AssignmentStateEnum.PENDING_ASSIGN;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_AVAILABLE)) {
      return AssignmentStateEnum.PENDING_AVAILABLE;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_UNASSIGN)) {
      return AssignmentStateEnum.PENDING_UNASSIGN;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_UNAVAILABLE)) {
      return AssignmentStateEnum.PENDING_UNAVAILABLE;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.ported)) {
      return AssignmentStateEnum.PORTED;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.transitional)) {
      return AssignmentStateEnum.TRANSITIONAL;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.unassigned)) {
      return AssignmentStateEnum.UNASSIGNED;
    }
    if (assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.unavailable)) {
      return AssignmentStateEnum.UNAVAILABLE;
    }
    log.error("ws.enumNotRecognized", new Object[]{assignmentEnum.toString()});
    throw new ValidationException(assignmentEnum.toString() + " enum not recognized");
  }

  /**
   *  fromCriteriaOperator
   * @param criteriaOperatorEnum in
   * @return Enum
   * @throws ValidationException
   */
  public static CriteriaOperatorEnum.Enum fromCriteriaOperator(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum criteriaOperatorEnum) throws ValidationException {
    // Maps seven search operators. It is called once per criteria item by fromSearchCriteriaItems,
    // so a single unrecognized operator makes the whole criteria conversion fail with
    // ValidationException. A null operator returns null and leaves the item's operator unset.
    if(criteriaOperatorEnum == null) return null;
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.begins_WITH)) {
      return CriteriaOperatorEnum.BEGINS_WITH;
    }
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.ends_WITH)) {
      return CriteriaOperatorEnum.ENDS_WITH;
    }
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.contains)) {
      return CriteriaOperatorEnum.CONTAINS;
    }
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.equals)) {
      return CriteriaOperatorEnum.EQUALS;
    }
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.not_EQUALS)) {
      return CriteriaOperatorEnum.NOT_EQUALS;
    }
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.greater_THAN_EQUAL)) {
      return CriteriaOperatorEnum.GREATER_THAN_EQUAL;
    }
    if (criteriaOperatorEnum.equals(oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum.less_THAN_EQUAL)) {
      return CriteriaOperatorEnum.LESS_THAN_EQUAL;
    }
    log.error("ws.enumNotRecognized", new Object[]{criteriaOperatorEnum.toString()});
    throw new ValidationException(criteriaOperatorEnum.toString() + " enum not recognized");
  }

  /**
   * Returns an empty array rather than null for a null input, so callers can pass the result
   * straight to setPropertyArray. Otherwise the output has the same length and order as the input:
   * two input properties give two new PropertyType objects whose names and values are copied as
   * they are. Each element must be non-null, because its getters are called directly.
   */
  public static PropertyType[] fromProperties(oracle.communications.inventory.sfws.property.PropertyType[] props) {
    if (props == null) {
      return new PropertyType[0];
    }
    PropertyType[] result = new PropertyType[props.length];
    for (int i = 0; i < props.length; i++) {
      result[i] = PropertyType.Factory.newInstance();
      result[i].setName(props[i].getName());
      result[i].setValue(props[i].getValue());
    }
    return result;
  }

  /**
   * Copies the name, description and start and end dates unchanged. The entity class goes through
   * fromEntityClass, so an unrecognized class makes this method, and every entity converter that
   * calls it, throw ValidationException. A null specification returns null.
   */
  public static SpecificationType fromSpecification(oracle.communications.inventory.sfws.specification.SpecificationType spec) throws ValidationException {
    if (spec == null) return null;
    SpecificationType result = SpecificationType.Factory.newInstance();
    result.setName(spec.getName());
    result.setEntityClass(fromEntityClass(spec.getEntityClass()));
    result.setDescription(spec.getDescription());
    result.setStartDate(spec.getStartDate());
    result.setEndDate(spec.getEndDate());
    return result;
  }
  
  /**
   * fromSearchCriteria
   * @param searchCriteria in
   * @return SearchCriteriaType
   * @throws ValidationException
   */
  public static SearchCriteriaType fromSearchCriteria(oracle.communications.inventory.sfws.entity.SearchCriteriaType searchCriteria) throws ValidationException {
    // Dispatches on the runtime class of the criteria before any generic copying. IP and activity
    // criteria are returned from their own converters, which build the matching XMLBeans subtypes.
    if (searchCriteria == null) return null;
    // The subclass checks must come first. On the generic path an IP or activity criteria would
    // become a plain SearchCriteriaType, losing isIPNetwork and the IP version, or the activity
    // name and business-interaction id.
    if(searchCriteria instanceof IPAddressSearchCriteriaType){      
      oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType criteriaType =  fromIPAddressSearchCriteria((IPAddressSearchCriteriaType)searchCriteria);
      return criteriaType;
    }else if(searchCriteria instanceof ActivitySearchCriteriaType){
      oracle.communications.inventory.xmlbeans.ActivitySearchCriteriaType criteriaType =  fromActivitySearchCriteria((ActivitySearchCriteriaType)searchCriteria);
      return criteriaType;
    }  
    // Generic path: each nested field is converted by its own helper, and every helper returns
    // null for a null input, so unset criteria fields stay unset on the result.
    SearchCriteriaType result = SearchCriteriaType.Factory.newInstance();
    result.setAdminState(fromInventoryState(searchCriteria.getAdminState()));
    result.setAssignmentState(fromAssignmentState(searchCriteria.getAssignmentState()));
    // The entity type goes through fromEntityType, which accepts only the entity classes it has
    // branches for. Any other class aborts the conversion with ValidationException.
    result.setEntityType(fromEntityType(searchCriteria.getEntityType()));
    result.setInventoryGroup(fromExtendedInventoryGroup(searchCriteria.getInventoryGroup()));
    result.setGeographicLocation(getGeographicLocationType(searchCriteria.getGeographicLocation()));
    result.setServiceSpec(searchCriteria.getServiceSpec());
    result.setLock(fromLockPolicy(searchCriteria.getLock()));
    result.setQuantity(searchCriteria.getQuantity());
    result.setReservation(fromReservation(searchCriteria.getReservation()));   
    result.setSpecification(fromSpecification(searchCriteria.getSpecification()));
    // Both criteria items and properties use fromSearchCriteriaItems, so each property here also
    // carries a value converted by fromAny and an operator. A null list becomes an empty array,
    // not null.
    result.setCriteriaItemArray(fromSearchCriteriaItems(searchCriteria.getCriteriaItem()));
    result.setPropertyArray(fromSearchCriteriaItems(searchCriteria.getProperty()));
    return result;
  }
  
  /**
   * fromIPAddressSearchCriteria
   * @param searchCriteria in
   * @return XMLBeans IPAddressSearchCriteriaType
   * @throws ValidationException
   */
  public static oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType fromIPAddressSearchCriteria(IPAddressSearchCriteriaType searchCriteria) throws ValidationException {
    // Unlike fromIPSubnet, an absent isIPNetwork defaults to true here. For example, null gives
    // true and Boolean.FALSE gives false. Geographic location and service spec are not copied on
    // this path; the remaining fields go through the same helpers as the generic criteria.
    if (searchCriteria == null) return null;
    boolean isIPNetwork = true;
    oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType result = oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType.Factory.newInstance();
    // The null check is needed because assigning a null Boolean to the primitive would throw
    // NullPointerException on unboxing.
    if(searchCriteria.getIsIPNetwork()!=null){
      isIPNetwork =  searchCriteria.getIsIPNetwork();
    }
    result.setIsIPNetwork(isIPNetwork);
    result.setIpAddressVersion(fromIPAddressVersion(searchCriteria.getIpAddressVersion()));
    result.setAdminState(fromInventoryState(searchCriteria.getAdminState()));
    result.setAssignmentState(fromAssignmentState(searchCriteria.getAssignmentState()));
    result.setEntityType(fromEntityType(searchCriteria.getEntityType()));
    result.setInventoryGroup(fromExtendedInventoryGroup(searchCriteria.getInventoryGroup()));
    result.setLock(fromLockPolicy(searchCriteria.getLock()));
    result.setQuantity(searchCriteria.getQuantity());
    result.setReservation(fromReservation(searchCriteria.getReservation()));   
    result.setSpecification(fromSpecification(searchCriteria.getSpecification()));
    result.setPropertyArray(fromSearchCriteriaItems(searchCriteria.getProperty()));
    result.setCriteriaItemArray(fromSearchCriteriaItems(searchCriteria.getCriteriaItem()));
    return result;
  }
  
  /**
   * fromActivitySearchCriteria
   * @param searchCriteria in
   * @return XMLBeans ActivitySearchCriteriaType
   * @throws ValidationException
   */
  public static oracle.communications.inventory.xmlbeans.ActivitySearchCriteriaType fromActivitySearchCriteria(ActivitySearchCriteriaType searchCriteria) throws ValidationException {
    // Carries only the activity name, business-interaction id, lock policy and criteria items.
    // Admin state, quantity, specification and the other generic criteria fields are not copied.
    if (searchCriteria == null) return null;
    // The entity type must be a non-null ActivityType, because it is cast and its getters are
    // called without a check.
    ActivityType activityType = (ActivityType) searchCriteria.getEntityType();
    oracle.communications.inventory.xmlbeans.ActivitySearchCriteriaType result = oracle.communications.inventory.xmlbeans.ActivitySearchCriteriaType.Factory.newInstance();
    result.setName(activityType.getName());
    result.setBusinessInteractionId(activityType.getBusinessInteractionId());
    result.setLock(fromLockPolicy(searchCriteria.getLock()));
    result.setCriteriaItemArray(fromSearchCriteriaItems(searchCriteria.getCriteriaItem()));
    return result;
  }
  
  /**
   * fromSearchCriteriaItems
   * @param criteriaItems in
   * @return SearchCriteriaItemType[]
   * @throws ValidationException
   */
  public static SearchCriteriaItemType[] fromSearchCriteriaItems(oracle.communications.inventory.sfws.entity.SearchCriteriaItemType[] criteriaItems) throws ValidationException {
    // A null array gives an empty array. Each value is converted by fromAny, so a value may be a
    // string, Long, Integer, Boolean, Date or sfws entity. A null or nil value gives a null value
    // on the item. An unsupported value class or operator throws ValidationException for the whole
    // array.
    if (criteriaItems == null) {
      return new SearchCriteriaItemType[0];
    }
    SearchCriteriaItemType[] result = new SearchCriteriaItemType[criteriaItems.length];
    for (int i = 0; i < criteriaItems.length; i++) {
      result[i] = SearchCriteriaItemType.Factory.newInstance();
      result[i].setName(criteriaItems[i].getName());
      result[i].setValue(fromAny(criteriaItems[i].getValue()));
      result[i].setOperator(fromCriteriaOperator(criteriaItems[i].getOperator()));
    }
    return result;
  }

  /**
   * Copies the all-or-none flag and quantity unchanged. Null returns null, so criteria without a
   * lock policy get no lock element.
   */
  public static LockPolicyType fromLockPolicy(oracle.communications.inventory.sfws.entity.LockPolicyType lockPolicy) throws ValidationException {
    if(lockPolicy == null) return null;
    LockPolicyType result = LockPolicyType.Factory.newInstance();
    result.setLockAllOrNone(lockPolicy.getLockAllOrNone());
    result.setQuantity(lockPolicy.getQuantity());
    return result;
  }

  /**
   * Scalar fields such as id, name, network location entity code and device identifier are copied
   * as they are. Specification, state and properties are converted by the shared helpers, and
   * their ValidationExceptions pass through to the caller.
   */
  public static LogicalDeviceType fromLogicalDevice(oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType device) throws ValidationException {
    if(device == null) return null;
    LogicalDeviceType result = LogicalDeviceType.Factory.newInstance();
    result.setId(device.getId());
    result.setName(device.getName());
    result.setDescription(device.getDescription());
    result.setSpecification(fromSpecification(device.getSpecification()));
    result.setNetworkLocationEntityCode(device.getNetworkLocationEntityCode());
    result.setDeviceIdentifier(device.getDeviceIdentifier());
    result.setState(fromInventoryState(device.getState()));
    result.setStartDate(device.getStartDate());
    result.setEndDate(device.getEndDate());
    result.setPropertyArray(fromProperties(device.getProperty()));
    return result;
  }

  /**
   * Follows the same pattern as fromLogicalDevice without the device-specific fields.
   */
  public static LogicalDeviceAccountType fromLogicalDeviceAccount(oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType account) throws ValidationException {
    if(account == null) return null;
    LogicalDeviceAccountType result = LogicalDeviceAccountType.Factory.newInstance();
    result.setId(account.getId());
    result.setName(account.getName());
    result.setDescription(account.getDescription());
    result.setSpecification(fromSpecification(account.getSpecification()));
    result.setState(fromInventoryState(account.getState()));
    result.setStartDate(account.getStartDate());
    result.setEndDate(account.getEndDate());
    result.setPropertyArray(fromProperties(account.getProperty()));
    // The logical device reference is passed directly to the setter without going through
    // fromLogicalDevice.
    result.setLogicalDevice(account.getLogicalDevice());
    return result;
  }

  /**
   * Serial number, physical address, physical location and network location are handed to the
   * setters unchanged. Only the specification, state and properties are converted.
   */
  public static PhysicalDeviceType fromPhysicalDevice(oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType device) throws ValidationException {
    if(device == null) return null;
    PhysicalDeviceType result = PhysicalDeviceType.Factory.newInstance();
    result.setId(device.getId());
    result.setName(device.getName());
    result.setDescription(device.getDescription());
    result.setSerialNumber(device.getSerialNumber());
    result.setPhysicalAddress(device.getPhysicalAddress());
    result.setPhysicalLocation(device.getPhysicalLocation());
    result.setSpecification(fromSpecification(device.getSpecification()));
    result.setNetworkLocation(device.getNetworkLocation());
    result.setState(fromInventoryState(device.getState()));
    result.setStartDate(device.getStartDate());
    result.setEndDate(device.getEndDate());
    result.setPropertyArray(fromProperties(device.getProperty()));
    return result;
  }

  /**
   * The range bounds are copied unchanged alongside the common entity fields. State and
   * specification are converted and can throw.
   */
  public static TelephoneNumberType fromTelephoneNumber(oracle.communications.inventory.sfws.number.TelephoneNumberType tn) throws ValidationException {
    if(tn == null) return null;
    TelephoneNumberType result = TelephoneNumberType.Factory.newInstance();
    result.setId(tn.getId());
    result.setName(tn.getName());
    result.setRangeFrom(tn.getRangeFrom());
    result.setRangeTo(tn.getRangeTo());
    result.setDescription(tn.getDescription());
    result.setSpecification(fromSpecification(tn.getSpecification()));
    result.setState(fromInventoryState(tn.getState()));
    result.setStartDate(tn.getStartDate());
    result.setEndDate(tn.getEndDate());
    result.setPropertyArray(fromProperties(tn.getProperty()));
    return result;
  }

  /**
   * Copies the common entity fields: id, name, description, dates, converted specification,
   * converted state and properties.
   */
  public static CustomObjectType fromCustomObject(oracle.communications.inventory.sfws.customobject.CustomObjectType co) throws ValidationException {
    if(co == null) return null;
    CustomObjectType result = CustomObjectType.Factory.newInstance();
    result.setId(co.getId());
    result.setName(co.getName());
    result.setDescription(co.getDescription());
    result.setSpecification(fromSpecification(co.getSpecification()));
    result.setState(fromInventoryState(co.getState()));
    result.setStartDate(co.getStartDate());
    result.setEndDate(co.getEndDate());
    result.setPropertyArray(fromProperties(co.getProperty()));
    return result;
  }

  /**
   * Copies the same common entity fields as fromCustomObject, into a CustomNetworkAddressType.
   */
  public static CustomNetworkAddressType fromCustomNetworkAddress(oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType cna) throws ValidationException {
    if(cna == null) return null;
    CustomNetworkAddressType result = CustomNetworkAddressType.Factory.newInstance();
    result.setId(cna.getId());
    result.setName(cna.getName());
    result.setDescription(cna.getDescription());
    result.setSpecification(fromSpecification(cna.getSpecification()));
    result.setState(fromInventoryState(cna.getState()));
    result.setStartDate(cna.getStartDate());
    result.setEndDate(cna.getEndDate());
    result.setPropertyArray(fromProperties(cna.getProperty()));
    return result;
  }

  /**
   * Chooses the XMLBeans subtype from the runtime class of the input, and the first matching
   * instanceof check wins. If one of these sfws classes extends another, the subclass must be
   * tested before its parent. Any other place, including a plain PlaceType, is logged and
   * rejected.
   */
  public static PlaceType fromPlace(oracle.communications.inventory.sfws.place.PlaceType place) throws ValidationException {
    if(place == null) return null;
    PlaceType result = null;
    if(place instanceof GeographicAddressType){
      result = oracle.communications.inventory.xmlbeans.GeographicAddressType.Factory.newInstance();
    }else if(place instanceof PropertyLocationType){
      result = oracle.communications.inventory.xmlbeans.PropertyLocationType.Factory.newInstance();
    }else if(place instanceof GeographicLocationType){
      result = oracle.communications.inventory.xmlbeans.GeographicLocationType.Factory.newInstance();
    }else if(place instanceof GeographicSiteType){
      result = oracle.communications.inventory.xmlbeans.GeographicSiteType.Factory.newInstance();
    }else{
      // Unlike the enum converters, this log call passes an empty argument array, because the
      // message names no value.
      log.error("ws.genericPlaceTypeNotAllowed", new Object[0]);
      throw new ValidationException("generic PlaceType not allowed");
    }    
    // Only the fields shared by all places are set here: id, name, description, specification and
    // properties. Any subtype-specific fields of the input are not copied onto the chosen subtype.
    result.setId(place.getId());
    result.setName(place.getName());
    result.setDescription(place.getDescription());
    result.setSpecification(fromSpecification(place.getSpecification()));
    result.setPropertyArray(fromProperties(place.getProperty()));
    return result;
  }
  
  /**
   * getGeographicLocationType
   * @param geographicLocationType in
   * @return  oracle.communications.inventory.xmlbeans.GeographicLocationType
   * @throws ValidationException
   */
  public static oracle.communications.inventory.xmlbeans.GeographicLocationType getGeographicLocationType(GeographicLocationType geographicLocationType) throws ValidationException{
    // Delegates to fromPlace. The cast relies on fromPlace taking its geographic-location branch
    // for this input.
    if(geographicLocationType == null) return null;
    PlaceType place = fromPlace(geographicLocationType);
    return (oracle.communications.inventory.xmlbeans.GeographicLocationType) place;
  }

  /**
   * Copies name, description, specification and properties; no id is set. Used both by
   * fromEntityType and, element by element, by getGroupArray.
   */
  public static InventoryGroupType fromInventoryGroup(oracle.communications.inventory.sfws.group.InventoryGroupType group) throws ValidationException {
    if(group == null) return null;
    InventoryGroupType result = InventoryGroupType.Factory.newInstance();
    result.setName(group.getName());
    result.setDescription(group.getDescription());
    result.setSpecification(fromSpecification(group.getSpecification()));
    result.setPropertyArray(fromProperties(group.getProperty()));
    return result;
  }
  
  /**
   * fromExtendedInventoryGroup
   * @param group in
   * @return ExtendedInventoryGroupType
   * @throws ValidationException
   */
  public static ExtendedInventoryGroupType fromExtendedInventoryGroup(oracle.communications.inventory.sfws.group.ExtendedInventoryGroupType group) throws ValidationException {
    // Same fields as fromInventoryGroup, plus the geographic location converted through
    // getGeographicLocationType. A place conversion failure therefore also fails the group.
    if(group == null) return null;
    ExtendedInventoryGroupType result = ExtendedInventoryGroupType.Factory.newInstance();
    result.setName(group.getName());
    result.setDescription(group.getDescription());
    result.setSpecification(fromSpecification(group.getSpecification()));    
    result.setPropertyArray(fromProperties(group.getProperty()));
    result.setGeographicLocation(getGeographicLocationType(group.getGeographicLocation()));
    return result;
  }

  /**
   * The reservation type and reserved-for type enums are converted, and reservedFor, reason,
   * reservation number and expiry date are copied. The resource goes through fromAny, so it can be
   * a scalar or any entity that fromEntityType supports.
   */
  public static ResourceReservationType fromReservation(oracle.communications.inventory.sfws.configuration.ResourceReservationType res) throws ValidationException {
    if(res == null) return null;
    ResourceReservationType result = ResourceReservationType.Factory.newInstance();
    result.setReservationNumber(res.getReservationNumber());
    result.setReservationType(fromReservationType(res.getReservationType()));
    result.setReservedFor(res.getReservedFor());
    result.setReservedForType(fromReservedForType(res.getReservedForType()));
    result.setReason(res.getReason());
    result.setResource(fromAny(res.getResource()));
    result.setExpiryDate(res.getExpiryDate());
    return result;
  }

  /**
   * Only two reservation types exist: shortterm maps to SHORTTERM and longterm to LONGTERM. Null
   * returns null, and anything else is logged and rejected.
   */
  public static ReservationTypeEnum.Enum fromReservationType(oracle.communications.inventory.sfws.configuration.ReservationTypeEnum type) throws ValidationException {
    if(type == null) return null;
    if(oracle.communications.inventory.sfws.configuration.ReservationTypeEnum.shortterm.equals(type))
      return ReservationTypeEnum.SHORTTERM;
    if(oracle.communications.inventory.sfws.configuration.ReservationTypeEnum.longterm.equals(type))
      return ReservationTypeEnum.LONGTERM;
    log.error("ws.enumNotRecognized", new Object[]{type.toString()});
    throw new ValidationException(type.toString() + " enum not recognized");
  }

  /**
   * Maps eight reserved-for kinds one to one, for example service_SPEC to SERVICE_SPEC. Null
   * returns null, and anything else is logged and rejected.
   */
  public static ReservedForTypeEnum.Enum fromReservedForType(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum type) throws ValidationException {
    if(type == null) return null;
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.area.equals(type)){
      return ReservedForTypeEnum.AREA;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.csr.equals(type)){
      return ReservedForTypeEnum.CSR;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.customer.equals(type)){
      return ReservedForTypeEnum.CUSTOMER;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.order.equals(type)){
      return ReservedForTypeEnum.ORDER;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.project.equals(type)){
      return ReservedForTypeEnum.PROJECT;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.service.equals(type)){
      return ReservedForTypeEnum.SERVICE;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.service_SPEC.equals(type)){
      return ReservedForTypeEnum.SERVICE_SPEC;
    }
    if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.subscriber.equals(type)){
      return ReservedForTypeEnum.SUBSCRIBER;
    }
    log.error("ws.enumNotRecognized", new Object[]{type.toString()});
    throw new ValidationException(type.toString() + " enum not recognized");
  }

  /**
   * Wraps a Java scalar in the matching XMLBeans simple type, or converts an sfws entity. The
   * checks run in order: String, Long, Integer, Boolean, Date, then EntityType. For example,
   * Integer 5 gives an XmlInt holding 5, while Long 5 gives an XmlLong. A java.sql.Timestamp,
   * being a Date, becomes an XmlDateTime. Classes such as Double or BigDecimal fall through to
   * ValidationException naming the class.
   */
  public static XmlObject fromAny(Object entity) throws ValidationException {
    // The instanceof test guards the cast, so only XmlObject inputs are asked isNil. A nil XML
    // value is treated like null and yields null instead of an error.
    if(entity == null || (entity instanceof XmlObject && ((XmlObject)entity).isNil())) return null;
    if(entity instanceof java.lang.String){ 
        XmlString v = XmlString.Factory.newInstance();
        v.setStringValue((java.lang.String) entity);
        return v;
    } else if(entity instanceof java.lang.Long){ 
        XmlLong v = XmlLong.Factory.newInstance();
        v.setLongValue((java.lang.Long) entity);
        return v;
    } else if(entity instanceof java.lang.Integer){ 
        XmlInt v = XmlInt.Factory.newInstance();
        v.setIntValue((java.lang.Integer) entity);
        return v;
    } else if(entity instanceof java.lang.Boolean){ 
        XmlBoolean v = XmlBoolean.Factory.newInstance();
        v.setBooleanValue((java.lang.Boolean) entity);
        return v;
    } else if(entity instanceof Date) { 
        XmlDateTime v = XmlDateTime.Factory.newInstance();
        v.setDateValue((Date) entity);
        return v;
    } else if(entity instanceof oracle.communications.inventory.sfws.entity.EntityType) {
      return fromEntityType((oracle.communications.inventory.sfws.entity.EntityType) entity);
    }
    // Reached by any non-null class not listed above. That includes a non-nil XmlObject that is
    // not an sfws entity.
    log.error("ws.entityNotRecognized", new Object[]{entity.getClass().getName()});
    throw new ValidationException(entity.getClass().getName() + " entity not recognized");
  }

  /**
   * Dispatches on the runtime class in a fixed order, and the first match wins. Every place
   * subtype goes through fromPlace, which itself rejects a plain place. Reservations are accepted
   * here as entities too. An unlisted class is logged and rejected with ValidationException. Null
   * returns null.
   */
  public static oracle.communications.inventory.xmlbeans.EntityType fromEntityType(oracle.communications.inventory.sfws.entity.EntityType entity) throws ValidationException {
    if(entity == null) return null;
    if(entity instanceof oracle.communications.inventory.sfws.number.TelephoneNumberType){
    	return fromTelephoneNumber((oracle.communications.inventory.sfws.number.TelephoneNumberType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType){
    	return fromLogicalDevice((oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType){
    	return fromLogicalDeviceAccount((oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType){
    	return fromPhysicalDevice((oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.place.PlaceType){
    	return fromPlace((oracle.communications.inventory.sfws.place.PlaceType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.group.InventoryGroupType){
    	return fromInventoryGroup((oracle.communications.inventory.sfws.group.InventoryGroupType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.configuration.ResourceReservationType){
    	return fromReservation((oracle.communications.inventory.sfws.configuration.ResourceReservationType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.customobject.CustomObjectType){
      return fromCustomObject((oracle.communications.inventory.sfws.customobject.CustomObjectType)entity);
    }
    if(entity instanceof oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType){
      return fromCustomNetworkAddress((oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType)entity);
    }
    if(entity instanceof IPv4AddressType){
      return fromIPv4Address((IPv4AddressType) entity);
    }
    if(entity instanceof IPv6AddressType){
      return fromIPv6Address((IPv6AddressType) entity);
    }
    if(entity instanceof IPSubnetType){
      return fromIPSubnet((IPSubnetType) entity);
    }    
    if(entity instanceof ActivityType) {
      return fromActivity((ActivityType) entity);
    }
    log.error("ws.entityNotRecognized", new Object[]{entity.getClass().getName()});
    throw new ValidationException(entity.getClass().getName() + " entity not recognized");
  }

  /**
   * Returns an empty list when Utils.isEmpty reports the array empty, so callers never receive
   * null. Null elements become null entries, because fromEntityType returns null for them. The
   * cast to E is unchecked under erasure, so the E a caller chooses must match what fromEntityType
   * produces for these inputs. A mismatch shows up as ClassCastException where the caller reads
   * the element.
   */
  public static <E extends oracle.communications.inventory.xmlbeans.EntityType, T extends EntityType> List<E> fromEntityType(T[] entities) throws ValidationException{
    List<E> list = new ArrayList<E>();
    if(!Utils.isEmpty(entities)){
      for(T type : entities){
        E xmlType = (E) fromEntityType(type);
        list.add(xmlType);        
      }
    }    
    return list;
  }

  /**
   * List counterpart of the array overload: same empty-list result, null-entry handling and
   * unchecked cast to E. Output order follows the input list's iteration order.
   */
  public static <E extends oracle.communications.inventory.xmlbeans.EntityType, T extends EntityType> List<E> fromEntityType(List<T> entities) throws ValidationException{
    List<E> list = new ArrayList<E>();
    if(!Utils.isEmpty(entities)){
      for(T type : entities){
        E xmlType = (E) fromEntityType(type);
        list.add(xmlType);        
      }
    }    
    return list;
  }
  
  /**
   * Maps five MAC address kinds, for example mac_TYPE_80211 to MAC_TYPE_80211. Null returns null,
   * and anything else is logged and rejected.
   */
  public static MacAddressTypeEnum.Enum fromMacAddressType(oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum macAddressType) throws ValidationException {
    if(macAddressType == null) return null;
    if (macAddressType.equals(oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum.atm)) {
      return MacAddressTypeEnum.ATM;
    }
    if (macAddressType.equals(oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum.bluetooth)) {
      return MacAddressTypeEnum.BLUETOOTH;
    }
    if (macAddressType.equals(oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum.ethernet)) {
      return MacAddressTypeEnum.ETHERNET;
    }
    if (macAddressType.equals(oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum.fibre_CHANNEL)) {
      return MacAddressTypeEnum.FIBRE_CHANNEL;
    }
    if (macAddressType.equals(oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum.mac_TYPE_80211)) {
      return MacAddressTypeEnum.MAC_TYPE_80211;
    }
    log.error("ws.enumNotRecognized", new Object[]{macAddressType.toString()});
    throw new ValidationException(macAddressType.toString() + " enum not recognized");
  }
  
  /**
   * Only global and unique-local unicast are mapped. Null returns null, and any other IPv6 address
   * type is logged and rejected.
   */
  public static IPv6AddressTypeEnum.Enum fromIPv6AddressType(oracle.communications.inventory.sfws.ipaddress.IPv6AddressTypeEnum addressType) throws ValidationException {
    if(addressType == null) return null;
    if(addressType.equals(oracle.communications.inventory.sfws.ipaddress.IPv6AddressTypeEnum.global_UNICAST)){
      return IPv6AddressTypeEnum.GLOBAL_UNICAST;
    }if(addressType.equals(oracle.communications.inventory.sfws.ipaddress.IPv6AddressTypeEnum.unique_LOCAL_UNICAST)){
      return IPv6AddressTypeEnum.UNIQUE_LOCAL_UNICAST;
    }
    log.error("ws.enumNotRecognized", new Object[]{addressType.toString()});
    throw new ValidationException(addressType.toString() + " enum not recognized");
  }
  
  /**
   * ipv4 maps to IPV_4 and ipv6 to IPV_6. Null returns null, which the search and subnet
   * converters use to leave the version unset.
   */
  public static IPAddressVersionEnum.Enum fromIPAddressVersion(oracle.communications.inventory.sfws.ipaddress.IPAddressVersionEnum version) throws ValidationException {
    if(version == null) return null;
    if(version.equals(oracle.communications.inventory.sfws.ipaddress.IPAddressVersionEnum.ipv4)){
      return IPAddressVersionEnum.IPV_4;
    }
    if(version.equals(oracle.communications.inventory.sfws.ipaddress.IPAddressVersionEnum.ipv6)){
      return IPAddressVersionEnum.IPV_6;
    }
    log.error("ws.enumNotRecognized", new Object[]{version.toString()});
    throw new ValidationException(version.toString() + " enum not recognized");
  }
  
  /**
   * Copies the address fields and converts the nested objects: specification, state, managing
   * party, MAC address type, properties, groups and parent block. Any nested ValidationException
   * aborts the whole address.
   */
  public static oracle.communications.inventory.xmlbeans.IPv4AddressType fromIPv4Address(IPv4AddressType ip) throws ValidationException{
    if (ip == null) return null;
    oracle.communications.inventory.xmlbeans.IPv4AddressType result = null;
    result = oracle.communications.inventory.xmlbeans.IPv4AddressType.Factory.newInstance();
    result.setId(ip.getId());
    result.setName(ip.getName());
    result.setDescription(ip.getDescription());
    result.setSpecification(fromSpecification(ip.getSpecification()));
    result.setState(fromInventoryState(ip.getState()));
    result.setStartDate(ip.getStartDate());
    result.setEndDate(ip.getEndDate());
    result.setAddress(ip.getAddress());
    result.setDescription(ip.getDescription());
    result.setMacAddress(ip.getMacAddress());
    result.setIpAddressDomainName(ip.getIpAddressDomainName());
    result.setIpAddressManagedBy(fromParty(ip.getIpAddressManagedBy()));
    result.setCreatedUser(ip.getCreatedUser());
    result.setMacAddressType(fromMacAddressType(ip.getMacAddressType()));
    //External Identity
    ExternalIdentityType externalIdentity = ExternalIdentityType.Factory.newInstance();
    // The external identity is attached before the input is checked, so the result always has one.
    // It stays empty when the input has none; otherwise its three fields are written through the
    // attached element.
    result.setExternalIdentity(externalIdentity);
    if(ip.getExternalIdentity() != null){      
      result.getExternalIdentity().setExternalManagementDomain(ip.getExternalIdentity().getExternalManagementDomain());
      result.getExternalIdentity().setExternalObjectId(ip.getExternalIdentity().getExternalObjectId());  
      result.getExternalIdentity().setExternalName(ip.getExternalIdentity().getExternalName());   
    }
    result.setToRange(ip.getToRange());
    result.setFromRange(ip.getFromRange());
    result.setNumericAddress(ip.getNumericAddress());
    result.setPropertyArray(fromProperties(ip.getProperty()));
    result.setPartition(ip.getPartition());
    result.setPermissions(ip.getPermissions());
    // Groups go through getGroupArray, so a group that fails validation surfaces here as an
    // IllegalArgumentException rather than a ValidationException.
    result.setGroupArray(getGroupArray(ip.getGroup()));    
    // The parent block is converted by fromIPSubnet, which in turn follows that subnet's chain of
    // root parent blocks.
    result.setParentBlock(fromIPSubnet(ip.getParentBlock()));    
    return result;    
  }
  /**
   * create IPv6AddressType from ipv6 address
   * @param ip in ipv6 address
   * @return oracle.communications.inventory.xmlbeans.IPv6AddressType
   * @throws ValidationException
   */
  public static oracle.communications.inventory.xmlbeans.IPv6AddressType fromIPv6Address(IPv6AddressType ip) throws ValidationException{
    // Mirrors fromIPv4Address field for field, including the always-present external identity, and
    // produces the XMLBeans IPv6 type.
    if (ip == null) return null;
    oracle.communications.inventory.xmlbeans.IPv6AddressType result = null;
    result = oracle.communications.inventory.xmlbeans.IPv6AddressType.Factory.newInstance();
    result.setId(ip.getId());
    result.setName(ip.getName());
    result.setDescription(ip.getDescription());
    result.setSpecification(fromSpecification(ip.getSpecification()));
    result.setState(fromInventoryState(ip.getState()));
    result.setStartDate(ip.getStartDate());
    result.setEndDate(ip.getEndDate());
    result.setAddress(ip.getAddress());
    result.setDescription(ip.getDescription());
    result.setMacAddress(ip.getMacAddress());
    result.setIpAddressDomainName(ip.getIpAddressDomainName());
    result.setIpAddressManagedBy(fromParty(ip.getIpAddressManagedBy()));
    result.setCreatedUser(ip.getCreatedUser());
    result.setMacAddressType(fromMacAddressType(ip.getMacAddressType()));
  //External Identity
    ExternalIdentityType externalIdentity = ExternalIdentityType.Factory.newInstance();
    // As in the IPv4 converter, the external identity is created and attached first and filled
    // only when the input carries one.
    result.setExternalIdentity(externalIdentity);
    if(ip.getExternalIdentity() != null){      
      result.getExternalIdentity().setExternalManagementDomain(ip.getExternalIdentity().getExternalManagementDomain());
      result.getExternalIdentity().setExternalObjectId(ip.getExternalIdentity().getExternalObjectId());  
      result.getExternalIdentity().setExternalName(ip.getExternalIdentity().getExternalName());   
    }
    result.setToRange(ip.getToRange());
    result.setFromRange(ip.getFromRange());
    result.setNumericAddress(ip.getNumericAddress());
    result.setPropertyArray(fromProperties(ip.getProperty()));
    result.setPartition(ip.getPartition());
    result.setPermissions(ip.getPermissions());
    result.setGroupArray(getGroupArray(ip.getGroup()));    
    result.setParentBlock(fromIPSubnet(ip.getParentBlock()));    
    return result;    
  }
  
  /**
   * fromIPSubnet
   * @return IPSubnetType
   * @throws ValidationException
   */
  public static oracle.communications.inventory.xmlbeans.IPSubnetType fromIPSubnet(IPSubnetType ip) throws ValidationException {    
    // Converts a subnet together with its root parent block chain, managing and owning parties,
    // groups, address range and version enums. Any nested failure aborts the whole subnet.
    if (ip == null) return null;
    oracle.communications.inventory.xmlbeans.IPSubnetType result = oracle.communications.inventory.xmlbeans.IPSubnetType.Factory.newInstance();
    result.setId(ip.getId());
    result.setName(ip.getName());
    result.setDescription(ip.getDescription());
    result.setState(fromInventoryState(ip.getState()));
    // All three flags default to false when the input Boolean is null, and the null checks below
    // avoid unboxing a null. This differs from fromIPAddressSearchCriteria, where an absent
    // isIPNetwork defaults to true.
    boolean isIPNetwork = false;
    boolean isSubnetPartitioned = false;
    boolean allowHostAtSubnetBoundaries = false;
    result.setSpecification(fromSpecification(ip.getSpecification()));
    if(ip.getIsIPNetwork()!=null){
      isIPNetwork = ip.getIsIPNetwork();
    } 
    result.setIsIPNetwork(isIPNetwork);
    if(ip.getIsSubnetPartitioned()!=null){
      isSubnetPartitioned = ip.getIsSubnetPartitioned();
    } 
    result.setIsSubnetPartitioned(isSubnetPartitioned);
    result.setAvailableHostCount(ip.getAvailableHostCount());
    result.setNumericLowerAddress(ip.getNumericLowerAddress());
    result.setNumericUpperAddress(ip.getNumericUpperAddress());
    if(ip.getAllowHostAtSubnetBoundaries() != null){
      allowHostAtSubnetBoundaries = ip.getAllowHostAtSubnetBoundaries();
    }
    result.setAllowHostAtSubnetBoundaries(allowHostAtSubnetBoundaries);
    //external identity
    ExternalIdentityType externalIdentity = ExternalIdentityType.Factory.newInstance();
    result.setExternalIdentity(externalIdentity);
    if(ip.getExternalIdentity() != null){
      result.getExternalIdentity().setExternalManagementDomain(ip.getExternalIdentity().getExternalManagementDomain());
      result.getExternalIdentity().setExternalName(ip.getExternalIdentity().getExternalName());
      result.getExternalIdentity().setExternalObjectId(ip.getExternalIdentity().getExternalObjectId());      
    }  
    result.setPropertyArray(fromProperties(ip.getProperty()));
    result.setIpAddressManagedBy(fromParty(ip.getIpAddressManagedBy()));
    result.setIpSubnetOwnedBy(fromParty(ip.getIpSubnetOwnedBy()));
    result.setGroupArray(getGroupArray(ip.getGroup()));
    // Recursive call: each root parent block is converted with this same method. The recursion
    // ends at the first subnet whose root parent block is null.
    if(ip.getRootParentBlock()!=null){
      result.setRootParentBlock(fromIPSubnet(ip.getRootParentBlock()));
    }    
    result.setPrefix(ip.getPrefix());    
    // The prefix length is set only when present, so a null value never reaches the setter and the
    // field stays unset.
    if(ip.getPrefixLength()!=null){
      result.setPrefixLength(ip.getPrefixLength());
    }
    result.setCreatedUser(ip.getCreatedUser());
    result.setPartition(ip.getPartition());
    result.setOwner(ip.getOwner());
    result.setPermissions(ip.getPermissions());
    result.setIpAddressDomain(ip.getIpAddressDomain());
    // fromRange returns null when both bounds are blank, so an empty range leaves the address
    // range unset.
    result.setAddressRange(fromRange(ip.getAddressRange()));
    result.setIpAddressVersion(fromIPAddressVersion(ip.getIpAddressVersion()));
    // The IPv6 address type goes through its own converter, which rejects types other than global
    // and unique-local unicast, even on a subnet whose version is IPv4.
    result.setIpv6AddressType(fromIPv6AddressType(ip.getIpv6AddressType()));
    
    return result;
  }
  
  /**
   * getGroupArray
   * @param group
   * @return InventoryGroupType[]
   */
  public static InventoryGroupType[] getGroupArray(oracle.communications.inventory.sfws.group.InventoryGroupType[] group){
    // Returns null, not an empty array, when the input is null or has no elements, so the group
    // array on the output is then left unset. A group that fails validation is rethrown as an
    // IllegalArgumentException carrying the ValidationException as its cause. Otherwise the array
    // length always equals the input length.
    InventoryGroupType[] results = null;
    if(group !=null && group.length >=1){
      results = new InventoryGroupType[group.length];
      for(int i=0; i < group.length; i++){
        try {
          results[i] = fromInventoryGroup(group[i]);
        } catch (ValidationException e) {
          throw new IllegalArgumentException(e.getMessage(), e);
        }
      } 
    }
    return results;
  }
  
  /**
   * fromParty
   * @param party
   * @return PartyType
   * @throws ValidationException
   */
  public static PartyType fromParty(oracle.communications.inventory.sfws.party.PartyType party) throws ValidationException {
    // Copies id, name and description and converts the specification and properties. A party has
    // no state or dates here. Null returns null.
    if(party == null)   return null;
    PartyType result =PartyType.Factory.newInstance();
    result.setId(party.getId());
    result.setName(party.getName());
    result.setDescription(party.getDescription());
    // setSpecification
    result.setSpecification(fromSpecification(party.getSpecification()));
    // setPropertyArray
    result.setPropertyArray(fromProperties(party.getProperty()));
    return result;
  }
  
  /**
   * fromRange
   * @param range
   * @return RangeType
   * @throws ValidationException
   */
  public static RangeType fromRange(oracle.communications.inventory.sfws.ipaddress.RangeType range) throws ValidationException {    
    // Returns null for a null range or when both bounds are blank according to Utils.checkBlank.
    // If only one bound is blank, both are still copied as given; for example, a set lower value
    // with a blank upper value yields a range carrying both.
    if((range == null) || (Utils.checkBlank(range.getUpperValue()) && Utils.checkBlank(range.getLowerValue()))){      
      return null;
    }    
    RangeType result =RangeType.Factory.newInstance();
    result.setUpperValue(range.getUpperValue());
    result.setLowerValue(range.getLowerValue());        
    return result;
  }
  
  /**
   * fromActivity
   * @param activity ActivityType
   * @return oracle.communications.inventory.xmlbeans.ActivityType object
   */
  public static oracle.communications.inventory.xmlbeans.ActivityType fromActivity(ActivityType activity) throws ValidationException{
    // Copies name, description, action, dates, assignee, properties and business-interaction id,
    // and converts the specification. No id or state is set. Null returns null.
    if(activity == null) return null;    
    oracle.communications.inventory.xmlbeans.ActivityType result = oracle.communications.inventory.xmlbeans.ActivityType.Factory.newInstance();
    result.setName(activity.getName());
    result.setDescription(activity.getDescription());
    result.setSpecification(fromSpecification(activity.getSpecification())); 
    // Percent complete is set only when present, so a missing value leaves the field unset instead
    // of passing null to the setter.
    if(null != activity.getPercentComplete()){
      result.setPercentComplete(activity.getPercentComplete());
    }
    result.setAction(activity.getAction());
    result.setActivityStartDate(activity.getActivityStartDate());
    result.setActivityEndDate(activity.getActivityEndDate());
    result.setAssignedTo(activity.getAssignedTo());
    result.setPropertyArray(fromProperties(activity.getProperty()));
    result.setBusinessInteractionId(activity.getBusinessInteractionId());    
    return result;    
  }
  
}
