/*
 * Converts inventory API domain objects into the web-service transfer types: specifications,
 * devices, accounts, numbers, addresses, subnets, places, groups, parties, activities and
 * reservations. A caller holding only a Persistent enters through mapEntityToEntityType or
 * toEntityType(Persistent), which checks the runtime type and hands off to a typed toEntityType
 * overload. Each typed overload copies identity and descriptive fields, then delegates shared
 * pieces to helpers: the specification goes through toEntityType(Specification) and toEntityClass,
 * dates go through toCalendar, admin state through toInventoryState, and characteristics through
 * toPropertyType. For ConsumableResource entities it also derives an assignment state from the
 * status string that ConsumerUtils reports. All methods are static and share no mutable state
 * beyond the logger; most return null for null input and throw ValidationException for enum values
 * or specification types they do not recognize.
 */
package oracle.communications.inventory.webservice.mapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.consumer.ConsumerUtils;
import oracle.communications.inventory.api.entity.Activity;
import oracle.communications.inventory.api.entity.ActivitySpecification;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.BusinessInteractionSpec;
import oracle.communications.inventory.api.entity.CustNetAddrSpecification;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.CustomObjectSpecification;
import oracle.communications.inventory.api.entity.DeviceInterfaceSpecification;
import oracle.communications.inventory.api.entity.EquipmentHolderSpecification;
import oracle.communications.inventory.api.entity.EquipmentSpecification;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.IPAddressSpecification;
import oracle.communications.inventory.api.entity.IPAddressVersion;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPSubnetSpecification;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryGroupSpecification;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceAccountSpecification;
import oracle.communications.inventory.api.entity.LogicalDeviceSpecification;
import oracle.communications.inventory.api.entity.MacAddressType;
import oracle.communications.inventory.api.entity.MediaStreamSpecification;
import oracle.communications.inventory.api.entity.NetworkSpecification;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PartySpecification;
import oracle.communications.inventory.api.entity.PhysicalConnectorSpecification;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalDeviceSpecification;
import oracle.communications.inventory.api.entity.PhysicalPortSpecification;
import oracle.communications.inventory.api.entity.PipeSpecification;
import oracle.communications.inventory.api.entity.PlaceSpecification;
import oracle.communications.inventory.api.entity.Range;
import oracle.communications.inventory.api.entity.ServiceSpecification;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.TelephoneNumberSpecification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.sfws.activity.ActivityType;
import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ReservationTypeEnum;
import oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.ipaddress.IPAddressVersionEnum;
import oracle.communications.inventory.sfws.ipaddress.IPSubnetType;
import oracle.communications.inventory.sfws.ipaddress.IPv4AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressTypeEnum;
import oracle.communications.inventory.sfws.ipaddress.MacAddressTypeEnum;
import oracle.communications.inventory.sfws.ipaddress.RangeType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.sfws.party.PartyType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType;
import oracle.communications.inventory.sfws.place.GeographicAddressType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.sfws.place.GeographicSiteType;
import oracle.communications.inventory.sfws.place.PlaceType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.EntityClassEnum;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.Persistent;

public class MappingUtils {
	
	/**
	 * Logger used only by the Persistent dispatcher, to record entities that have no mapping here.
	 */
	private static Log log = LogFactory.getLog(MappingUtils.class);
    /**
     * Maps the entity to a SFWS EntityType object.
     * @param entity - the Persistent object to map.
     * @return  EntityType - the SFWS representation of the entity.
     *
     */
    public static EntityType mapEntityToEntityType(Persistent entity) throws ValidationException {
        // The parameter's static type is Persistent, so this call binds to the runtime-dispatching
        // overload below and not to any of the typed overloads.
        return toEntityType(entity);
    }

    /**
     * Dispatches on the runtime type. Each branch's cast is what makes Java pick the matching
     * typed overload; without it the call would recurse into this method. The tests run in order
     * and the first match wins, so an entity implementing two tested types maps as the earlier
     * one. Entities of any other type, including types that do have overloads here such as
     * PhysicalDevice, Party, GeographicPlace or InventoryGroup, are logged and give null instead
     * of throwing. Callers must therefore check for null.
     */
    public static EntityType toEntityType(Persistent entity) throws ValidationException {
        // A null entity gives null before any type test runs.
        if (entity == null) return null;
        if (entity instanceof TelephoneNumber) {
            return toEntityType((TelephoneNumber) entity);
        } else if (entity instanceof CustomNetworkAddress) {
            return toEntityType((CustomNetworkAddress) entity);
        } else if (entity instanceof CustomObject) {
            return toEntityType((CustomObject) entity);
		} else if (entity instanceof LogicalDevice) {
            return toEntityType((LogicalDevice)entity);
		} else if (entity instanceof LogicalDeviceAccount) {
            return toEntityType((LogicalDeviceAccount)entity);
		} else if (entity instanceof LogicalDeviceAccount) {
            return toEntityType((LogicalDeviceAccount)entity);
		} else if (entity instanceof IPSubnet) {
            return toEntityType((IPSubnet)entity);
		} else if (entity instanceof IPv4Address) {
            return toEntityType((IPv4Address)entity);
		} else if (entity instanceof IPv6Address) {
            return toEntityType((IPv6Address)entity);
		} else if (entity instanceof Activity) {
            return toEntityType((Activity)entity);
		} else {		
            // Nothing is thrown here. The ValidationException objects exist only to be attached to
            // the two log entries, and control falls through to return null.
            log.error("", new ValidationException("no mapping defined for " + entity.getEntityClass()), new Object[0]);
            log.error("ws.noXMLBinding", new ValidationException(), new Object[]{entity.getClass()});
        }
        return null;       
    }

	/**
	 * Builds the specification summary that the entity overloads attach to their results: name,
	 * description, entity class and validity dates. toEntityClass throws for a specification type
	 * it does not know, and that exception propagates out of the whole enclosing entity mapping,
	 * not just this field.
	 */
	public static SpecificationType toEntityType(Specification spec) throws ValidationException {
		if (spec == null) return null;
		
		SpecificationType result = new SpecificationType();
		result.setName(spec.getName());
		result.setDescription(spec.getDescription());
		
		// The entity class is computed from the specification's Java type and, for place
		// specifications, from its declared instance type.
		result.setEntityClass(toEntityClass(spec));	
		
		// A missing validity period leaves both dates unset. A period whose start or end is null
		// leaves that date null, because toCalendar passes null through.
		TimePeriod validFor = spec.getValidFor();
		if (validFor != null) {
			result.setStartDate(toCalendar(validFor.getStartDate()));
			result.setEndDate(toCalendar(validFor.getEndDate()));	
		}

		return result;
	
	}
	
    /**
     * Copies the physical device's identity, serial number, physical address and location, network
     * location code, specification, validity dates, admin state and characteristics. Unlike most
     * overloads here it sets no assignment state.
     */
    public static PhysicalDeviceType toEntityType(PhysicalDevice device) throws ValidationException {
    	if (device == null) return null;
    	
    	PhysicalDeviceType result = new PhysicalDeviceType();
    	result.setId(device.getId());    	
    	result.setName(device.getName());
    	result.setDescription(device.getDescription());    	
    	result.setSerialNumber(device.getSerialNumber());
    	result.setPhysicalAddress(device.getPhysicalAddress());
    	result.setPhysicalLocation(device.getPhysicalLocation());
    	result.setSpecification(toEntityType(device.getSpecification()));
    	result.setNetworkLocation(device.getNetworkLocationCode());
    	    	    	 
    	TimePeriod period = device.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate())); 
    		result.setEndDate(toCalendar(period.getEndDate())); 
    	}
    	
    	// A null admin state stays null. A state outside the known set throws ValidationException
    	// and aborts the device mapping.
    	result.setState(toInventoryState(device.getAdminState())); 
    	result.setProperty(toPropertyType(device));
    	   	
    	return result;
    }
    
    /**
     * Activity dates come from the activity's own start and end dates, not from a validity period,
     * and no id or admin state is set. Percent complete and the assignee are copied unchanged.
     */
    public static ActivityType toEntityType(Activity activity) throws ValidationException {
    	if (activity == null) return null;
    	ActivityType result = new ActivityType();
    	result.setName(activity.getName());
    	result.setDescription(activity.getDescription());
    	// The activity's specification goes through the same specification mapping, so an
    	// unrecognized specification type makes the whole activity fail.
    	result.setSpecification(toEntityType(activity.getSpecification()));
    	result.setPercentComplete(activity.getPercentComplete());
    	result.setActivityStartDate(toCalendar(activity.getActivityStartDate()));
    	result.setActivityEndDate(toCalendar(activity.getActivityEndDate())); 
    	result.setAssignedTo(activity.getAssignedTo());    				
    	result.setProperty(toPropertyType(activity));
    	return result;       	
    }
    
    /**
     * Maps a logical device with the usual identity, specification, validity, state and
     * characteristic fields, plus its network location entity code and device identifier.
     */
    public static LogicalDeviceType toEntityType(LogicalDevice ld) throws ValidationException {
    	if (ld == null) return null;
    	
    	LogicalDeviceType result = new LogicalDeviceType();
    	result.setId(ld.getId());    	
    	result.setName(ld.getName());
    	result.setDescription(ld.getDescription());    	    	
    	result.setSpecification(toEntityType(ld.getSpecification()));
    	    	
    	TimePeriod period = ld.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	    	
		result.setNetworkLocationEntityCode(ld.getNetworkLocationEntityCode());
		result.setDeviceIdentifier(ld.getDeviceIdentifier());
		
		result.setState(toInventoryState(ld.getAdminState()));
		result.setProperty(toPropertyType(ld));
		// Assignment state is filled only when the entity is a ConsumableResource. ConsumerUtils
		// reports the status as display text, which is upper-cased and has spaces replaced by
		// underscores so that it matches an AssignmentState constant name. For example, "Pending
		// Assign" becomes "PENDING_ASSIGN", which toAssignmentState turns into pending_ASSIGN. The
		// same conversion is repeated in each ConsumableResource check below.
		if (ld instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(ld);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	return result;
    }
   
    /**
     * Maps a logical device account with the common entity fields. Its parent device is
     * represented only by name.
     */
    public static LogicalDeviceAccountType toEntityType(LogicalDeviceAccount lda) throws ValidationException {
    	if (lda == null) return null;
    	
    	LogicalDeviceAccountType result = new LogicalDeviceAccountType();
    	result.setId(lda.getId());
    	result.setName(lda.getName());
    	result.setDescription(lda.getDescription());
    	result.setSpecification(toEntityType(lda.getSpecification()));
    	    	
    	TimePeriod period = lda.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	    	
    	result.setState(toInventoryState(lda.getAdminState()));
    	result.setProperty(toPropertyType(lda));
    	    	    	
    	// Only the parent device's name is sent, not a nested LogicalDeviceType. A missing parent
    	// leaves the field unset.
    	if (lda.getLogicalDevice() != null) {
    		result.setLogicalDevice(lda.getLogicalDevice().getName());
    	}
    	
		// The assignment status text must normalize to an AssignmentState constant name, otherwise
		// valueOf fails and the account is not mapped.
		if (lda instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(lda);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	
    	return result;
    }
    
    /**
     * Telephone numbers use the common pattern: identity, specification, validity dates, admin
     * state, characteristics and, for consumable resources, assignment state.
     */
    public static TelephoneNumberType toEntityType(TelephoneNumber tn) throws ValidationException {
    	if (tn == null) return null;
    	
    	TelephoneNumberType result = new TelephoneNumberType();
    	result.setId(tn.getId());
    	result.setName(tn.getName());
    	result.setDescription(tn.getDescription());
    	result.setSpecification(toEntityType(tn.getSpecification()));
    	
    	TimePeriod period = tn.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	
    	result.setState(toInventoryState(tn.getAdminState()));
    	result.setProperty(toPropertyType(tn));
    	
		// Same status-text-to-constant conversion as for logical devices. For example,
		// "Unassigned" becomes "UNASSIGNED" and then unassigned.
		if (tn instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(tn);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	
    	return result;
    }
    
    /**
     * Custom network addresses follow the same common pattern as telephone numbers, with no
     * type-specific fields.
     */
    public static CustomNetworkAddressType toEntityType(CustomNetworkAddress cna) throws ValidationException {
    	if (cna == null) return null;
    	
    	CustomNetworkAddressType result = new CustomNetworkAddressType();
    	result.setId(cna.getId());
    	result.setName(cna.getName());
    	result.setDescription(cna.getDescription());
    	result.setSpecification(toEntityType(cna.getSpecification()));
    	
    	TimePeriod period = cna.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	
    	result.setState(toInventoryState(cna.getAdminState()));
    	result.setProperty(toPropertyType(cna));
    	
		// A status string whose normalized form names no AssignmentState constant stops the
		// mapping at valueOf.
		if (cna instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(cna);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	    	
    	return result;
    }
    
    /**
     * Custom objects follow the same common pattern, again with no type-specific fields.
     */
    public static CustomObjectType toEntityType(CustomObject co) throws ValidationException {
    	if (co == null) return null;
    	
    	CustomObjectType result = new CustomObjectType();
    	result.setId(co.getId());
    	result.setName(co.getName());
    	result.setDescription(co.getDescription());
    	result.setSpecification(toEntityType(co.getSpecification()));
    	
    	TimePeriod period = co.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	
    	result.setState(toInventoryState(co.getAdminState()));
    	result.setProperty(toPropertyType(co));
    	
		if (co instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(co);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	
    	return result;
    }
	
    /**
     * Maps a reservation's number, type, reserved-for value and type, reason, start date and
     * expiry.
     */
    public static ResourceReservationType toEntityType(Reservation reservation) throws ValidationException {
    	if (reservation == null) {
    		return null;
    	}

    	ResourceReservationType result = new ResourceReservationType();
    	result.setReservationNumber(reservation.getReservationNumber());
    	// Both enums are converted by name: the API value's toString text is handed to the SFWS
    	// fromString, so the two enums must use matching spellings.
    	result.setReservationType(ReservationTypeEnum.fromString(reservation.getReservationType().toString()));
    	result.setReservedFor(reservation.getReservedFor());
    	result.setReservedForType(ReservedForTypeEnum.fromString(reservation.getReservedForType().toString())); 
    	result.setReason(reservation.getReason());    	
    	
    	// Unlike toCalendar, these conversions have no null guard, so the reservation is expected
    	// to have a validity period, a start date and an expiry.
    	Date startDate = reservation.getValidFor().getStartDate();
    	// Calendar.getInstance uses the default time zone and locale, and setTime keeps the same
    	// instant. This is the same effect toCalendar gives for non-null dates.
    	Calendar startDateCalendar = Calendar.getInstance();
    	startDateCalendar.setTime(startDate);
    	result.setStartDate(startDateCalendar);
    	
    	Date expiryDate = reservation.getExpiry();
    	Calendar expiryDateCalendar = Calendar.getInstance();
    	expiryDateCalendar.setTime(expiryDate);
    	result.setExpiryDate(expiryDateCalendar);
    	
    	return result;		
	}
	
	/**
	 * Chooses the concrete transfer subtype from the place's runtime type, testing address, then
	 * location, then site. The shared PlaceType fields are then set once on whichever subtype was
	 * created. No admin state or assignment state is mapped for places.
	 */
	public static PlaceType toEntityType(GeographicPlace place) throws ValidationException {
    	if (place == null) return null;

    	PlaceType result = null;
    	if (place instanceof GeographicAddress) {
    		result = new GeographicAddressType();
    	} else if (place instanceof GeographicLocation) {
    		result = new GeographicLocationType();
    	} else if (place instanceof GeographicSite) {
    		result = new GeographicSiteType();
    	}
    	    	    	
    	result.setId(place.getId());
    	result.setName(place.getName());
    	result.setDescription(place.getDescription());
    	result.setSpecification(toEntityType(place.getSpecification()));
    	    	
    	
    	TimePeriod period = place.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	
    	result.setProperty(toPropertyType(place));
    	// Latitude and longitude are copied as the place reports them, with no conversion.
    	result.setLatitude(place.getLatitude());
    	result.setLongitude(place.getLongitude());
    	    	    	
    	return result;
	}	
	
	/**
	 * Maps a group's name, description, specification, characteristics and validity dates, with no
	 * id or admin state. getGroupArray calls this for each group reference held by an IP address.
	 */
	public static InventoryGroupType toEntityType(InventoryGroup group) throws ValidationException {
		if (group == null) return null;

		InventoryGroupType result = new InventoryGroupType();
		result.setName(group.getName());
		result.setDescription(group.getDescription());
		result.setSpecification(toEntityType(group.getSpecification()));
		result.setProperty(toPropertyType(group));
		
		TimePeriod validFor = group.getValidFor();
		if (validFor != null) {
			result.setStartDate(toCalendar(validFor.getStartDate()));
			result.setEndDate(toCalendar(validFor.getEndDate()));
		}
		
		// A group that is also a ConsumableResource gets the same normalized assignment state as
		// the other resource types.
		if (group instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus((ConsumableResource)group);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}

		return result;
	}


    /**
     * Flattens an entity's characteristic set into name/value pairs. The array length equals the
     * set size, and entries follow the set's iteration order. For example, a set holding a speed
     * and a color characteristic yields a two-element array in that iteration order. A null set
     * gives null, leaving the property field unset; an empty set gives a zero-length array. The
     * entity itself must be non-null, because getCharacteristics is called before any check.
     */
    public static PropertyType[] toPropertyType(CharacteristicExtensible entity) {
    	
    	Set<CharValue> chars = entity.getCharacteristics();
		if (chars == null) return null;
    	
    	PropertyType result[] = new PropertyType[chars.size()]; 
    	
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
     * Chooses the entity class from the specification's Java type through an ordered chain of
     * instanceof tests. The first match wins, so a specification implementing two of these types
     * gets the earlier class. A specification matching none of them throws ValidationException
     * naming its class. toEntityType(Specification) filters out null before calling here.
     */
    public static EntityClassEnum toEntityClass(Specification spec) throws ValidationException {
    		
    	if (spec instanceof CustomObjectSpecification)
    		return EntityClassEnum.customObject;
    	else if (spec instanceof InventoryGroupSpecification)
    		return EntityClassEnum.inventoryGroup;
    	else if (spec instanceof DeviceInterfaceSpecification)
    		return EntityClassEnum.deviceInterface;    	
    	else if (spec instanceof EquipmentSpecification)
    		return EntityClassEnum.equipment;
    	else if (spec instanceof EquipmentHolderSpecification)
    		return EntityClassEnum.equipmentHolder;
    	else if (spec instanceof PlaceSpecification) {
    		// For place specifications the kind is decided from the instance type the
    		// specification declares. That instance type is looked up in the SpecManager's
    		// instance-type-to-class map, and isAssignableFrom accepts the mapped class or any of
    		// its subclasses. For example, an instance type mapped to a subclass of GeographicSite
    		// yields geographicSite. A new SpecManager is obtained on every call for a place
    		// specification.
    		SpecManager specMgr = PersistenceHelper.makeSpecManager();
    		Map<String, Class> classMap = specMgr.getInstanceTypeClassMap();
    		@SuppressWarnings("rawtypes")
			Class c = classMap.get(spec.getInstanceType());
			if (GeographicAddress.class.isAssignableFrom(c)) {
				return EntityClassEnum.geographicAddress;
			} else if (GeographicLocation.class.isAssignableFrom(c)) {
				return EntityClassEnum.geographicLocation;
			} else if (GeographicSite.class.isAssignableFrom(c)) {
				return EntityClassEnum.geographicSite;    		
			}
    	}
    	// place specifications of any other instance type continue with the checks below
    	if (spec instanceof InventoryGroupSpecification)
    		return EntityClassEnum.inventoryGroup;
    	else if (spec instanceof LogicalDeviceSpecification)
    		return EntityClassEnum.logicalDevice;
    	else if (spec instanceof LogicalDeviceAccountSpecification)
    		return EntityClassEnum.logicalDeviceAccount;
    	else if (spec instanceof MediaStreamSpecification)
    		return EntityClassEnum.mediaStream;
    	else if (spec instanceof NetworkSpecification)
    		return EntityClassEnum.network;
    	else if (spec instanceof CustNetAddrSpecification)
    		return EntityClassEnum.networkAddress;
    	else if (spec instanceof PartySpecification)
    		return EntityClassEnum.party;
    	else if (spec instanceof PipeSpecification)
    		return EntityClassEnum.pipe;
    	else if (spec instanceof PhysicalConnectorSpecification)
    		return EntityClassEnum.physicalConnector;
    	else if (spec instanceof PhysicalDeviceSpecification)
    		return EntityClassEnum.physicalDevice;
    	else if (spec instanceof PhysicalPortSpecification)
    		return EntityClassEnum.physicalPort;
    	else if (spec instanceof InvRoleSpecification)
    		return EntityClassEnum.role;
    	else if (spec instanceof ServiceSpecification)
    		return EntityClassEnum.service;
    	else if (spec instanceof InventoryConfigurationSpec)
    		return EntityClassEnum.serviceConfigurationVersion;
    	else if (spec instanceof TelephoneNumberSpecification)
    		return EntityClassEnum.telephoneNumber;
    	else if (spec instanceof IPSubnetSpecification)
    		return EntityClassEnum.ipSubnet;
    	else if (spec instanceof IPAddressSpecification)
    		return EntityClassEnum.ipAddress;    		
    	else if (spec instanceof BusinessInteractionSpec)
    		return EntityClassEnum.businessInteraction;
    	else if (spec instanceof ActivitySpecification)
    		return EntityClassEnum.activity;
    	else throw new ValidationException (spec.getClass().toString() + " spec not recognized");    	
    	
    }
    
    /**
     * Converts an admin state by comparing it with each of the seven known constants. Null gives
     * null. Any other value throws ValidationException, whose message names the state's class
     * rather than its value.
     */
    public static InventoryStateEnum toInventoryState(InventoryState state) throws ValidationException {
    	if (state == null) return null;
    	
    	if (state.equals(InventoryState.END_OF_LIFE))
    		return InventoryStateEnum.end_OF_LIFE;
    	else if (state.equals(InventoryState.INSTALLED))
    		return InventoryStateEnum.installed;
    	else if (state.equals(InventoryState.PENDING_INSTALL))
    		return InventoryStateEnum.pending_INSTALL;
    	else if (state.equals(InventoryState.PENDING_REMOVE))
    		return InventoryStateEnum.pending_REMOVE;
    	else if (state.equals(InventoryState.PENDING_UNAVAILABLE))
    		return InventoryStateEnum.pending_UNAVAILABLE;
    	else if (state.equals(InventoryState.PLANNED))
    		return InventoryStateEnum.planned;
    	else if (state.equals(InventoryState.UNAVAILABLE))
    		return InventoryStateEnum.unavailable;
    	else throw new ValidationException (state.getClass().toString() + " enum not recognized");
    }    
    
	/**
	 * Null gives null, so callers can pass optional dates straight through. Each call returns a
	 * new Calendar in the default time zone, holding the same instant as the date, so results are
	 * never shared between fields.
	 */
	public static Calendar toCalendar(Date date){
		if (date == null) return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}
	
    /**
     * Maps a party's name, description, specification, characteristics and, for consumable
     * resources, assignment state. No id, validity dates or admin state are sent.
     */
    public static PartyType toEntityType(Party party) throws ValidationException {
    	if (party == null) return null;
    	
    	PartyType result = new PartyType();
    	result.setName(party.getName());
    	result.setDescription(party.getDescription());    	
    	result.setSpecification(toEntityType(party.getSpecification()));
    	
    	result.setProperty(toPropertyType(party));
    	if (party instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus((ConsumableResource)party);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	
    	return result;
	}    

	/**
	 * Copies only the lower and upper bounds. The subnet mapping uses this for its address range,
	 * and a null range gives null.
	 */
	public static RangeType toEntityType(Range range) throws ValidationException {
		if (range == null) return null;
		
		RangeType result = new RangeType();

		result.setLowerValue(range.getLowerValue());
		result.setUpperValue(range.getUpperValue());
		
		return result;
	}    
	
    /**
     * Besides the common fields, copies the address and its numeric form, MAC address and MAC
     * type, domain name, external identity, ownership and permission fields, managed-by entity,
     * groups and parent block. No specification is set on the result.
     */
    public static IPv4AddressType toEntityType(IPv4Address ip) throws ValidationException {
    	if (ip == null) return null;
    	
    	IPv4AddressType result = new IPv4AddressType();
    	result.setId(ip.getId());
    	result.setName(ip.getName());
    	result.setDescription(ip.getDescription());

    	TimePeriod period = ip.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	
    	result.setState(toInventoryState(ip.getAdminState()));
    	result.setProperty(toPropertyType(ip));   	   	
    	    	
    	result.setAddress(ip.getAddress());
    	result.setMacAddress(ip.getMacAddress());
    	result.setIpAddressDomainName(ip.getIpAddressDomainName());
    	
    	// The external identity wrapper is always created, so the result never has a null external
    	// identity, even when all three external values are null.
    	ExternalIdentityType externalIdentity = new ExternalIdentityType();
    	externalIdentity.setExternalObjectId(ip.getExternalObjectId());
    	externalIdentity.setExternalName(ip.getExternalName());
    	externalIdentity.setExternalManagementDomain(ip.getExternalManagementDomain());
    	result.setExternalIdentity(externalIdentity);
    	
    	result.setCreatedUser(ip.getCreatedUser());
    	result.setPartition(ip.getPartition());
    	result.setOwner(ip.getOwner());
    	result.setPermissions(ip.getPermissions());    	

    	result.setNumericAddress(ip.getNumericAddress());
    	// A null MAC type stays null. An unrecognized one throws and aborts the whole address
    	// mapping.
    	result.setMacAddressType(toMacAddressType(ip.getMacAddressType()));
    	
    	// The managed-by entity and the parent block are each mapped by whichever toEntityType
    	// overload their declared getter types select.
    	result.setIpAddressManagedBy(toEntityType(ip.getIpAddressManagedBy()));
    	// Groups that fail to map are skipped rather than propagated, so one bad group does not
    	// fail the address.
    	result.setGroup(getGroupArray(ip.getGroups()));
    	result.setParentBlock(toEntityType(ip.getParentBlock()));
		
		if (ip instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(ip);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	
    	return result;
	}    
    
    /**
     * Produces the same field set as the IPv4 mapping, written into the IPv6 transfer type.
     */
    public static IPv6AddressType toEntityType(IPv6Address ip) throws ValidationException {
    	if (ip == null) return null;
    	
    	IPv6AddressType result = new IPv6AddressType();
    	result.setId(ip.getId());
    	result.setName(ip.getName());
    	result.setDescription(ip.getDescription());

    	TimePeriod period = ip.getValidFor();
    	if (period != null) {
    		result.setStartDate(toCalendar(period.getStartDate()));
    		result.setEndDate(toCalendar(period.getEndDate()));
    	}
    	
    	result.setState(toInventoryState(ip.getAdminState()));
    	result.setProperty(toPropertyType(ip));   	   	
    	    	
    	result.setAddress(ip.getAddress());
    	result.setMacAddress(ip.getMacAddress());
    	result.setIpAddressDomainName(ip.getIpAddressDomainName());
    	
    	ExternalIdentityType externalIdentity = new ExternalIdentityType();
    	externalIdentity.setExternalObjectId(ip.getExternalObjectId());
    	externalIdentity.setExternalName(ip.getExternalName());
    	externalIdentity.setExternalManagementDomain(ip.getExternalManagementDomain());
    	result.setExternalIdentity(externalIdentity);
    	
    	result.setCreatedUser(ip.getCreatedUser());
    	result.setPartition(ip.getPartition());
    	result.setOwner(ip.getOwner());
    	result.setPermissions(ip.getPermissions());    	
    
    	result.setNumericAddress(ip.getNumericAddress());
    	// The MAC type conversion is shared with IPv4. An unknown value throws ValidationException
    	// and the IPv6 address is not mapped.
    	result.setMacAddressType(toMacAddressType(ip.getMacAddressType()));
    	
    	result.setIpAddressManagedBy(toEntityType(ip.getIpAddressManagedBy()));
    	result.setGroup(getGroupArray(ip.getGroups()));
    	result.setParentBlock(toEntityType(ip.getParentBlock()));
		
		if (ip instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(ip);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}
    	
    	return result;
    }    	

	/**
	 * Converts the group references into an array of group types.
	 * Groups that fail to map are skipped.
	 */
	private static InventoryGroupType[] getGroupArray(Set<InvGroupRef> set) {		
		// A null set gives null rather than an empty array. An empty set gives a zero-length
		// array.
		if (set == null) {
			return null;
		}
		
		List<InventoryGroupType> results = new ArrayList<InventoryGroupType>();
		InvGroupRef ref = null;
		
		  // The iterator is raw, so each element needs the explicit cast to InvGroupRef.
		  Iterator iter = set.iterator();
		  while (iter.hasNext()) {
			  ref = (InvGroupRef)iter.next();
			  
				try {
					// A reference whose group is null maps to null, and that null is added as it
					// is, so the array can contain null entries.
					results.add(toEntityType(ref.getInvGroup()));
				} catch (ValidationException e) {
					// The stack trace goes to standard error, not to the class logger, and the
					// group is left out of the result.
					e.printStackTrace();
				}
	
		  }

		// The array is sized to the number of groups actually added. For example, three references
		// with one failing mapping give a two-element array.
		return results.toArray(new InventoryGroupType[results.size()]);
	}


	/**
	 * Maps a subnet's identity, external identity, characteristics, network flags, host count,
	 * numeric bounds, prefix, ownership and permission fields, admin state, address range,
	 * version, IPv6 address type, managed-by and owned-by entities. No specification or validity
	 * dates are set.
	 */
	public static IPSubnetType toEntityType(IPSubnet ip) throws ValidationException {
    	if (ip == null) return null;
    	
    	IPSubnetType result = new IPSubnetType();
    	result.setId(ip.getId());
    	result.setName(ip.getName());  
    	result.setDescription(ip.getDescription());
    	  	    	
    	// As with addresses, the external identity wrapper is always present in the result.
    	ExternalIdentityType externalIdentity = new ExternalIdentityType();
    	externalIdentity.setExternalObjectId(ip.getExternalObjectId());
    	externalIdentity.setExternalName(ip.getExternalName());
    	externalIdentity.setExternalManagementDomain(ip.getExternalManagementDomain());
    	result.setExternalIdentity(externalIdentity);
    	
    	result.setProperty(toPropertyType(ip));

    	result.setIsIPNetwork(ip.getIsIPNetwork());
    	result.setIsSubnetPartitioned(ip.getIsSubnetPartitioned());
    	result.setAvailableHostCount(ip.getAvailableHostCount());
    	result.setNumericLowerAddress(ip.getNumericLowerAddress());
    	result.setNumericUpperAddress(ip.getNumericUpperAddress());
    	result.setAllowHostAtSubnetBoundaries(ip.getAllowHostAtSubnetBoundaries());
    	result.setPrefix(ip.getPrefix());

    	result.setCreatedUser(ip.getCreatedUser());
    	result.setPartition(ip.getPartition());
    	result.setOwner(ip.getOwner());
    	result.setPermissions(ip.getPermissions());

       	result.setState(toInventoryState(ip.getAdminState()));

       	result.setAddressRange(toEntityType(ip.getAddressRange()));
       	// An unknown address version or IPv6 address type throws ValidationException and the
       	// subnet is not mapped. Null values stay null.
       	result.setIpAddressVersion(toAddressVersion(ip.getAddressVersion()));
       	result.setIpv6AddressType(toIPv6AddressType(ip.getIpv6AddressType()));
       	result.setIpAddressManagedBy(toEntityType(ip.getIpSubnetManagedBy()));
       	result.setIpSubnetOwnedBy(toEntityType(ip.getIpSubnetOwnedBy()));
		
		if (ip instanceof ConsumableResource) {
			String status = ConsumerUtils.getResourceAssignmentStatus(ip);
			result.setAssignmentState(toAssignmentState(
					AssignmentState.valueOf(status.toUpperCase().replace(" ", "_"))));
		}

    	return result;
	}    

	/**
	 * Converts a MAC address type by equality against five known constants. Null gives null; any
	 * other value throws ValidationException naming the value's class.
	 */
	public static MacAddressTypeEnum toMacAddressType(MacAddressType macAddressType) throws ValidationException {
    	if (macAddressType == null) return null;
		
		if (macAddressType.equals(MacAddressType.ATM)) {
			return MacAddressTypeEnum.atm;
		} else if (macAddressType.equals(MacAddressType.BLUETOOTH)) {
			return MacAddressTypeEnum.bluetooth;
		} else if (macAddressType.equals(MacAddressType.ETHERNET)) {
			return MacAddressTypeEnum.ethernet;
		} else if (macAddressType.equals(MacAddressType.FIBRE_CHANNEL)) {
			return MacAddressTypeEnum.fibre_CHANNEL;
		} else if (macAddressType.equals(MacAddressType.MAC_TYPE_80211)) {
			return MacAddressTypeEnum.mac_TYPE_80211;
		} else throw new ValidationException (macAddressType.getClass().toString() + " enum not recognized");
	}
 
    /**
     * The API type is written fully qualified because the SFWS IPv6AddressType class is already
     * imported under the same simple name. Only the global unicast and unique local unicast values
     * map; any other non-null value throws.
     */
    public static IPv6AddressTypeEnum toIPv6AddressType(oracle.communications.inventory.api.entity.IPv6AddressType addressType) throws ValidationException {
    	if (addressType == null) return null;
    	
    	if (addressType.equals(oracle.communications.inventory.api.entity.IPv6AddressType.GLOBAL_UNICAST))
    		return IPv6AddressTypeEnum.global_UNICAST;
    	else if (addressType.equals(oracle.communications.inventory.api.entity.IPv6AddressType.UNIQUE_LOCAL_UNICAST))
    		return IPv6AddressTypeEnum.unique_LOCAL_UNICAST;   	
    	else throw new ValidationException (addressType.getClass().toString() + " enum not recognized");
    }
    
    /**
     * Converts the IP version. Null gives null, IPV4 and IPV6 map to their SFWS values, and
     * anything else throws ValidationException.
     */
    public static IPAddressVersionEnum toAddressVersion(IPAddressVersion addressVersion) throws ValidationException {
    	if (addressVersion == null) return null;
		
		if (addressVersion.equals(IPAddressVersion.IPV4)) {
			return IPAddressVersionEnum.ipv4;
		} else if (addressVersion.equals(IPAddressVersion.IPV6)) {
			return IPAddressVersionEnum.ipv6;
		} else throw new ValidationException (addressVersion.getClass().toString() + " enum not recognized");
	}
  
    /**
     * Thin delegate that exposes the ConsumerUtils status text. The overloads above call
     * ConsumerUtils directly rather than through this method.
     */
    public static String getResourceAssignmentStatus(ConsumableResource consumableResource) {
    	return ConsumerUtils.getResourceAssignmentStatus(consumableResource);
    }
    
	/**
	 * Maps the seven known assignment states by equality. There is no null check, because every
	 * caller here passes the result of AssignmentState.valueOf. An unmatched state throws
	 * ValidationException, and its message includes the state's own text.
	 */
	public static AssignmentStateEnum toAssignmentState(AssignmentState state) throws ValidationException {  
		if (state.equals(AssignmentState.ASSIGNED))
			return AssignmentStateEnum.assigned;
		else if (state.equals(AssignmentState.DISCONNECTED))
			return AssignmentStateEnum.disconnected;
		else if (state.equals(AssignmentState.PENDING_ASSIGN))
			return AssignmentStateEnum.pending_ASSIGN;
		else if (state.equals(AssignmentState.PENDING_UNASSIGN))
			return AssignmentStateEnum.pending_UNASSIGN;
		else if (state.equals(AssignmentState.PORTED))
			return AssignmentStateEnum.ported;  
		else if (state.equals(AssignmentState.TRANSITIONAL))
			return AssignmentStateEnum.transitional;
		else if (state.equals(AssignmentState.UNASSIGNED))
			return AssignmentStateEnum.unassigned;
		else throw new ValidationException (state.toString() + " assignment state not recognized");
	}    
	

}
