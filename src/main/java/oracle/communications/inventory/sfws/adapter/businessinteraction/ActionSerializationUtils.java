/*
 * Converts request data between two parallel object models: plain classes in the sfws packages and
 * generated XMLBeans classes in the xmlbeans package. The public fromBusinessInteractionBody and
 * the from* chain under it turn sfws objects into XMLBeans; toInteractionBody and the to* chain
 * turn XMLBeans back into sfws objects. Each entity converter copies its scalar fields and passes
 * nested parts (specification, state, properties, roles, external identity, configurations) to
 * shared helpers. fromAny and toAny pick a converter by runtime class for untyped values. Enum
 * translators compare value by value, and any value they do not handle is logged and raised as a
 * ValidationException. Shared state is limited to the static logger and the includeEntity flag,
 * which is read once at class load and decides whether assignments and references carry their
 * entity.
 */
package oracle.communications.inventory.sfws.adapter.businessinteraction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.config.SystemConfig;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.businessinteraction.ParameterType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.mediastream.MediaStreamType;
import oracle.communications.inventory.sfws.network.NetworkType;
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
import oracle.communications.inventory.sfws.propertylocation.PropertyLocationType;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.sfws.structure.StructuredType;
import oracle.communications.inventory.xmlbeans.AssignmentStateEnum;
import oracle.communications.inventory.xmlbeans.BusinessInteractionActionEnum;
import oracle.communications.inventory.xmlbeans.BusinessInteractionBodyType;
import oracle.communications.inventory.xmlbeans.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.xmlbeans.BusinessInteractionStateEnum;
import oracle.communications.inventory.xmlbeans.ConfigurationActionEnum;
import oracle.communications.inventory.xmlbeans.ConfigurationItemPropertyType;
import oracle.communications.inventory.xmlbeans.ConfigurationStateEnum;
import oracle.communications.inventory.xmlbeans.ConfigurationType;
import oracle.communications.inventory.xmlbeans.EntityActionEnum;
import oracle.communications.inventory.xmlbeans.EntityAssignmentType;
import oracle.communications.inventory.xmlbeans.EntityClassEnum;
import oracle.communications.inventory.xmlbeans.EntityReferenceType;
import oracle.communications.inventory.xmlbeans.ExternalArrangementTypeEnum;
import oracle.communications.inventory.xmlbeans.ExternalIdentityType;
import oracle.communications.inventory.xmlbeans.InventoryStateEnum;
import oracle.communications.inventory.xmlbeans.PropertyAddressType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.ReferenceStateEnum;
import oracle.communications.inventory.xmlbeans.ReservationTypeEnum;
import oracle.communications.inventory.xmlbeans.ReservedForTypeEnum;
import oracle.communications.inventory.xmlbeans.RoleType;
import oracle.communications.inventory.xmlbeans.ServiceConfigurationType;
import oracle.communications.inventory.xmlbeans.ServiceStateEnum;
import oracle.communications.inventory.xmlbeans.SpecificationType;

import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlString;

/**
 * This class provides utility methods to convert action requests into xml
 * bean versions and xml bean versions back into action request data.
 */
public class ActionSerializationUtils {

	/**
	 * Public error labels for callers; the converters below build their own exception messages
	 * instead of using these strings.
	 */
	public static final String XML_PARSE_ERROR = "xml parsing error";	
	public static final String XML_DESERIALIZATION_ERROR = "xml deserialization error";
	public static final String XML_SERIALIZATION_ERROR = "xml serialization error";
	public static final String XML_TYPE_ERROR = "xml type error";	
	/**
	 * Read once during class initialization from the ws.includeEntityFromAssignment system
	 * property, defaulting to false. Because the field is static final, changing the property
	 * after the class has loaded has no effect. When it is false, outbound assignments and
	 * references carry only their state and no entity payload.
	 */
	public static final boolean includeEntity = SystemConfig.getInstance().getBooleanProperty(
			"ws.includeEntityFromAssignment", false);

	/**
	 * One static logger serves every method; each rejection logs a message key and the offending
	 * value before the ValidationException is thrown.
	 */
	private static Log log = LogFactory.getLog(ActionSerializationUtils.class);
	
	/**
	 * Outbound entry point for a request body; returns null for a null body. Each sfws item
	 * becomes one new XMLBeans item in the same order, with its external identity, action,
	 * service, connectivity, an optional service entity and its parameters converted by the
	 * helpers below. Any helper that meets an unknown enum value or entity type throws, and the
	 * whole conversion stops.
	 */
	public static BusinessInteractionBodyType fromBusinessInteractionBody(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionBodyType body) throws ValidationException {
		if(body == null) {
			return null;
		}
		BusinessInteractionBodyType result = BusinessInteractionBodyType.Factory.newInstance();
		
		// The item array is iterated directly, so a body must carry an item array; an empty array
		// yields a body with no items.
		BusinessInteractionItemType[] ipts = body.getItem();
		for(BusinessInteractionItemType item : ipts) {
			// addNewItem appends the child to the result before it is filled, so items keep their
			// input order.
			oracle.communications.inventory.xmlbeans.BusinessInteractionItemType ipt = result.addNewItem();
			// External identity is optional and is only converted when present.
			if(item.getExternalIdentity() != null) {
				ipt.setExternalIdentity(fromExternalIdentity(item.getExternalIdentity()));
			}
			// A null action stays null; an action the translator does not know raises
			// ValidationException.
			ipt.setAction(fromBusinessInteractionItemActionEnum(item.getAction()));
			// fromService and fromConnectivity each return null when the item has no such value.
			ipt.setService(fromService(item.getService()));
			ipt.setConnectivity(fromConnectivity(item.getConnectivity()));
			// Only a ServiceType entity is carried over; an entity of any other kind is left out
			// without error, unlike fromAny, which rejects unknown types.
			if(item.getEntity() instanceof ServiceType) {
				ipt.setEntity(fromService((ServiceType)item.getEntity()));
			}
			// Parameters are optional; each becomes a name plus a typed XML value chosen by
			// fromAny, so a Long value of 5 becomes an XmlLong holding 5.
			if(item.getParameter() != null) {
				ParameterType[] params = item.getParameter();
				for(ParameterType param : params) {
					oracle.communications.inventory.xmlbeans.ParameterType pt = ipt.addNewParameter();
					pt.setName(param.getName());
					pt.setValue(fromAny(param.getValue()));
				}
			}			
		}
		return result;
	}

	/**
	 * Translates the entity class enumeration.
	 * @param ec The enumeration that will be translated
	 * @return The xml-beans enumeration
	 */
	public static EntityClassEnum.Enum fromEntityClass(oracle.communications.inventory.sfws.specification.EntityClassEnum ec) throws ValidationException {
		// A missing entity class stays missing rather than being rejected.
		if(ec == null) {
			return null;
		}

		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.businessInteraction)) {
			return EntityClassEnum.BUSINESS_INTERACTION;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.customObject)) {
			return EntityClassEnum.CUSTOM_OBJECT;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.deviceInterface)) {
			return EntityClassEnum.DEVICE_INTERFACE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.equipment)) {
			return EntityClassEnum.EQUIPMENT;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.equipmentHolder)) {
			return EntityClassEnum.EQUIPMENT_HOLDER;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicAddress)) {
			return EntityClassEnum.GEOGRAPHIC_ADDRESS;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicLocation)) {
			return EntityClassEnum.GEOGRAPHIC_LOCATION;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicPlace)) {
			return EntityClassEnum.GEOGRAPHIC_PLACE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicSite)) {
			return EntityClassEnum.GEOGRAPHIC_SITE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.inventoryGroup)) {
			return EntityClassEnum.INVENTORY_GROUP;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.logicalDevice)) {
			return EntityClassEnum.LOGICAL_DEVICE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.logicalDeviceAccount)) {
			return EntityClassEnum.LOGICAL_DEVICE_ACCOUNT;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.mediaStream)) {
			return EntityClassEnum.MEDIA_STREAM;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.network)) {
			return EntityClassEnum.NETWORK;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.networkAddress)) {
			return EntityClassEnum.NETWORK_ADDRESS;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.party)) {
			return EntityClassEnum.PARTY;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalConnector)) {
			return EntityClassEnum.PHYSICAL_CONNECTOR;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalDevice)) {
			return EntityClassEnum.PHYSICAL_DEVICE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalPort)) {
			return EntityClassEnum.PHYSICAL_PORT;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.pipe)) {
			return EntityClassEnum.PIPE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.product)) {
			return EntityClassEnum.PRODUCT;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.role)) {
			return EntityClassEnum.ROLE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.service)) {
			return EntityClassEnum.SERVICE;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.serviceConfigurationVersion)) {
			return EntityClassEnum.SERVICE_CONFIGURATION_VERSION;
		}
		if(ec.equals(oracle.communications.inventory.sfws.specification.EntityClassEnum.telephoneNumber)) {
			return EntityClassEnum.TELEPHONE_NUMBER;
		}
		// No constant matched: the value is logged under ws.enumNotRecognized and rejected, so a
		// newly added sfws constant needs its own branch here.
		log.error("ws.enumNotRecognized", new Object[]{ec.toString()});
		throw new ValidationException(ec.toString()+" enum not recognized");
	}

	/**
	 * Retrieves the any type as a xml-beans object
	 * @return XmlObject value of the any type
	 * @throws ValidationException 
	 */
	private static XmlObject fromAny(Object entity) throws ValidationException {
		// A null value passes through as null, so optional parameter values and reservation
		// resources stay absent.
		if(entity == null) {
			return null;
		}
		// Simple values are tested first; for example, the String "abc" becomes an XmlString whose
		// string value is "abc".
		if(entity instanceof String) {
			XmlString v = XmlString.Factory.newInstance();
			v.setStringValue((String)entity);
			return v;
		}
		// Long and Integer are unrelated classes, so each boxed number maps to exactly one branch:
		// a Long to XmlLong, an Integer to XmlInt.
		if(entity instanceof Long) {
			XmlLong v = XmlLong.Factory.newInstance();
			v.setLongValue((Long)entity);
			return v;
		}
		if(entity instanceof Integer) {
			XmlInt v = XmlInt.Factory.newInstance();
			v.setIntValue((Integer)entity);
			return v;
		}
		if(entity instanceof Boolean) {
			XmlBoolean v = XmlBoolean.Factory.newInstance();
			v.setBooleanValue((Boolean)entity);
			return v;
		}
		// A java.util.Date becomes an XmlDateTime through setDateValue.
		if(entity instanceof Date) {
			XmlDateTime v = XmlDateTime.Factory.newInstance();
			v.setDateValue((Date)entity);
			return v;
		}
		// From here on, sfws entity types go to their typed converters, each of which returns the
		// matching XMLBeans type.
		if(entity instanceof BusinessInteractionType) {
			return fromBusinessInteraction((BusinessInteractionType)entity);
		}
		if(entity instanceof CustomObjectType) {
			return fromCustomObject((CustomObjectType)entity);
		}
		if(entity instanceof DeviceInterfaceType) {
			return fromDeviceInterface((DeviceInterfaceType)entity);
		}
		if(entity instanceof EquipmentType) {
			return fromEquipment((EquipmentType)entity);
		}
		if(entity instanceof EquipmentHolderType) {
			return fromEquipmentHolder((EquipmentHolderType)entity);
		}
		if(entity instanceof InventoryGroupType) {
			return fromInventoryGroup((InventoryGroupType)entity);
		}
		if(entity instanceof LogicalDeviceType) {
			return fromLogicalDevice((LogicalDeviceType)entity);
		}
		if(entity instanceof LogicalDeviceAccountType) {
			return fromLogicalDeviceAccount((LogicalDeviceAccountType)entity);
		}
		if(entity instanceof NetworkType) {
			return fromNetwork((NetworkType)entity);
		}
		if(entity instanceof NetworkAddressType) {
			return fromNetworkAddress((NetworkAddressType)entity);
		}
		if(entity instanceof PartyType) {
			return fromParty((PartyType)entity);
		}
		if(entity instanceof PhysicalConnectorType) {
			return fromPhysicalConnector((PhysicalConnectorType)entity);
		}
		if(entity instanceof PhysicalDeviceType) {
			return fromPhysicalDevice((PhysicalDeviceType)entity);
		}
		if(entity instanceof MediaStreamType) {
			return fromMediaStream((MediaStreamType)entity);
		}
		if(entity instanceof PhysicalPortType) {
			return fromPhysicalPort((PhysicalPortType)entity);
		}
		if(entity instanceof ConnectivityType) {
			return fromConnectivity((ConnectivityType)entity);
		}
		// Any PlaceType goes to fromPlace, which picks the concrete XMLBeans subtype and rejects a
		// generic place.
		if(entity instanceof PlaceType) {
			return fromPlace((PlaceType)entity);
		}
		if(entity instanceof ServiceType) {
			return fromService((ServiceType)entity);
		}
		if(entity instanceof TelephoneNumberType) {
			return fromTelephoneNumber((TelephoneNumberType)entity);
		}
		// A reservation's own resource goes back through fromAny, so a reservation can wrap any
		// value this method accepts.
		if(entity instanceof ResourceReservationType) {
			return fromReservation((ResourceReservationType)entity);
		}
		// Structured values are converted recursively, child structures included.
		if(entity instanceof StructuredType) {
			return fromStructure((StructuredType)entity);
		}
		// Any class without a branch above is logged by class name and rejected.
		log.error("ws.entityNotRecognized", new Object[]{entity.getClass().getName()});
		throw new ValidationException(entity.getClass().getName()+" entity not recognized");		
	}

	/**
	 * Translates a BusinessInteractionType
	 * @param bi The object to translate
	 * @return The result
	 * @throws ValidationException 
	 */
	public static oracle.communications.inventory.xmlbeans.BusinessInteractionType fromBusinessInteraction(BusinessInteractionType bi) throws ValidationException {
		if(bi == null) {
			return null;
		}

		// A new empty XMLBeans interaction is the starting point.
		oracle.communications.inventory.xmlbeans.BusinessInteractionType result = oracle.communications.inventory.xmlbeans.BusinessInteractionType.Factory.newInstance();
		// The header element is always added, so the result has a header even when the source has
		// none; in that case it stays empty.
		result.addNewHeader();
		// Header fields are copied only when the source header exists.
		if(bi.getHeader() != null) {
			if(bi.getHeader().getExternalIdentity() != null) {
				// External identity is optional and only set when present.
				result.getHeader().setExternalIdentity(fromExternalIdentity(bi.getHeader().getExternalIdentity()));
			}
			result.getHeader().setId(bi.getHeader().getId());
			result.getHeader().setName(bi.getHeader().getName());
			// Action and state go through their enum translators, which return null for null and
			// throw for values they do not handle.
			result.getHeader().setAction(fromBusinessInteractionActionEnum(bi.getHeader().getAction()));
			result.getHeader().setDescription(bi.getHeader().getDescription());
			result.getHeader().setSpecification(fromSpecification(bi.getHeader().getSpecification()));
			result.getHeader().setState(fromBusinessInteractionStateEnum(bi.getHeader().getState()));
			// fromProperties never returns null; a header without properties gets an empty
			// property array.
			result.getHeader().setPropertyArray(fromProperties(bi.getHeader().getProperty()));
			result.getHeader().setEffectiveDate(bi.getHeader().getEffectiveDate());
			result.getHeader().setWorkflowTemplate(bi.getHeader().getWorkflowTemplate());
		}
		return result;
	}

	/**
	 * Translates the entity action enumeration.
	 * @param entityActionEnum The enumeration that will be translated
	 * @return The xml-beans enumeration
	 */
	private static EntityActionEnum.Enum fromEntityActionEnum(oracle.communications.inventory.sfws.entity.EntityActionEnum entityActionEnum) throws ValidationException {	
		// A missing action stays missing.
		if(entityActionEnum == null) {
			return null;
		}
		if(entityActionEnum.equals(oracle.communications.inventory.sfws.entity.EntityActionEnum.add)) {
			return EntityActionEnum.ADD;
		} else if(entityActionEnum.equals(oracle.communications.inventory.sfws.entity.EntityActionEnum.delete)) {
			return EntityActionEnum.DELETE;
		} else if(entityActionEnum.equals(oracle.communications.inventory.sfws.entity.EntityActionEnum.update)) {
			return EntityActionEnum.UPDATE;
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{entityActionEnum.toString()});
			throw new ValidationException(entityActionEnum.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates the business interaction action enumeration.
	 * @param actionEnum The enumeration that will be translated
	 * @return The xml-beans enumeration
	 */
	private static BusinessInteractionActionEnum.Enum fromBusinessInteractionActionEnum(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum actionEnum) throws ValidationException {
		// A null action yields null so the header action stays unset.
		if(actionEnum == null) {
			return null;
		}

		if(actionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.approve)) {
			return BusinessInteractionActionEnum.APPROVE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.cancel)) {
			return BusinessInteractionActionEnum.CANCEL;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.change)) {
			return BusinessInteractionActionEnum.CHANGE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.complete)) {
			return BusinessInteractionActionEnum.COMPLETE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.create)) {
			return BusinessInteractionActionEnum.CREATE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum.issue)) {
			return BusinessInteractionActionEnum.ISSUE;
		} else {
			// Any value without a branch is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{actionEnum.toString()});
			throw new ValidationException(actionEnum.toString() + " enum not recognized");			
		}
	}

	/**
	 * Translates the external arrangement type enumeration.
	 * @param arrangementEnum The enumeration that will be translated
	 * @return The xml-beans enumeration
	 */
	private static ExternalArrangementTypeEnum.Enum fromExternalArrangementType(oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum arrangementEnum) throws ValidationException {
		// A null arrangement yields null.
		if(arrangementEnum == null) {
			return null;
		}

		if(arrangementEnum.equals(oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.leased_IN)) {
			return ExternalArrangementTypeEnum.LEASED_IN;
		} else if(arrangementEnum.equals(oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.leased_OUT)) {
			return ExternalArrangementTypeEnum.LEASED_OUT;
		} else if(arrangementEnum.equals(oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.federated)) {
			return ExternalArrangementTypeEnum.FEDERATED;
		} else if(arrangementEnum.equals(oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.shared)) {
			return ExternalArrangementTypeEnum.SHARED;
		} else {
			// Any other arrangement is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{arrangementEnum.toString()});
			throw new ValidationException(arrangementEnum.toString() + " enum not recognized");
		}		
	}

	/**
	 * Converts the external identity to xml beans.
	 * @param externalIdentity The external identity
	 * @return The converted object
	 */
	private static ExternalIdentityType fromExternalIdentity(oracle.communications.inventory.sfws.entity.ExternalIdentityType externalIdentity) throws ValidationException {
		// Null in gives null out, which lets callers pass an absent identity straight through.
		if(externalIdentity == null) {
			return null;
		}

		ExternalIdentityType result = ExternalIdentityType.Factory.newInstance();
		result.setExternalObjectId(externalIdentity.getExternalObjectId());
		result.setExternalName(externalIdentity.getExternalName());
		result.setExternalManagementDomain(externalIdentity.getExternalManagementDomain());
		// An unknown arrangement value makes the whole identity conversion throw.
		result.setExternalArrangement(fromExternalArrangementType(externalIdentity.getExternalArrangement()));		
		return result;
	}

	/**
	 * Translates a CustomObjectType
	 * @param object The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.CustomObjectType fromCustomObject(CustomObjectType object) throws ValidationException {
		if(object == null) {
			return null;
		}

		// Each entity converter starts from a fresh XMLBeans instance made by its generated
		// Factory.
		oracle.communications.inventory.xmlbeans.CustomObjectType result = oracle.communications.inventory.xmlbeans.CustomObjectType.Factory.newInstance();
		result.setId(object.getId());
		result.setName(object.getName());
		result.setDescription(object.getDescription());
		result.setSpecification(fromSpecification(object.getSpecification()));
		// fromInventoryState accepts only the seven inventory states and throws on anything else.
		result.setState(fromInventoryState(object.getState()));
		result.setStartDate(object.getStartDate());
		result.setEndDate(object.getEndDate());
		// Properties always end up as an array, empty when the source has none.
		result.setPropertyArray(fromProperties(object.getProperty()));
		return result;
	}

	/**
	 * Translates a DeviceInterfaceType
	 * @param iface The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.DeviceInterfaceType fromDeviceInterface(DeviceInterfaceType iface) throws ValidationException {
		if(iface == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.DeviceInterfaceType result = oracle.communications.inventory.xmlbeans.DeviceInterfaceType.Factory.newInstance();
		result.setId(iface.getId());
		result.setName(iface.getName());
		result.setDescription(iface.getDescription());
		result.setSpecification(fromSpecification(iface.getSpecification()));
		result.setState(fromInventoryState(iface.getState()));
		result.setStartDate(iface.getStartDate());
		result.setEndDate(iface.getEndDate());
		result.setPropertyArray(fromProperties(iface.getProperty()));
		// The logical device value is copied as is, with no conversion step.
		result.setLogicalDevice(iface.getLogicalDevice());
		return result;
	}

	/**
	 * Translates a EquipmentType
	 * @param equipment The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.EquipmentType fromEquipment(EquipmentType equipment) throws ValidationException {
		if(equipment == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.EquipmentType result = oracle.communications.inventory.xmlbeans.EquipmentType.Factory.newInstance();
		result.setId(equipment.getId());
		result.setName(equipment.getName());
		result.setDescription(equipment.getDescription());
		result.setSerialNumber(equipment.getSerialNumber());
		result.setSpecification(fromSpecification(equipment.getSpecification()));
		// The physical device value is copied without conversion.
		result.setPhysicalDevice(equipment.getPhysicalDevice());
		result.setState(fromInventoryState(equipment.getState()));
		result.setStartDate(equipment.getStartDate());
		result.setEndDate(equipment.getEndDate());
		result.setPropertyArray(fromProperties(equipment.getProperty()));
		return result;
	}

	/**
	 * Translates a EquipmentHolderType
	 * @param holder The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.EquipmentHolderType fromEquipmentHolder(EquipmentHolderType holder) throws ValidationException {
		if(holder == null) {
			return null;
		}

		// No extra holder-specific fields are copied here.
		oracle.communications.inventory.xmlbeans.EquipmentHolderType result = oracle.communications.inventory.xmlbeans.EquipmentHolderType.Factory.newInstance();
		result.setId(holder.getId());
		result.setName(holder.getName());
		result.setDescription(holder.getDescription());
		result.setSpecification(fromSpecification(holder.getSpecification()));
		result.setState(fromInventoryState(holder.getState()));
		result.setStartDate(holder.getStartDate());
		result.setEndDate(holder.getEndDate());
		result.setPropertyArray(fromProperties(holder.getProperty()));
		return result;
	}

	/**
	 * Translates a InventoryGroupType
	 * @param group The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.InventoryGroupType fromInventoryGroup(InventoryGroupType group) throws ValidationException {
		if(group == null) {
			return null;
		}

		// No id, state or dates are read from the group.
		oracle.communications.inventory.xmlbeans.InventoryGroupType result = oracle.communications.inventory.xmlbeans.InventoryGroupType.Factory.newInstance();
		result.setName(group.getName());
		result.setDescription(group.getDescription());
		result.setSpecification(fromSpecification(group.getSpecification()));
		result.setPropertyArray(fromProperties(group.getProperty()));
		return result;
	}

	/**
	 * Translates a LogicalDeviceType
	 * @param device The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.LogicalDeviceType fromLogicalDevice(LogicalDeviceType device) throws ValidationException {
		if(device == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.LogicalDeviceType result = oracle.communications.inventory.xmlbeans.LogicalDeviceType.Factory.newInstance();
		result.setId(device.getId());
		result.setName(device.getName());
		result.setDescription(device.getDescription());
		result.setSpecification(fromSpecification(device.getSpecification()));
		// Both identifier fields are copied as plain values.
		result.setNetworkLocationEntityCode(device.getNetworkLocationEntityCode());
		result.setDeviceIdentifier(device.getDeviceIdentifier());
		result.setState(fromInventoryState(device.getState()));
		result.setStartDate(device.getStartDate());
		result.setEndDate(device.getEndDate());
		result.setPropertyArray(fromProperties(device.getProperty()));
		return result;
	}

	/**
	 * Translates a LogicalDeviceAccountType
	 * @param account The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType fromLogicalDeviceAccount(LogicalDeviceAccountType account) throws ValidationException {
		if(account == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType result = oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType.Factory.newInstance();
		result.setId(account.getId());
		result.setName(account.getName());
		result.setDescription(account.getDescription());
		result.setSpecification(fromSpecification(account.getSpecification()));
		result.setState(fromInventoryState(account.getState()));
		result.setStartDate(account.getStartDate());
		result.setEndDate(account.getEndDate());
		result.setPropertyArray(fromProperties(account.getProperty()));
		// The logical device value is copied without conversion.
		result.setLogicalDevice(account.getLogicalDevice());
		return result;
	}

	/**
	 * Translates a NetworkType
	 * @param network The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.NetworkType fromNetwork(NetworkType network) throws ValidationException {
		if(network == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.NetworkType result = oracle.communications.inventory.xmlbeans.NetworkType.Factory.newInstance();
		result.setId(network.getId());
		result.setName(network.getName());
		result.setDescription(network.getDescription());
		result.setSpecification(fromSpecification(network.getSpecification()));
		result.setPropertyArray(fromProperties(network.getProperty()));
		return result;
	}

	/**
	 * Translates a NetworkAddressType
	 * @param addr The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.NetworkAddressType fromNetworkAddress(NetworkAddressType addr) throws ValidationException {
		if(addr == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.NetworkAddressType result = oracle.communications.inventory.xmlbeans.NetworkAddressType.Factory.newInstance();
		result.setId(addr.getId());
		result.setName(addr.getName());
		result.setDescription(addr.getDescription());
		result.setSpecification(fromSpecification(addr.getSpecification()));
		result.setState(fromInventoryState(addr.getState()));
		result.setStartDate(addr.getStartDate());
		result.setEndDate(addr.getEndDate());
		result.setPropertyArray(fromProperties(addr.getProperty()));
		return result;
	}

	/**
	 * Converts a InventoryStateEnum.
	 * @param state The state to convert
	 * @return The converted value
	 */
	private static InventoryStateEnum.Enum fromInventoryState(oracle.communications.inventory.sfws.specification.InventoryStateEnum state) throws ValidationException {
		// A null state yields null, leaving the XMLBeans state unset by the caller.
		if(state == null) {
			return null;
		}

		if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.end_OF_LIFE)) {
			return InventoryStateEnum.END_OF_LIFE;
		} else if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.installed)) {
			return InventoryStateEnum.INSTALLED;
		} else if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_INSTALL)) {
			return InventoryStateEnum.PENDING_INSTALL;
		} else if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_REMOVE)) {
			return InventoryStateEnum.PENDING_REMOVE;
		} else if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_UNAVAILABLE)) {
			return InventoryStateEnum.PENDING_UNAVAILABLE;
		} else if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.planned)) {
			return InventoryStateEnum.PLANNED;
		} else if(state.equals(oracle.communications.inventory.sfws.specification.InventoryStateEnum.unavailable)) {
			return InventoryStateEnum.UNAVAILABLE;
		} else {
			// A state outside the seven is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates a PartyType
	 * @param party The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PartyType fromParty(PartyType party) throws ValidationException {
		if(party == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.PartyType result = oracle.communications.inventory.xmlbeans.PartyType.Factory.newInstance();
		result.setId(party.getId());
		result.setName(party.getName());
		result.setDescription(party.getDescription());
		result.setSpecification(fromSpecification(party.getSpecification()));
		// The party action goes through fromEntityActionEnum, which accepts only add, delete and
		// update.
		result.setAction(fromEntityActionEnum(party.getAction()));
		// fromRoles converts each role through fromRole and keeps array length and order.
		result.setRoleArray(fromRoles(party.getRole()));
		result.setPropertyArray(fromProperties(party.getProperty()));
		return result;
	}

	/**
	 * Translates a PhysicalConnectorType
	 * @param connector The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PhysicalConnectorType fromPhysicalConnector(PhysicalConnectorType connector) throws ValidationException {
		if(connector == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.PhysicalConnectorType result = oracle.communications.inventory.xmlbeans.PhysicalConnectorType.Factory.newInstance();
		result.setId(connector.getId());
		result.setName(connector.getName());
		result.setDescription(connector.getDescription());
		result.setSpecification(fromSpecification(connector.getSpecification()));
		// Physical device and equipment values are copied without conversion.
		result.setPhysicalDevice(connector.getPhysicalDevice());
		result.setEquipment(connector.getEquipment());
		result.setState(fromInventoryState(connector.getState()));
		result.setStartDate(connector.getStartDate());
		result.setEndDate(connector.getEndDate());
		result.setPropertyArray(fromProperties(connector.getProperty()));
		return result;
	}

	/**
	 * Translates a PhysicalDeviceType
	 * @param device The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PhysicalDeviceType fromPhysicalDevice(PhysicalDeviceType device) throws ValidationException {
		if(device == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.PhysicalDeviceType result = oracle.communications.inventory.xmlbeans.PhysicalDeviceType.Factory.newInstance();
		result.setId(device.getId());
		result.setName(device.getName());
		result.setDescription(device.getDescription());
		result.setSerialNumber(device.getSerialNumber());
		// Address and location values are copied as they are.
		result.setPhysicalAddress(device.getPhysicalAddress());
		result.setPhysicalLocation(device.getPhysicalLocation());
		result.setSpecification(fromSpecification(device.getSpecification()));
		result.setState(fromInventoryState(device.getState()));
		result.setStartDate(device.getStartDate());
		result.setEndDate(device.getEndDate());
		result.setPropertyArray(fromProperties(device.getProperty()));
		return result;
	}

	/**
	 * Translates a MediaStreamType
	 * @param stream The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.MediaStreamType fromMediaStream(MediaStreamType stream) throws ValidationException {
		if(stream == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.MediaStreamType result = oracle.communications.inventory.xmlbeans.MediaStreamType.Factory.newInstance();
		result.setId(stream.getId());
		result.setName(stream.getName());
		result.setDescription(stream.getDescription());
		result.setSpecification(fromSpecification(stream.getSpecification()));
		result.setState(fromInventoryState(stream.getState()));
		result.setStartDate(stream.getStartDate());
		result.setEndDate(stream.getEndDate());
		result.setPropertyArray(fromProperties(stream.getProperty()));
		return result;
	}

	/**
	 * Translates a PhysicalPortType
	 * @param port The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PhysicalPortType fromPhysicalPort(PhysicalPortType port) throws ValidationException {
		if(port == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.PhysicalPortType result = oracle.communications.inventory.xmlbeans.PhysicalPortType.Factory.newInstance();
		result.setId(port.getId());
		result.setName(port.getName());
		result.setDescription(port.getDescription());
		result.setSpecification(fromSpecification(port.getSpecification()));
		// Parent references are copied without conversion.
		result.setPhysicalDevice(port.getPhysicalDevice());
		result.setEquipment(port.getEquipment());
		result.setState(fromInventoryState(port.getState()));
		result.setStartDate(port.getStartDate());
		result.setEndDate(port.getEndDate());
		result.setPropertyArray(fromProperties(port.getProperty()));
		return result;
	}

	/**
	 * Translates a ConnectivityType
	 * @param connectivity The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.ConnectivityType fromConnectivity(ConnectivityType connectivity) throws ValidationException {
		if(connectivity == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.ConnectivityType result = oracle.communications.inventory.xmlbeans.ConnectivityType.Factory.newInstance();
		// Called without a null check because fromExternalIdentity returns null for a missing
		// identity.
		result.setExternalIdentity(fromExternalIdentity(connectivity.getExternalIdentity()));
		result.setId(connectivity.getId());
		// The action value is passed straight through, without an enum translator.
		result.setAction(connectivity.getAction());
		result.setName(connectivity.getName());
		result.setDescription(connectivity.getDescription());
		result.setSpecification(fromSpecification(connectivity.getSpecification()));
		result.setPropertyArray(fromProperties(connectivity.getProperty()));
		return result;
	}

	/**
	 * Translates a PlaceType
	 * @param place The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PlaceType fromPlace(PlaceType place) throws ValidationException {
		if(place == null) {
			return null;
		}
		// Stays null until a branch below creates the matching subtype; the final else throws, so
		// it is never null at the shared setters.
		oracle.communications.inventory.xmlbeans.PlaceType o = null;
		// Geographic addresses carry only the shared place fields.
		if(place instanceof GeographicAddressType) {
			o = oracle.communications.inventory.xmlbeans.GeographicAddressType.Factory.newInstance();
		}
		else if(place instanceof PropertyLocationType) {
			// For a property location, the naming, locking, address and service flags are copied
			// before the checks below.
			o = oracle.communications.inventory.xmlbeans.PropertyLocationType.Factory.newInstance();
			((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setIsUserNamed(((PropertyLocationType)place).getIsUserNamed());
			((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setIsNetworkLocationNamed(((PropertyLocationType)place).getIsNetworkLocationNamed());
			((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setAreGeocoordinatesLocked(((PropertyLocationType)place).getAreGeocoordinatesLocked());
			((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setHasNonAcceptedAddress(((PropertyLocationType)place).getHasNonAcceptedAddress());
			((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setHasNonValidatedAddress(((PropertyLocationType)place).getHasNonValidatedAddress());
			((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setIsServiceLocation(((PropertyLocationType)place).getIsServiceLocation());
			// The two location flags decide which of the checks below apply.
			boolean isServiceLocation = ((PropertyLocationType) place).getIsServiceLocation();
			boolean isNetworkLocation =  ((PropertyLocationType)place).getIsNetworkLocation();
			// The network location code is copied only when the place is a network location.
			if(isNetworkLocation)
			{
				((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setNetworkLocationCode(((PropertyLocationType)place).getNetworkLocationCode());
			}
			// A place that is neither a service location nor a network location is rejected; for
			// example, both flags false throws here.
			if ((!(isServiceLocation)) && (!(isNetworkLocation)))
			{
				log.error("PropertyLocation has to be either be a ServiceLocation or NetworkLocation or Both" ,new Object[0]);
				throw new ValidationException("PropertyLocation has to be either be a ServiceLocation or NetworkLocation or Both");
			}
			// The code is read again for the required-code check.
			String networkLocationCode = ((PropertyLocationType)place).getNetworkLocationCode();
			System.out.println("NetworkLocationCode:"+networkLocationCode);
			// A network location with a missing or empty code is rejected.
			if ((isNetworkLocation) && (Utils.isEmpty(networkLocationCode)))
			{
				log.error("NetworkLocationCode is needed if PropertyLocation is a NetworkLocation",new Object[0]);
				throw new ValidationException("NetworkLocationCode is needed if PropertyLocation is a NetworkLocation");
			}
			// Addresses are only processed when the source array exists and has at least one
			// entry; otherwise no address array is set.
			if((((PropertyLocationType)place).getPropertyAddress() != null) && 
					(((PropertyLocationType)place).getPropertyAddress().length>0))
			{
				// Converted addresses are collected first and attached as one array after the
				// loop.
				List<PropertyAddressType> addressList = new ArrayList<PropertyAddressType>();
				oracle.communications.inventory.sfws.propertylocation.PropertyAddressType[] propArray = ((PropertyLocationType)place).getPropertyAddress();
				for(int i=0;i<propArray.length;i++){
					PropertyAddressType propRes = PropertyAddressType.Factory.newInstance();
					// Street, country and city are required on every address; one failing address
					// aborts the whole conversion, including addresses already converted.
					if(Utils.isEmpty(propArray[i].getStreetAddress()) || Utils.isEmpty(propArray[i].getCountry()) || Utils.isEmpty(propArray[i].getCity()))
					{
						log.error("StreetAddress/Country/City of Property Address cannot be null or empty for creating PropertyLocation", new Object[0]);
						throw new ValidationException("StreetAddress/Country/City of Property Address cannot be null or empty for creating PropertyLocation");
					}
					// The remaining address fields, optional ones included, are copied without
					// checks.
					propRes.setStreetAddress(propArray[i].getStreetAddress());
					propRes.setIsPrimaryAddress(propArray[i].getIsPrimaryAddress());
					propRes.setCountry(propArray[i].getCountry());
					propRes.setCity(propArray[i].getCity());
					propRes.setPostalCode(propArray[i].getPostalCode());
					propRes.setSubUnit(propArray[i].getSubUnit());
					propRes.setSubArea(propArray[i].getSubArea());
					propRes.setIsNonValidatedAddressAccepted(propArray[i].getIsNonValidatedAddressAccepted());
					addressList.add(propRes);
				}
				((oracle.communications.inventory.xmlbeans.PropertyLocationType)o).setPropertyAddressArray(
						addressList.toArray(new PropertyAddressType[addressList.size()]));
			}
		} else if(place instanceof GeographicLocationType) {
			// Geographic locations carry only the shared place fields.
			o = oracle.communications.inventory.xmlbeans.GeographicLocationType.Factory.newInstance();
		} else if(place instanceof GeographicSiteType) {
			// Geographic sites carry only the shared place fields.
			o = oracle.communications.inventory.xmlbeans.GeographicSiteType.Factory.newInstance();
		} else {
			// A PlaceType that is none of the four subtypes is logged and rejected.
			log.error("ws.genericPlaceTypeNotAllowed", new Object[]{});
			throw new ValidationException("generic PlaceType not allowed");
		}
		// Shared fields are set once, after the subtype instance exists; the action goes through
		// fromEntityActionEnum and may throw.
		o.setAction(fromEntityActionEnum(place.getAction()));
		o.setId(place.getId());
		o.setName(place.getName());
		o.setDescription(place.getDescription());
		o.setSpecification(fromSpecification(place.getSpecification()));
		// Roles keep their count and order; properties become an empty array when absent.
		o.setRoleArray(fromRoles(place.getRole()));
		o.setPropertyArray(fromProperties(place.getProperty()));
		return o;
	}	

	/**
	 * Converts roles to xml-beans.
	 * @param roles The roles to convert
	 * @return The converted data
	 */
	private static RoleType[] fromRoles(oracle.communications.inventory.sfws.role.RoleType[] roles) throws ValidationException {
		if(roles == null) {
			return null;
		}

		// The result has the source length, and a null role becomes a null entry through fromRole.
		RoleType[] result = new RoleType[roles.length];
		for(int i=0; i<result.length; i++) {
			result[i] = fromRole(roles[i]);
		}
		return result;
	}

	/**
	 * Converts a role to xml-beans.
	 * @param role The role to convert
	 * @return The converted data
	 */
	private static RoleType fromRole(oracle.communications.inventory.sfws.role.RoleType role) throws ValidationException {
		if(role == null) {
			return null;
		}

		// The new role holds nothing else.
		RoleType result = RoleType.Factory.newInstance();
		result.setSpecification(fromSpecification(role.getSpecification()));
		return result;
	}

	/**
	 * Translates a ServiceType
	 * @param service The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.ServiceType fromService(ServiceType service) throws ValidationException {
		if(service == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.ServiceType result = oracle.communications.inventory.xmlbeans.ServiceType.Factory.newInstance();
		// The specification conversion also translates its entity class and throws for an unknown
		// one.
		result.setSpecification(fromSpecification(service.getSpecification()));
		result.setExternalIdentity(fromExternalIdentity(service.getExternalIdentity()));
		result.setId(service.getId());
		// The action is copied as it is, without an enum translator.
		result.setAction(service.getAction());
		result.setName(service.getName());
		result.setDescription(service.getDescription());
		// The service state goes through fromServiceState, which knows eight states.
		result.setState(fromServiceState(service.getState()));
		result.setStartDate(service.getStartDate());
		result.setEndDate(service.getEndDate());
		result.setPropertyArray(fromProperties(service.getProperty()));
		// Each place is converted by fromPlace, so a property location that fails its checks stops
		// the whole service conversion.
		result.setPlaceArray(fromPlaces(service.getPlace()));
		result.setPartyArray(fromParties(service.getParty()));
		// Configurations are only carried over when they are service configurations; otherwise
		// fromConfigurations returns null.
		result.setConfigurationArray(fromConfigurations(service.getConfiguration()));
		return result;
	}

	/**
	 * Translates a StructuredType
	 * @param structure The structure to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.StructuredType fromStructure(StructuredType structure) throws ValidationException {
		// A null structure, including a null child in the recursion, becomes null.
		if(structure == null) 
			return null;
		oracle.communications.inventory.xmlbeans.StructuredType result = oracle.communications.inventory.xmlbeans.StructuredType.Factory.newInstance();

		result.setName(structure.getName());
		result.setPropertyArray(fromProperties(structure.getProperty()));
		

		StructuredType[] childStructures = structure.getChild();

		// A structure without children gets no child array at all.
		if (Utils.isEmpty(childStructures)) 
			return result; 


		// The converted children array has the same length and order as the source children.
		oracle.communications.inventory.xmlbeans.StructuredType[] convertedChildren = new oracle.communications.inventory.xmlbeans.StructuredType[childStructures.length];

		for (int i = 0; i < childStructures.length; i++) {
			convertedChildren[i] = fromStructure(childStructures[i]);
		}

		// The child array is attached only after every child has been converted.
		result.setChildArray(convertedChildren);

		return result;
	}

	/**
	 * Translates configurations if they are service configurations.
	 * @param configurations The configurations to translate
	 * @return The result
	 */
	private static ConfigurationType[] fromConfigurations(oracle.communications.inventory.sfws.configuration.ConfigurationType[] configurations)
					throws ValidationException {
		// A null or empty array yields null, so the service gets no configuration array.
		if (Utils.isEmpty(configurations))
		    return null; 
		// All entries must share the first entry's kind; a later entry of another kind makes the
		// element cast throw ClassCastException.
		if (configurations[0] instanceof oracle.communications.inventory.sfws.configuration.ServiceConfigurationType) {
			// The entries are copied into an array of the service configuration type so the typed
			// converter can take them.
			oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[] configArray = new oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[configurations.length];
			for (int i = 0; i < configurations.length; i++) 
				configArray[i] = (oracle.communications.inventory.sfws.configuration.ServiceConfigurationType)configurations[i]; 
			return fromServiceConfigurations(configArray);
		}
	    // Configurations whose first entry is not a service configuration are left out and null is
	    // returned.
	    return null;
	}

	/**
	 * Translates a ServiceConfigurationType
	 * @param configurations The configurations to translate
	 * @return The result
	 */
	private static ServiceConfigurationType[] fromServiceConfigurations(oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[] configurations) throws ValidationException {
		if(configurations == null) {
			return null;
		}

		// Same length as the source, and null entries stay null.
		ServiceConfigurationType[] result = new ServiceConfigurationType[configurations.length];
		for(int i=0; i<result.length; i++) {
			result[i] = fromServiceConfiguration(configurations[i]);
		}
		return result;	
	}

	/**
	 * Translates a ServiceConfigurationType
	 * @param configuration The configuration to translate
	 * @return The result
	 */
	private static ServiceConfigurationType fromServiceConfiguration(oracle.communications.inventory.sfws.configuration.ServiceConfigurationType configuration) throws ValidationException {
		if(configuration == null) {
			return null;
		}

		// Optional fields below are only set when present, so absent values leave the XMLBeans
		// element unset instead of set to null.
		ServiceConfigurationType result = ServiceConfigurationType.Factory.newInstance();
		if(configuration.getVersion() != null) {
			result.setVersion(configuration.getVersion());
		}
		// A missing previous version becomes 0, and a present one is narrowed with intValue; for
		// example, 3 stays 3 and absent becomes 0.
		result.setPreviousVersion((configuration.getPreviousVersion()==null)?0:configuration.getPreviousVersion().intValue());
		if(configuration.getId() != null) {
			result.setId(configuration.getId());
		}
		if(configuration.getName() != null) {
			result.setName(configuration.getName());
		}
		if(configuration.getAction() != null) {
			// Action and state go through their translators only when present.
			result.setAction(fromConfigurationAction(configuration.getAction()));
		}
		if(configuration.getState() != null) {
			result.setState(fromConfigurationState(configuration.getState()));
		}
		result.setStartDate(configuration.getStartDate());
		result.setEndDate(configuration.getEndDate());
		result.setEffectiveDate(configuration.getEffectiveDate());
		// The configuration specification uses the same converter as the entity specifications.
		result.setConfigSpec(fromSpecification(configuration.getConfigSpec()));
		// Items convert recursively through fromConfigurationItems and fromConfigurationItem.
		result.setConfigurationItemArray(fromConfigurationItems(configuration.getConfigurationItem()));
		return result;
	}

	/**
	 * Converts configuration items.
	 * @param configItems The items to transfer
	 * @return The converted items
	 */
	private static oracle.communications.inventory.xmlbeans.ConfigurationItemType[] fromConfigurationItems(ConfigurationItemType[] configItems) throws ValidationException {
		if(Utils.isEmpty(configItems)) {
			return null;
		}

		// One result entry per source item, in the same order.
		oracle.communications.inventory.xmlbeans.ConfigurationItemType[] result = new oracle.communications.inventory.xmlbeans.ConfigurationItemType[configItems.length];
		for(int i=0; i<configItems.length; i++) {
			result[i] = fromConfigurationItem(configItems[i]);
		}
		return result;
	}

	/**
	 * Converts a configuration item.
	 * @param configItem The config item to convert
	 * @return The converted object
	 */
	private static oracle.communications.inventory.xmlbeans.ConfigurationItemType fromConfigurationItem(ConfigurationItemType configItem) throws ValidationException {
		if(configItem == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.ConfigurationItemType result = oracle.communications.inventory.xmlbeans.ConfigurationItemType.Factory.newInstance();
		result.setName(configItem.getName());
		// Nested items recurse, so the depth of the result matches the depth of the source.
		result.setConfigurationItemArray(fromConfigurationItems(configItem.getConfigurationItem()));
		// Assignments are attached only when the source has at least one, because
		// fromEntityAssignment returns null for none.
		EntityAssignmentType[] fromEntityAssignmentTypes = fromEntityAssignment(configItem.getEntityAssignment());
		if (fromEntityAssignmentTypes != null)
			result.setEntityAssignmentArray(fromEntityAssignmentTypes);
		// References follow the same rule: attached only when at least one exists.
		EntityReferenceType[] fromEntityReferenceTypes = fromEntityReference(configItem.getEntityReference());
		if (fromEntityReferenceTypes != null) 
			result.setEntityReferenceArray(fromEntityReferenceTypes);

		// Property values go through fromConfigItemProperties, which returns an empty array for
		// none.
		result.setPropertyArray(fromConfigItemProperties(configItem.getProperty()));
		return result;
	}

	/**
	 * Converts an EntityAssignmentType.
	 * @param resourceAssignment The resource assignment to convert
	 * @return The converted object
	 */
	private static EntityAssignmentType fromResourceAssignment(oracle.communications.inventory.sfws.configuration.EntityAssignmentType resourceAssignment) throws ValidationException {
		// A null assignment yields null.
		if(resourceAssignment == null) {
			return null;
		}

		EntityAssignmentType result = EntityAssignmentType.Factory.newInstance();
		result.setState(fromAssignmentState(resourceAssignment.getState()));
		// The entity goes through fromAny and is rejected if its type is unsupported.
		if (includeEntity == true) {
			result.setEntity(fromAny(resourceAssignment.getEntity()));
		}
		return result;
	}
	
	/**
	 * Converts an assignment array, translating each state and, when includeEntity is set, its
	 * entity through fromAny. Null or empty input yields null so the caller skips the setter.
	 * Every entry must be non-null, since its state is read without a check.
	 */
	private static EntityAssignmentType[] fromEntityAssignment(oracle.communications.inventory.sfws.configuration.EntityAssignmentType[] entityAssignments) throws ValidationException {
		if(entityAssignments != null && entityAssignments.length > 0) {
			EntityAssignmentType[] fromResourceAssignments = new EntityAssignmentType[entityAssignments.length];
			for (int i = 0; i < entityAssignments.length; i++) {
				// Each entry gets a fresh XMLBeans assignment, so the result keeps the source
				// length and order.
				EntityAssignmentType result = EntityAssignmentType.Factory.newInstance();
				result.setState(fromAssignmentState(entityAssignments[i].getState()));
				// With includeEntity false, the entity is left unset and only the state travels.
				if (includeEntity == true) {
					result.setEntity(fromAny(entityAssignments[i].getEntity()));
				}
				fromResourceAssignments[i] = result;
			}
			return fromResourceAssignments;
		}
		return null;
	}
	
	/**
	 * Converts a reference array the same way as assignments: state always, the entity only with
	 * includeEntity, and null for null or empty input. Every entry must be non-null.
	 */
	private static EntityReferenceType[] fromEntityReference(oracle.communications.inventory.sfws.configuration.EntityReferenceType[] entityReferences) throws ValidationException {
		if(entityReferences != null && entityReferences.length > 0) {
			EntityReferenceType[] fromResourceReferences = new EntityReferenceType[entityReferences.length];
			for (int i = 0; i < entityReferences.length; i++) {
				// One new XMLBeans reference per source entry, in order.
				EntityReferenceType result = EntityReferenceType.Factory.newInstance();
				result.setState(fromReferenceState(entityReferences[i].getState()));
				// The entity goes through fromAny, so an unsupported entity type aborts the
				// conversion.
				if (includeEntity == true) {
					result.setEntity(fromAny(entityReferences[i].getEntity()));
				}
				fromResourceReferences[i] = result;
			}
			return fromResourceReferences;
		}
		return null;
	}

	/**
	 * Converts an EntityReferenceType.
	 * @param resourceReference The resource reference to convert
	 * @return The converted object
	 */
	private static EntityReferenceType fromEntityReference(oracle.communications.inventory.sfws.configuration.EntityReferenceType resourceReference) throws ValidationException {
		// A null reference yields null.
		if(resourceReference == null) {
			return null;
		}

		EntityReferenceType result = EntityReferenceType.Factory.newInstance();
		result.setState(fromReferenceState(resourceReference.getState()));
		if (includeEntity == true) {
			result.setEntity(fromAny(resourceReference.getEntity()));
		}
		return result;
	}

	/**
	 * Converts an AssignmentStateEnum.
	 * @param assignmentEnum The assignment enumeration to convert
	 * @return The converted object
	 */
	private static AssignmentStateEnum.Enum fromAssignmentState(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum assignmentEnum) throws ValidationException {
		// A missing state stays missing.
		if(assignmentEnum == null) {
			return null;
		}

		if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.assigned)) {
			return AssignmentStateEnum.ASSIGNED;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.disconnected)) {
			return AssignmentStateEnum.DISCONNECTED;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_ASSIGN)) {
			return AssignmentStateEnum.PENDING_ASSIGN;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_AVAILABLE)) {
			return AssignmentStateEnum.PENDING_AVAILABLE;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_UNASSIGN)) {
			return AssignmentStateEnum.PENDING_UNASSIGN;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_UNAVAILABLE)) {
			return AssignmentStateEnum.PENDING_UNAVAILABLE;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.ported)) {
			return AssignmentStateEnum.PORTED;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.transitional)) {
			return AssignmentStateEnum.TRANSITIONAL;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.unassigned)) {
			return AssignmentStateEnum.UNASSIGNED;
		} else if(assignmentEnum.equals(oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.unavailable)) {
			return AssignmentStateEnum.UNAVAILABLE;
		} else {
			// Any state outside the ten is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{assignmentEnum.toString()});
			throw new ValidationException(assignmentEnum.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts a ReferenceStateEnum.
	 * @param referenceEnum The reference enumeration to convert
	 * @return The converted object
	 */
	private static ReferenceStateEnum.Enum fromReferenceState(oracle.communications.inventory.sfws.configuration.ReferenceStateEnum referenceEnum) throws ValidationException {
		// Null in gives null out.
		if(referenceEnum == null) {
			return null;
		}

		if(referenceEnum.equals(oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.pending_REFERENCE)) {
			return ReferenceStateEnum.PENDING_REFERENCE;
		} else if(referenceEnum.equals(oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.pending_UNREFERENCE)) {
			return ReferenceStateEnum.PENDING_UNREFERENCE;
		} else if(referenceEnum.equals(oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.referenced)) {
			return ReferenceStateEnum.REFERENCED;
		} else if(referenceEnum.equals(oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.unreferenced)) {
			return ReferenceStateEnum.UNREFERENCED;
		} else {
			// Any other state is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{referenceEnum.toString()});
			throw new ValidationException(referenceEnum.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts the configuration action enum.
	 * @param actionEnum The enum to convert
	 * @return The equivalent object
	 */
	private static ConfigurationActionEnum.Enum fromConfigurationAction(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum actionEnum) throws ValidationException {
		// A null action yields null; fromServiceConfiguration only calls this when an action is
		// present.
		if(actionEnum == null) {
			return null;
		}

		if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.add)) {
			return ConfigurationActionEnum.ADD;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.approve)) {
			return ConfigurationActionEnum.APPROVE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.cancel)) {
			return ConfigurationActionEnum.CANCEL;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.change)) {
			return ConfigurationActionEnum.CHANGE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.complete)) {
			return ConfigurationActionEnum.COMPLETE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.disconnect)) {
			return ConfigurationActionEnum.DISCONNECT;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.issue)) {
			return ConfigurationActionEnum.ISSUE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.none)) {
			return ConfigurationActionEnum.NONE;
		} else if(actionEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.update)) {
			return ConfigurationActionEnum.UPDATE;
		} else {
			// Any other action is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{actionEnum.toString()});
			throw new ValidationException(actionEnum.toString() + " enum not recognized");
		}		
	}

	/**
	 * Translates a list of PartyType
	 * @param parties The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PartyType[] fromParties(PartyType[] parties) throws ValidationException {
		if(parties == null) {
			return null;
		}

		// A null party entry becomes a null result entry.
		oracle.communications.inventory.xmlbeans.PartyType[] result = new oracle.communications.inventory.xmlbeans.PartyType[parties.length];
		for(int i=0; i<parties.length; i++) {
			result[i] = fromParty(parties[i]);
		}
		return result;
	}

	/**
	 * Translates a list of PlaceType
	 * @param places The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.PlaceType[] fromPlaces(PlaceType[] places) throws ValidationException {
		if(places == null) {
			return null;
		}

		// The result has the same length as the source.
		oracle.communications.inventory.xmlbeans.PlaceType[] result = new oracle.communications.inventory.xmlbeans.PlaceType[places.length];
		for(int i=0; i<places.length; i++) {
			result[i] = fromPlace(places[i]);
		}
		return result;
	}

	/**
	 * Converts a SpecificationType instance.
	 * @param spec The specification to convert
	 * @return The converted instance
	 */
	private static SpecificationType fromSpecification(oracle.communications.inventory.sfws.specification.SpecificationType spec) throws ValidationException {
		// A missing specification stays missing.
		if(spec == null) {
			return null;
		}

		SpecificationType result = SpecificationType.Factory.newInstance();
		result.setName(spec.getName());
		// An entity class outside the known set makes the specification conversion throw.
		result.setEntityClass(fromEntityClass(spec.getEntityClass()));
		result.setDescription(spec.getDescription());
		result.setStartDate(spec.getStartDate());
		result.setEndDate(spec.getEndDate());		
		return result;		
	}

	/**
	 * Converts a ConfigurationStateEnum.
	 * @param stateEnum The config state to convert
	 * @return The converted object
	 */
	private static ConfigurationStateEnum.Enum fromConfigurationState(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum stateEnum) throws ValidationException {
		// Null in gives null out.
		if(stateEnum == null) {
			return null;
		}

		if(stateEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.cancelled)) {
			return ConfigurationStateEnum.CANCELLED;
		} else if(stateEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.completed)) {
			return ConfigurationStateEnum.COMPLETED;
		} else if(stateEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.designed)) {
			return ConfigurationStateEnum.DESIGNED;
		} else if(stateEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.in_PROGRESS)) {
			return ConfigurationStateEnum.IN_PROGRESS;
		} else if(stateEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.issued)) {
			return ConfigurationStateEnum.ISSUED;
		} else if(stateEnum.equals(oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.pending_CANCEL)) {
			return ConfigurationStateEnum.PENDING_CANCEL;
		} else {
			// Any other state is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{stateEnum.toString()});
			throw new ValidationException(stateEnum.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates a TelephoneNumberType
	 * @param tn The object to translate
	 * @return The result
	 */
	private static oracle.communications.inventory.xmlbeans.TelephoneNumberType fromTelephoneNumber(TelephoneNumberType tn) throws ValidationException {
		if(tn == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.TelephoneNumberType result = oracle.communications.inventory.xmlbeans.TelephoneNumberType.Factory.newInstance();
		result.setId(tn.getId());
		result.setName(tn.getName());
		result.setDescription(tn.getDescription());
		result.setSpecification(fromSpecification(tn.getSpecification()));
		result.setState(fromInventoryState(tn.getState()));
		result.setStartDate(tn.getStartDate());
		result.setEndDate(tn.getEndDate());
		result.setPropertyArray(fromProperties(tn.getProperty()));
		return result;
	}

	/**
	 * Converts ResourceReservationType data.
	 * @param res The reservation to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.xmlbeans.ResourceReservationType fromReservation(ResourceReservationType res) throws ValidationException {
		if(res == null) {
			return null;
		}

		oracle.communications.inventory.xmlbeans.ResourceReservationType result = oracle.communications.inventory.xmlbeans.ResourceReservationType.Factory.newInstance();
		result.setReservationNumber(res.getReservationNumber());
		result.setReservationType(fromReservationType(res.getReservationType()));
		// The reserved-for value is copied as is; its kind travels separately in the reserved-for
		// type.
		result.setReservedFor(res.getReservedFor());
		result.setReservedForType(fromReservedForType(res.getReservedForType()));
		// The resource can be any value fromAny accepts, and an unsupported one makes the
		// reservation conversion throw.
		result.setResource(fromAny(res.getResource()));
		return result;
	}

	/**
	 * Converts a reservation type enum.
	 * @param type The type to convert
	 * @return The converted object
	 */
	private static ReservationTypeEnum.Enum fromReservationType(oracle.communications.inventory.sfws.configuration.ReservationTypeEnum type) throws ValidationException {
		// A null type yields null.
		if(type == null) {
			return null;
		}

		if(oracle.communications.inventory.sfws.configuration.ReservationTypeEnum.shortterm.equals(type)) {
			return ReservationTypeEnum.SHORTTERM;
		} else if(oracle.communications.inventory.sfws.configuration.ReservationTypeEnum.longterm.equals(type)) {
			return ReservationTypeEnum.LONGTERM;
		} else {
			// Any other type is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{type.toString()});
			throw new ValidationException(type.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts a reserved for type enum.
	 * @param type The type to convert
	 * @return The converted object
	 */
	private static ReservedForTypeEnum.Enum fromReservedForType(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum type) throws ValidationException {
		// Null in gives null out.
		if(type == null) {
			return null;
		}

		if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.area.equals(type)) {
			return ReservedForTypeEnum.AREA;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.csr.equals(type)) {
			return ReservedForTypeEnum.CSR;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.customer.equals(type)) {
			return ReservedForTypeEnum.CUSTOMER;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.order.equals(type)) {
			return ReservedForTypeEnum.ORDER;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.project.equals(type)) {
			return ReservedForTypeEnum.PROJECT;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.service.equals(type)) {
			return ReservedForTypeEnum.SERVICE;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.service_SPEC.equals(type)) {
			return ReservedForTypeEnum.SERVICE_SPEC;
		} else if(oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum.subscriber.equals(type)) {
			return ReservedForTypeEnum.SUBSCRIBER;
		} else {
			// Any other kind is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{type.toString()});
			throw new ValidationException(type.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts elements of a list of property types to xml bean equivalents.
	 * @param props The property types to convert
	 * @return The equivalent objects
	 */
	private static PropertyType[] fromProperties(oracle.communications.inventory.sfws.property.PropertyType[] props) {		
		// No properties becomes an empty array, so setPropertyArray always receives an array.
		if(props == null) {
			return new PropertyType[0];
		}

		// Entries are read without a null check, so each source property must be non-null.
		PropertyType[] result = new PropertyType[props.length];
		for(int i=0; i<props.length; i++) {
			result[i] = PropertyType.Factory.newInstance();
			result[i].setName(props[i].getName());
			result[i].setValue(props[i].getValue());
		}
		return result;
	}

	/**
	 * Converts a configuration item property's attributes to xml bean equivalents.
	 * @param props The config item property types to convert
	 * @return The equivalent objects
	 */
	private static ConfigurationItemPropertyType[] fromConfigItemProperties(oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType[] props) {		
		if(props == null) {
			return new ConfigurationItemPropertyType[0];
		}

		// The result keeps the source length even for null entries.
		ConfigurationItemPropertyType[] result = new ConfigurationItemPropertyType[props.length];
		for(int i=0; i<props.length; i++) {
			result[i] = ConfigurationItemPropertyType.Factory.newInstance();
			// A null source entry becomes an empty property with no name or value; for example,
			// [p, null] yields two entries, the second one empty.
			if(props[i] != null) {
				result[i].setName(props[i].getName());
				result[i].setValue(props[i].getValue());
			}
		}
		return result;
	}

	/**
	 * Translates states.
	 * @param state The state to translate
	 * @return The translated state.
	 */
	private static ServiceStateEnum.Enum fromServiceState(oracle.communications.inventory.sfws.service.ServiceStateEnum state) throws ValidationException {
		// A null state yields null.
		if(state == null) {
			return null;
		}

		if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.cancelled)) {
			return ServiceStateEnum.CANCELLED;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.cancel_PENDING_DISCONNECT)) {
			return ServiceStateEnum.CANCEL_PENDING_DISCONNECT;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.disconnected)) {
			return ServiceStateEnum.DISCONNECTED;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.in_SERVICE)) {
			return ServiceStateEnum.IN_SERVICE;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.pending)) {
			return ServiceStateEnum.PENDING;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.pending_CANCEL)) {
			return ServiceStateEnum.PENDING_CANCEL;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.pending_DISCONNECT)) {
			return ServiceStateEnum.PENDING_DISCONNECT;
		} else if(state.equals(oracle.communications.inventory.sfws.service.ServiceStateEnum.suspended)) {
			return ServiceStateEnum.SUSPENDED;
		} else {
			// Any other state is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates business interaction's state.
	 * @param state The state to translate
	 * @return The translated state.
	 */
	private static BusinessInteractionStateEnum.Enum fromBusinessInteractionStateEnum(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum state) throws ValidationException {
		// Null in gives null out.
		if(state == null) {
			return null;
		}

		if(state.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum.cancelled)) {
			return BusinessInteractionStateEnum.CANCELLED;
		} else if(state.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum.created)) {
			return BusinessInteractionStateEnum.CREATED;
		} else if(state.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum.in_PROGRESS)) {
			return BusinessInteractionStateEnum.IN_PROGRESS;
		} else if(state.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum.completed)) {
			return BusinessInteractionStateEnum.COMPLETED;
		} else {
			// Any other state is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates business interaction's item action enum.
	 * @param itemActionEnum The enum to translate
	 * @return The translated enum
	 */
	private static BusinessInteractionItemActionEnum.Enum fromBusinessInteractionItemActionEnum(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum itemActionEnum) throws ValidationException {
		// A missing action stays missing.
		if(itemActionEnum == null) {
			return null;
		}

		if(itemActionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.add)) {
			return BusinessInteractionItemActionEnum.ADD;
		} else if(itemActionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.remove)) {
			return BusinessInteractionItemActionEnum.REMOVE;
		} else if(itemActionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.change)) {
			return BusinessInteractionItemActionEnum.CHANGE;
		} else if(itemActionEnum.equals(oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.no_CHANGE)) {
			return BusinessInteractionItemActionEnum.NO_CHANGE;
		} else {
			// Any other action is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{itemActionEnum.toString()});
			throw new ValidationException(itemActionEnum.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates from xml data to ordering actionRequest data.
	 * @param body The data to translate
	 * @return The translated data
	 */
	public static oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionBodyType toInteractionBody(BusinessInteractionBodyType body) throws ValidationException {
		// The result is created first, so a body with no item list still returns an empty sfws
		// body.
		oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionBodyType result = new oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionBodyType();
		List<oracle.communications.inventory.xmlbeans.BusinessInteractionItemType> itemList = body.getItemList();
		// Items are set only when the list exists; the array keeps the list's size and order.
		if(itemList != null) {
			BusinessInteractionItemType[] items = new BusinessInteractionItemType[itemList.size()];
			for(int i=0; i<items.length; i++) {
				oracle.communications.inventory.xmlbeans.BusinessInteractionItemType it = itemList.get(i);
				items[i] = new BusinessInteractionItemType();
				// External identity is optional and only converted when present.
				if(it.getExternalIdentity() != null) {
					items[i].setExternalIdentity(toExternalIdentity(it.getExternalIdentity()));
				}
				// The inbound item action translator maps only add, remove and change.
				items[i].setAction(toBusinessInteractionItemActionEnum(it.getAction()));
				items[i].setService(toService(it.getService()));
				items[i].setConnectivity(toConnectivity(it.getConnectivity()));
				// Parameters go through toParameters, which converts each value with toAny.
				List<oracle.communications.inventory.xmlbeans.ParameterType> paramList = it.getParameterList();
				items[i].setParameter(toParameters(paramList));
			}
			result.setItem(items);
		}
		return result;
	}

	/**
	 * Translates a list of xml parameter entities to the p2p equivalent.
	 * @param params The list of parameter entities to convert
	 * @return The translated entities
	 */
	private static ParameterType[] toParameters(List<oracle.communications.inventory.xmlbeans.ParameterType> params) throws ValidationException {
		if(params == null) {
			return null;
		}

		// One parameter per list entry, in the same order.
		ParameterType[] result = new ParameterType[params.size()];
		for(int i=0; i<result.length; i++) {
			oracle.communications.inventory.xmlbeans.ParameterType p = params.get(i);
			result[i] = new ParameterType();
			result[i].setName(p.getName());
			// Each value is unwrapped by toAny and throws for an XML type it does not know.
			result[i].setValue(toAny(p.getValue()));
		}
		return result;
	}

	/**
	 * This retrieves an Any object from a xml object
	 * @param any The xml object that declares the Any
	 * @return The Any object
	 */
	private static Object toAny(XmlObject any) throws ValidationException {
		// A null value stays null.
		if(any == null) {
			return null;
		}
		if(any instanceof XmlString) {
			return ((XmlString)any).getStringValue();
		}
		// In XMLBeans, XmlInt is a subtype of XmlLong, so the int check must come first; an XmlInt
		// holding 7 returns Integer 7 here, where a Long check placed first would return Long 7.
		if(any instanceof XmlInt) {
			return ((XmlInt)any).getIntValue();
		}
		if(any instanceof XmlLong) {
			return ((XmlLong)any).getLongValue();
		}
		if(any instanceof XmlBoolean) {
			return ((XmlBoolean)any).getBooleanValue();
		}
		// XmlDateTime comes back as a java.util.Date through getDateValue.
		if(any instanceof XmlDateTime) {
			return ((XmlDateTime)any).getDateValue();
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.CustomObjectType) {
			return toCustomObject((oracle.communications.inventory.xmlbeans.CustomObjectType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.DeviceInterfaceType) {
			return toDeviceInterface((oracle.communications.inventory.xmlbeans.DeviceInterfaceType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.EquipmentType) {
			return toEquipment((oracle.communications.inventory.xmlbeans.EquipmentType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.EquipmentHolderType) {
			return toEquipmentHolder((oracle.communications.inventory.xmlbeans.EquipmentHolderType)any);
		}
		// Each of the four place subtypes has its own branch and converter.
		if(any instanceof oracle.communications.inventory.xmlbeans.GeographicAddressType) {
			return toGeographicAddress((oracle.communications.inventory.xmlbeans.GeographicAddressType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.PropertyLocationType) {
			return toPropertyLocation((oracle.communications.inventory.xmlbeans.PropertyLocationType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.GeographicLocationType) {
			return toGeographicLocation((oracle.communications.inventory.xmlbeans.GeographicLocationType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.GeographicSiteType) {
			return toGeographicSite((oracle.communications.inventory.xmlbeans.GeographicSiteType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.LogicalDeviceType) {
			return toLogicalDevice((oracle.communications.inventory.xmlbeans.LogicalDeviceType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType) {
			return toLogicalDeviceAccount((oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.MediaStreamType) {
			return toMediaStream((oracle.communications.inventory.xmlbeans.MediaStreamType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.NetworkType) {
			return toNetwork((oracle.communications.inventory.xmlbeans.NetworkType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.NetworkAddressType) {
			return toNetworkAddress((oracle.communications.inventory.xmlbeans.NetworkAddressType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.PartyType) {
			return toParty((oracle.communications.inventory.xmlbeans.PartyType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.PhysicalConnectorType) {
			return toPhysicalConnector((oracle.communications.inventory.xmlbeans.PhysicalConnectorType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.PhysicalDeviceType) {
			return toPhysicalDevice((oracle.communications.inventory.xmlbeans.PhysicalDeviceType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.PhysicalPortType) {
			return toPhysicalPort((oracle.communications.inventory.xmlbeans.PhysicalPortType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.ConnectivityType) {
			return toConnectivity((oracle.communications.inventory.xmlbeans.ConnectivityType)any);
		}
		// Services go through toService, which also converts their places, parties and
		// configurations.
		if(any instanceof oracle.communications.inventory.xmlbeans.ServiceType) {
			return toService((oracle.communications.inventory.xmlbeans.ServiceType)any);
		}
		// A standalone service configuration is converted on its own.
		if(any instanceof ServiceConfigurationType) {
			return toServiceConfiguration((ServiceConfigurationType)any);
		}
		if(any instanceof oracle.communications.inventory.xmlbeans.TelephoneNumberType) {
			return toTelephoneNumber((oracle.communications.inventory.xmlbeans.TelephoneNumberType)any);
		}
		// Any class without a branch above is logged by class name and rejected.
		log.error("ws.typeNotRecognized", new Object[]{any.getClass().getName()});
		throw new ValidationException(any.getClass().getName()+" type not recognized");			
	}


	/**
	 * Converts from xml data to ordering CustomObjectType data.
	 * @param object The data to convert
	 * @return The converted data.
	 */
	private static CustomObjectType toCustomObject(oracle.communications.inventory.xmlbeans.CustomObjectType object) throws ValidationException {
		if(object == null) {
			return null;
		}

		// Each inbound converter starts from a new sfws instance.
		CustomObjectType result = new CustomObjectType();
		result.setId(object.getId());
		result.setName(object.getName());
		result.setDescription(object.getDescription());
		result.setSpecification(toSpecification(object.getSpecification()));
		// toInventoryState maps the seven states back and throws on anything else.
		result.setState(toInventoryState(object.getState()));
		result.setStartDate(object.getStartDate());
		result.setEndDate(object.getEndDate());
		// toProperties also translates each property's action, and returns null when the list is
		// null.
		result.setProperty(toProperties(object.getPropertyList()));
		return result;
	}	

	/**
	 * Converts from xml data to ordering DeviceInterfaceType data.
	 * @param iface The data to convert
	 * @return The converted data.
	 */
	private static DeviceInterfaceType toDeviceInterface(oracle.communications.inventory.xmlbeans.DeviceInterfaceType iface) throws ValidationException {
		if(iface == null) {
			return null;
		}

		DeviceInterfaceType result = new DeviceInterfaceType();
		result.setId(iface.getId());
		result.setName(iface.getName());
		result.setDescription(iface.getDescription());
		result.setSpecification(toSpecification(iface.getSpecification()));
		result.setState(toInventoryState(iface.getState()));
		result.setStartDate(iface.getStartDate());
		result.setEndDate(iface.getEndDate());
		result.setProperty(toProperties(iface.getPropertyList()));
		// The logical device value is copied without conversion.
		result.setLogicalDevice(iface.getLogicalDevice());
		return result;
	}

	/**
	 * Converts from xml data to ordering EquipmentType data.
	 * @param equipment The data to convert
	 * @return The converted data.
	 */
	private static EquipmentType toEquipment(oracle.communications.inventory.xmlbeans.EquipmentType equipment) throws ValidationException {
		if(equipment == null) {
			return null;
		}

		EquipmentType result = new EquipmentType();
		result.setId(equipment.getId());
		result.setName(equipment.getName());
		result.setDescription(equipment.getDescription());
		result.setSerialNumber(equipment.getSerialNumber());
		result.setSpecification(toSpecification(equipment.getSpecification()));
		result.setState(toInventoryState(equipment.getState()));
		result.setStartDate(equipment.getStartDate());
		result.setEndDate(equipment.getEndDate());
		result.setProperty(toProperties(equipment.getPropertyList()));
		// The physical device is set last; the order of the setters does not change the result.
		result.setPhysicalDevice(equipment.getPhysicalDevice());
		return result;
	}

	/**
	 * Converts from xml data to ordering EquipmentHolderType data.
	 * @param holder The data to convert
	 * @return The converted data.
	 */
	private static EquipmentHolderType toEquipmentHolder(oracle.communications.inventory.xmlbeans.EquipmentHolderType holder) throws ValidationException {
		if(holder == null) {
			return null;
		}

		EquipmentHolderType result = new EquipmentHolderType();
		result.setId(holder.getId());
		result.setName(holder.getName());
		result.setDescription(holder.getDescription());
		result.setSpecification(toSpecification(holder.getSpecification()));
		result.setState(toInventoryState(holder.getState()));
		result.setStartDate(holder.getStartDate());
		result.setEndDate(holder.getEndDate());
		result.setProperty(toProperties(holder.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering GeographicAddressType data.
	 * @param place The data to convert
	 * @return The converted data.
	 */
	private static GeographicAddressType toGeographicAddress(oracle.communications.inventory.xmlbeans.GeographicAddressType place) throws ValidationException {
		if(place == null) {
			return null;
		}

		GeographicAddressType result = new GeographicAddressType();
		result.setId(place.getId());
		result.setName(place.getName());
		result.setDescription(place.getDescription());
		result.setSpecification(toSpecification(place.getSpecification()));
		result.setProperty(toProperties(place.getPropertyList()));
		// Roles convert through toRoles, which keeps list order.
		result.setRole(toRoles(place.getRoleList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering GeographicLocationType data.
	 * @param place The data to convert
	 * @return The converted data.
	 */
	private static GeographicLocationType toGeographicLocation(oracle.communications.inventory.xmlbeans.GeographicLocationType place) throws ValidationException {
		if(place == null) {
			return null;
		}

		GeographicLocationType result = new GeographicLocationType();
		result.setId(place.getId());
		result.setName(place.getName());
		result.setDescription(place.getDescription());
		result.setSpecification(toSpecification(place.getSpecification()));
		result.setProperty(toProperties(place.getPropertyList()));
		result.setRole(toRoles(place.getRoleList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering GeographicSiteType data.
	 * @param place The data to convert
	 * @return The converted data.
	 */
	private static GeographicSiteType toGeographicSite(oracle.communications.inventory.xmlbeans.GeographicSiteType place) throws ValidationException {
		if(place == null) {
			return null;
		}

		GeographicSiteType result = new GeographicSiteType();
		result.setId(place.getId());
		result.setName(place.getName());
		result.setDescription(place.getDescription());
		result.setSpecification(toSpecification(place.getSpecification()));
		result.setProperty(toProperties(place.getPropertyList()));
		result.setRole(toRoles(place.getRoleList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering PropertyLocationType data.
	 * @param place The data to convert
	 * @return The converted data.
	 */
	private static PropertyLocationType toPropertyLocation(oracle.communications.inventory.xmlbeans.PropertyLocationType place) throws ValidationException {
		if(place == null) {
			return null;
		}

		PropertyLocationType result = new PropertyLocationType();
		result.setId(place.getId());
		result.setName(place.getName());
		result.setDescription(place.getDescription());
		result.setSpecification(toSpecification(place.getSpecification()));
		result.setProperty(toProperties(place.getPropertyList()));
		result.setRole(toRoles(place.getRoleList())); 
		// Flags and code are copied as they arrive, whatever their combination.
		result.setHasNonAcceptedAddress(place.getHasNonAcceptedAddress());
		result.setHasNonValidatedAddress(place.getHasNonValidatedAddress());
		result.setAreGeocoordinatesLocked(place.getAreGeocoordinatesLocked());
		result.setIsNetworkLocationNamed(place.getIsNetworkLocationNamed());
		result.setNetworkLocationCode(place.getNetworkLocationCode());
		result.setIsServiceLocation(place.getIsServiceLocation());
		result.setIsUserNamed(place.getIsUserNamed());
		result.setDescription(place.getDescription());
		// Addresses are converted only when the list exists and is non-empty; otherwise the result
		// has no address array.
		if ((place.getPropertyAddressList() != null)&&  (place.getPropertyAddressList().size() >0)) {
			List<oracle.communications.inventory.xmlbeans.PropertyAddressType> sourceAddList = place.getPropertyAddressList(); 
			oracle.communications.inventory.sfws.propertylocation.PropertyAddressType[] targetAddList =
					new oracle.communications.inventory.sfws.propertylocation.PropertyAddressType[sourceAddList.size()];
			for(int i=0;i<sourceAddList.size();i++){
				oracle.communications.inventory.sfws.propertylocation.PropertyAddressType propertyAddressType = new oracle.communications.inventory.sfws.propertylocation.PropertyAddressType();
				oracle.communications.inventory.xmlbeans.PropertyAddressType propertyAddress = sourceAddList.get(i);
				// The same address fields as on the outbound path are copied, with no
				// required-field check.
				propertyAddressType.setStreetAddress(propertyAddress.getStreetAddress());
				propertyAddressType.setIsPrimaryAddress(propertyAddress.getIsPrimaryAddress());
				propertyAddressType.setCountry(propertyAddress.getCountry());
				propertyAddressType.setCity(propertyAddress.getCity());
				propertyAddressType.setPostalCode(propertyAddress.getPostalCode());
				propertyAddressType.setSubUnit(propertyAddress.getSubUnit());
				propertyAddressType.setSubArea(propertyAddress.getSubArea());
				propertyAddressType.setIsNonValidatedAddressAccepted(propertyAddress.getIsNonValidatedAddressAccepted());
				targetAddList[i] = propertyAddressType;
			}
			result.setPropertyAddress(targetAddList);
		} 

		return result;
	}


	/**
	 * Converts from xml data to ordering LogicalDeviceType data.
	 * @param device The data to convert
	 * @return The converted data.
	 */
	private static LogicalDeviceType toLogicalDevice(oracle.communications.inventory.xmlbeans.LogicalDeviceType device) throws ValidationException {
		if(device == null) {
			return null;
		}

		LogicalDeviceType result = new LogicalDeviceType();
		result.setId(device.getId());
		result.setName(device.getName());
		result.setDescription(device.getDescription());
		result.setSpecification(toSpecification(device.getSpecification()));
		result.setNetworkLocationEntityCode(device.getNetworkLocationEntityCode());
		result.setDeviceIdentifier(device.getDeviceIdentifier());
		result.setState(toInventoryState(device.getState()));
		result.setStartDate(device.getStartDate());
		result.setEndDate(device.getEndDate());
		result.setProperty(toProperties(device.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering LogicalDeviceAccountType data.
	 * @param account The data to convert
	 * @return The converted data.
	 */
	private static LogicalDeviceAccountType toLogicalDeviceAccount(oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType account) throws ValidationException {
		if(account == null) {
			return null;
		}

		LogicalDeviceAccountType result = new LogicalDeviceAccountType();
		result.setId(account.getId());
		result.setName(account.getName());
		result.setDescription(account.getDescription());
		result.setSpecification(toSpecification(account.getSpecification()));
		result.setState(toInventoryState(account.getState()));
		result.setStartDate(account.getStartDate());
		result.setEndDate(account.getEndDate());
		result.setProperty(toProperties(account.getPropertyList()));
		result.setLogicalDevice(account.getLogicalDevice());
		return result;
	}

	/**
	 * Converts from xml data to ordering NetworkType data.
	 * @param network The data to convert
	 * @return The converted data.
	 */
	private static NetworkType toNetwork(oracle.communications.inventory.xmlbeans.NetworkType network) throws ValidationException {
		if(network == null) {
			return null;
		}

		NetworkType result = new NetworkType();
		result.setId(network.getId());
		result.setName(network.getName());
		result.setDescription(network.getDescription());
		result.setSpecification(toSpecification(network.getSpecification()));
		result.setProperty(toProperties(network.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering NetworkAddressType data.
	 * @param addr The data to convert
	 * @return The converted data.
	 */
	private static NetworkAddressType toNetworkAddress(oracle.communications.inventory.xmlbeans.NetworkAddressType addr) throws ValidationException {
		if(addr == null) {
			return null;
		}

		NetworkAddressType result = new NetworkAddressType();
		result.setId(addr.getId());
		result.setName(addr.getName());
		result.setDescription(addr.getDescription());
		result.setSpecification(toSpecification(addr.getSpecification()));
		result.setState(toInventoryState(addr.getState()));
		result.setStartDate(addr.getStartDate());
		result.setEndDate(addr.getEndDate());
		result.setProperty(toProperties(addr.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering PartyType data.
	 * @param party The data to convert
	 * @return The converted data.
	 */
	private static PartyType toParty(oracle.communications.inventory.xmlbeans.PartyType party) throws ValidationException {
		if(party == null) {
			return null;
		}

		PartyType result = new PartyType();
		result.setId(party.getId());
		result.setName(party.getName());
		result.setDescription(party.getDescription());
		result.setSpecification(toSpecification(party.getSpecification()));
		result.setProperty(toProperties(party.getPropertyList()));
		// Roles keep their order through toRoles.
		result.setRole(toRoles(party.getRoleList()));
		return result;
	}

	/**
	 * Converts the inventory state enum
	 * @param state The state to convert
	 * @return The equivalent state
	 */
	private static oracle.communications.inventory.sfws.specification.InventoryStateEnum toInventoryState(InventoryStateEnum.Enum state) throws ValidationException {
		// A null state yields null.
		if(state == null) {
			return null;
		}

		if(state.equals(InventoryStateEnum.END_OF_LIFE)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.end_OF_LIFE;
		} else if(state.equals(InventoryStateEnum.INSTALLED)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.installed;
		} else if(state.equals(InventoryStateEnum.PENDING_INSTALL)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_INSTALL;
		} else if(state.equals(InventoryStateEnum.PENDING_REMOVE)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_REMOVE;
		} else if(state.equals(InventoryStateEnum.PENDING_UNAVAILABLE)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.pending_UNAVAILABLE;
		} else if(state.equals(InventoryStateEnum.PLANNED)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.planned;
		} else if(state.equals(InventoryStateEnum.UNAVAILABLE)) {
			return oracle.communications.inventory.sfws.specification.InventoryStateEnum.unavailable;
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts from xml data to ordering PhysicalConnectorType data.
	 * @param connector The data to convert
	 * @return The converted data.
	 */
	private static PhysicalConnectorType toPhysicalConnector(oracle.communications.inventory.xmlbeans.PhysicalConnectorType connector) throws ValidationException {
		if(connector == null) {
			return null;
		}

		PhysicalConnectorType result = new PhysicalConnectorType();
		result.setId(connector.getId());
		result.setName(connector.getName());
		result.setDescription(connector.getDescription());
		result.setSpecification(toSpecification(connector.getSpecification()));
		result.setState(toInventoryState(connector.getState()));
		result.setStartDate(connector.getStartDate());
		result.setEndDate(connector.getEndDate());
		result.setProperty(toProperties(connector.getPropertyList()));
		result.setEquipment(connector.getEquipment());
		result.setPhysicalDevice(connector.getPhysicalDevice());
		return result;
	}

	/**
	 * Converts from xml data to ordering PhysicalDeviceType data.
	 * @param device The data to convert
	 * @return The converted data.
	 */
	private static PhysicalDeviceType toPhysicalDevice(oracle.communications.inventory.xmlbeans.PhysicalDeviceType device) throws ValidationException {
		if(device == null) {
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
		result.setState(toInventoryState(device.getState()));
		result.setStartDate(device.getStartDate());
		result.setEndDate(device.getEndDate());
		result.setProperty(toProperties(device.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering MediaStreamType data.
	 * @param stream The data to convert
	 * @return The converted data.
	 */
	private static MediaStreamType toMediaStream(oracle.communications.inventory.xmlbeans.MediaStreamType stream) throws ValidationException {
		if(stream == null) {
			return null;
		}

		MediaStreamType result = new MediaStreamType();
		result.setId(stream.getId());
		result.setName(stream.getName());
		result.setDescription(stream.getDescription());
		result.setSpecification(toSpecification(stream.getSpecification()));
		result.setState(toInventoryState(stream.getState()));
		result.setStartDate(stream.getStartDate());
		result.setEndDate(stream.getEndDate());
		result.setProperty(toProperties(stream.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering PhysicalPortType data.
	 * @param port The data to convert
	 * @return The converted data.
	 */
	private static PhysicalPortType toPhysicalPort(oracle.communications.inventory.xmlbeans.PhysicalPortType port) throws ValidationException {
		if(port == null) {
			return null;
		}

		PhysicalPortType result = new PhysicalPortType();
		result.setId(port.getId());
		result.setName(port.getName());
		result.setDescription(port.getDescription());
		result.setSpecification(toSpecification(port.getSpecification()));
		result.setState(toInventoryState(port.getState()));
		result.setStartDate(port.getStartDate());
		result.setEndDate(port.getEndDate());
		result.setProperty(toProperties(port.getPropertyList()));
		result.setEquipment(port.getEquipment());
		result.setPhysicalDevice(port.getPhysicalDevice());
		return result;
	}

	/**
	 * Converts from xml data to ordering ConnectivityType data.
	 * @param connectivity The data to convert
	 * @return The converted data.
	 */
	private static ConnectivityType toConnectivity(oracle.communications.inventory.xmlbeans.ConnectivityType connectivity) throws ValidationException {
		if(connectivity == null) {
			return null;
		}

		ConnectivityType result = new ConnectivityType();
		// toExternalIdentity returns null for a missing identity, so no check is needed here.
		result.setExternalIdentity(toExternalIdentity(connectivity.getExternalIdentity()));
		result.setId(connectivity.getId());
		// The action is passed through as it is.
		result.setAction(connectivity.getAction());
		result.setName(connectivity.getName());
		result.setDescription(connectivity.getDescription());
		result.setSpecification(toSpecification(connectivity.getSpecification()));
		result.setProperty(toProperties(connectivity.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml data to ordering PlaceType data.
	 * @param place The data to convert
	 * @return The converted data.
	 */
	private static PlaceType toPlace(oracle.communications.inventory.xmlbeans.PlaceType place) throws ValidationException {
		if(place == null) {
			return null;
		}

		// A place that is none of the four subtypes leaves this null, and null is returned rather
		// than an exception being thrown.
		PlaceType result = null;

		if(place instanceof oracle.communications.inventory.xmlbeans.GeographicAddressType) {
			result = toGeographicAddress((oracle.communications.inventory.xmlbeans.GeographicAddressType) place);
		}
		else if(place instanceof oracle.communications.inventory.xmlbeans.PropertyLocationType) {
			result = toPropertyLocation((oracle.communications.inventory.xmlbeans.PropertyLocationType) place);
		}
		else if(place instanceof oracle.communications.inventory.xmlbeans.GeographicLocationType) {
			result = toGeographicLocation((oracle.communications.inventory.xmlbeans.GeographicLocationType) place);
		}
		else if(place instanceof oracle.communications.inventory.xmlbeans.GeographicSiteType) {
			result = toGeographicSite((oracle.communications.inventory.xmlbeans.GeographicSiteType) place);
		}
		return result;
	}

	/**
	 * Converts from xml data to ordering ServiceType data.
	 * @param service The data to convert
	 * @return The converted data.
	 */
	private static ServiceType toService(oracle.communications.inventory.xmlbeans.ServiceType service) throws ValidationException {
		if(service == null) {
			return null;
		}

		ServiceType result = new ServiceType();
		result.setSpecification(toSpecification(service.getSpecification()));
		result.setExternalIdentity(toExternalIdentity(service.getExternalIdentity()));
		result.setId(service.getId());
		result.setAction(service.getAction());
		result.setName(service.getName());
		result.setDescription(service.getDescription());
		// toServiceState maps the eight service states back.
		result.setState(toServiceState(service.getState()));
		result.setStartDate(service.getStartDate());
		result.setEndDate(service.getEndDate());
		result.setProperty(toProperties(service.getPropertyList()));
		// Places and parties are converted element by element; their list getters are read without
		// a null check.
		result.setPlace(toPlaces(service.getPlaceList()));
		result.setParty(toParties(service.getPartyList()));
		// toConfigurations returns either null or the array built by toServiceConfigurations,
		// whose element type is the service configuration type, so this cast holds.
		result.setConfiguration((oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[])toConfigurations(service.getConfigurationList()));
		return result;
	}

	/**
	 * Converts a list of xml party types to p2p.
	 * @param parties The list of xml party types
	 * @return The converted data
	 */
	private static PartyType[] toParties(List<oracle.communications.inventory.xmlbeans.PartyType> parties) throws ValidationException {
		PartyType[] result = new PartyType[parties.size()];
		// A separate counter indexes the result while the for-each walks the list.
		int i = 0;
		for(oracle.communications.inventory.xmlbeans.PartyType party : parties) {
			result[i] = toParty(party);
			i++;
		}
		return result;
	}

	/**
	 * Converts a list of xml place types to p2p.
	 * @param places The list of xml place types
	 * @return The converted data
	 */
	private static PlaceType[] toPlaces(List<oracle.communications.inventory.xmlbeans.PlaceType> places) throws ValidationException {
		PlaceType[] result = new PlaceType[places.size()];
		int i = 0;
		for(oracle.communications.inventory.xmlbeans.PlaceType place : places) {
			result[i] = toPlace(place);
			i++;
		}
		return result;
	}

	/**
	 * Translates states.
	 * @param state The state to translate
	 * @return The translated state.
	 */
	private static oracle.communications.inventory.sfws.service.ServiceStateEnum toServiceState(ServiceStateEnum.Enum state) throws ValidationException {
		// A null state yields null.
		if(state == null) {
			return null;
		}

		if(state.equals(ServiceStateEnum.CANCEL_PENDING_DISCONNECT)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.cancel_PENDING_DISCONNECT;
		} else if(state.equals(ServiceStateEnum.CANCELLED)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.cancelled;
		} else if(state.equals(ServiceStateEnum.DISCONNECTED)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.disconnected;
		} else if(state.equals(ServiceStateEnum.IN_SERVICE)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.in_SERVICE;
		} else if(state.equals(ServiceStateEnum.PENDING)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.pending;
		} else if(state.equals(ServiceStateEnum.PENDING_CANCEL)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.pending_CANCEL;
		} else if(state.equals(ServiceStateEnum.PENDING_DISCONNECT)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.pending_DISCONNECT;
		} else if(state.equals(ServiceStateEnum.SUSPENDED)) {
			return oracle.communications.inventory.sfws.service.ServiceStateEnum.suspended;
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates business interaction's item action enum.
	 * @param itemActionEnum The enum to translate
	 * @return The translated enum
	 */
	private static oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum toBusinessInteractionItemActionEnum(BusinessInteractionItemActionEnum.Enum itemActionEnum) throws ValidationException {
		// A null action yields null.
		if(itemActionEnum == null) {
			return null;
		}

		if(itemActionEnum.equals(BusinessInteractionItemActionEnum.ADD)) {
			return oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.add;
		} else if(itemActionEnum.equals(BusinessInteractionItemActionEnum.REMOVE)) {
			return oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.remove;		
		} else if(itemActionEnum.equals(BusinessInteractionItemActionEnum.CHANGE)) {
			return oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum.change;		
		} else {
			log.error("ws.enumNotRecognized", new Object[]{itemActionEnum.toString()});
			throw new ValidationException(itemActionEnum.toString() + " enum not recognized");
		}
	}

	/**
	 * Converts configurations if they are for services.
	 * @param configs The configs to convert
	 * @return The converted configs, or null if they are not service configs
	 */
	private static <E extends ConfigurationType> oracle.communications.inventory.sfws.configuration.ConfigurationType[]
					toConfigurations(List<E> configs) throws ValidationException {
		// A null or empty list yields null.
		if(Utils.isEmpty(configs)) {
			return null;
		}
		
		// The first element decides: if it is a service configuration, the whole list is treated
		// as service configurations through an unchecked cast; otherwise null is returned and no
		// configurations are carried over.
		if (configs.iterator().next() instanceof ServiceConfigurationType) {
			return toServiceConfigurations((List<ServiceConfigurationType>)configs);
		}
		
		return null;
	}

	/**
	 * Converts a list of service configs.
	 * @param configs The configs to convert
	 * @return The converted configs
	 */
	private static oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[] toServiceConfigurations(List<ServiceConfigurationType> configs) throws ValidationException {
		if(Utils.isEmpty(configs)) {
			return null;
		}

		// The result has the list's size, in list order.
		oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[] result = new oracle.communications.inventory.sfws.configuration.ServiceConfigurationType[configs.size()];
		for(int i=0; i<result.length; i++) {
			result[i] = toServiceConfiguration(configs.get(i));
		}
		return result;
	}

	/**
	 * Converts a service config.
	 * @param config The config to convert
	 * @return The converted config
	 */
	private static oracle.communications.inventory.sfws.configuration.ServiceConfigurationType toServiceConfiguration(ServiceConfigurationType config) throws ValidationException {
		if(config == null) {
			return null;
		}

		oracle.communications.inventory.sfws.configuration.ServiceConfigurationType result = new oracle.communications.inventory.sfws.configuration.ServiceConfigurationType();
		result.setVersion(config.getVersion());
		// The previous version is copied directly, with none of the null-to-zero default used on
		// the outbound path.
		result.setPreviousVersion(config.getPreviousVersion());
		result.setId(config.getId());
		result.setName(config.getName());
		// Action and state go through their translators, which pass null through and throw for
		// unknown values.
		result.setAction(toConfigurationAction(config.getAction()));
		result.setState(toConfigurationState(config.getState()));
		result.setStartDate(config.getStartDate());
		result.setEndDate(config.getEndDate());
		result.setEffectiveDate(config.getEffectiveDate());
		result.setConfigSpec(toSpecification(config.getConfigSpec()));
		// Items convert recursively through toConfigurationItems.
		result.setConfigurationItem(toConfigurationItems(config.getConfigurationItemList()));
		return result;
	}

	/**
	 * Converts the configuration action enum to p2p.
	 * @param actionEnum The enum to convert
	 * @return The converted enum
	 */
	private static oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum toConfigurationAction(ConfigurationActionEnum.Enum actionEnum) throws ValidationException {
		// A null action yields null.
		if(actionEnum == null) {
			return null;
		}

		if(actionEnum.equals(ConfigurationActionEnum.ADD)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.add;
		} else if(actionEnum.equals(ConfigurationActionEnum.APPROVE)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.approve;		
		} else if(actionEnum.equals(ConfigurationActionEnum.CANCEL)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.cancel;		
		} else if(actionEnum.equals(ConfigurationActionEnum.CHANGE)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.change;		
		} else if(actionEnum.equals(ConfigurationActionEnum.COMPLETE)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.complete;		
		} else if(actionEnum.equals(ConfigurationActionEnum.DISCONNECT)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.disconnect;		
		} else if(actionEnum.equals(ConfigurationActionEnum.ISSUE)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.issue;		
		} else if(actionEnum.equals(ConfigurationActionEnum.NONE)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.none;		
		} else if(actionEnum.equals(ConfigurationActionEnum.UPDATE)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum.update;		
		} else {
			// Any other action is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{actionEnum.toString()});
			throw new ValidationException(actionEnum.toString() + " enum not recognized");			
		}
	}

	/**
	 * Translates an XMLBean EntityActionEnum to a P2P EntityActionEnum.
	 * @param entityActionEnum The XMLBean EntityActionEnum to be translated
	 * @return The equivalent P2P EntityActionEnum
	 */
	private static oracle.communications.inventory.sfws.entity.EntityActionEnum toEntityAction(EntityActionEnum.Enum entityActionEnum) throws ValidationException{
		// A property without an action keeps a null action.
		if(entityActionEnum == null){
			return null;
		}

		if(entityActionEnum.equals(EntityActionEnum.ADD)){
			return oracle.communications.inventory.sfws.entity.EntityActionEnum.add;
		} else if(entityActionEnum.equals(EntityActionEnum.DELETE)){
			return oracle.communications.inventory.sfws.entity.EntityActionEnum.delete;
		} else if(entityActionEnum.equals(EntityActionEnum.UPDATE)){
			return oracle.communications.inventory.sfws.entity.EntityActionEnum.update;		
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{entityActionEnum.toString()});
			throw new ValidationException(entityActionEnum.toString() + " enum not recognized");			
		}
	}

	/**
	 * Converts XML configuration items to P2P configuration items.
	 * @param items The XML items to convert
	 * @return The converted items
	 */
	private static ConfigurationItemType[] toConfigurationItems(List<oracle.communications.inventory.xmlbeans.ConfigurationItemType> items) throws ValidationException {
		if(items == null) {
			return null;
		}

		// One result item per source item, in order.
		ConfigurationItemType[] result = new ConfigurationItemType[items.size()];
		for(int i=0; i<result.length; i++) {
			oracle.communications.inventory.xmlbeans.ConfigurationItemType item = items.get(i);
			result[i] = new ConfigurationItemType();
			result[i].setName(item.getName());
			// Child items recurse, so the nesting of the result matches the source.
			result[i].setConfigurationItem(toConfigurationItems(item.getConfigurationItemList()));
			// Only assignment states are read back, never entities, whatever includeEntity holds;
			// the array is attached only when non-null.
			oracle.communications.inventory.sfws.configuration.EntityAssignmentType[] toEntityAssignmentTypes = toEntityAssignment(item.getEntityAssignmentArray());
			if (toEntityAssignmentTypes != null)
				result[i].setEntityAssignment(toEntityAssignmentTypes);

			// References follow the same rule: state only, attached only when at least one exists.
			oracle.communications.inventory.sfws.configuration.EntityReferenceType[] toEntityReferenceTypes = toEntityReference(item.getEntityReferenceArray());
			if (toEntityReferenceTypes != null) {
				result[i].setEntityReference(toEntityReferenceTypes);
			}

		}
		return result;
	}

	/**
	 * Converts from XML EntityAssignmentType to p2p EntityAssignmentType.
	 * @param assign The data to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.sfws.configuration.EntityAssignmentType toEntityAssignment(EntityAssignmentType assign) throws ValidationException {
		// A null assignment yields null.
		if(assign == null) {
			return null;
		}

		oracle.communications.inventory.sfws.configuration.EntityAssignmentType result = new oracle.communications.inventory.sfws.configuration.EntityAssignmentType();
		result.setState(toAssignmentState(assign.getState()));
		return result;
	}
	
	/**
	 * Converts from XML EntityAssignmentType to p2p EntityAssignmentType.
	 * @param assigns The data to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.sfws.configuration.EntityAssignmentType[] toEntityAssignment(EntityAssignmentType[] assigns) throws ValidationException {
		if(assigns != null && assigns.length > 0) {
			oracle.communications.inventory.sfws.configuration.EntityAssignmentType[] toEntityAssignmentTypes = new oracle.communications.inventory.sfws.configuration.EntityAssignmentType[assigns.length];
			// Entries are read without a null check, so each one must be non-null.
			for(int i = 0; i < assigns.length; i++) {
				oracle.communications.inventory.sfws.configuration.EntityAssignmentType result = new oracle.communications.inventory.sfws.configuration.EntityAssignmentType();
				result.setState(toAssignmentState(assigns[i].getState()));
				toEntityAssignmentTypes[i] = result;
			}
			return toEntityAssignmentTypes;
		}
		return null;
	}
	
	/**
	 * Converts from XML EntityReferenceType to p2p EntityReferenceType.
	 * @param refers The data to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.sfws.configuration.EntityReferenceType[] toEntityReference(EntityReferenceType[] refers) throws ValidationException {
		if(refers != null && refers.length > 0) {
			oracle.communications.inventory.sfws.configuration.EntityReferenceType[] toEntityReferenceTypes = new oracle.communications.inventory.sfws.configuration.EntityReferenceType[refers.length];
			// Each entry must be non-null, since its state is read directly.
			for(int i = 0; i < refers.length; i++) {
				oracle.communications.inventory.sfws.configuration.EntityReferenceType result = new oracle.communications.inventory.sfws.configuration.EntityReferenceType();
				result.setState(toReferenceState(refers[i].getState()));
				toEntityReferenceTypes[i] = result;
			}
			return toEntityReferenceTypes;
		}
		return null;
	}

	/**
	 * Converts from XML EntityReferenceType to p2p EntityReferenceType.
	 * @param refer The data to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.sfws.configuration.EntityReferenceType toEntityReference(EntityReferenceType refer) throws ValidationException {
		// A null reference yields null.
		if(refer == null) {
			return null;
		}

		oracle.communications.inventory.sfws.configuration.EntityReferenceType result = new oracle.communications.inventory.sfws.configuration.EntityReferenceType();
		result.setState(toReferenceState(refer.getState()));
		return result;
	}

	/**
	 * Converts from xml beans AssignmentStateEnum to a p2p AssignmentStateEnum.
	 * @param state The XML bean enumeration
	 * @return The corresponding p2p enumeration.
	 */
	private static oracle.communications.inventory.sfws.configuration.AssignmentStateEnum toAssignmentState(AssignmentStateEnum.Enum state) throws ValidationException {
		// A null state yields null.
		if(state == null) {
			return null;
		}

		if(state.equals(AssignmentStateEnum.ASSIGNED)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.assigned;
		} else if(state.equals(AssignmentStateEnum.DISCONNECTED)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.disconnected;		
		} else if(state.equals(AssignmentStateEnum.PENDING_ASSIGN)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_ASSIGN;		
		} else if(state.equals(AssignmentStateEnum.PENDING_AVAILABLE)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_AVAILABLE;		
		} else if(state.equals(AssignmentStateEnum.PENDING_UNASSIGN)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_UNASSIGN;		
		} else if(state.equals(AssignmentStateEnum.PENDING_UNAVAILABLE)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.pending_UNAVAILABLE;		
		} else if(state.equals(AssignmentStateEnum.PORTED)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.ported;		
		} else if(state.equals(AssignmentStateEnum.TRANSITIONAL)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.transitional;		
		} else if(state.equals(AssignmentStateEnum.UNASSIGNED)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.unassigned;		
		} else if(state.equals(AssignmentStateEnum.UNAVAILABLE)) {
			return oracle.communications.inventory.sfws.configuration.AssignmentStateEnum.unavailable;		
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}
	
	/**
	 * Converts from xml beans ReferenceStateEnum to a p2p ReferenceStateEnum.
	 * @param state The XML bean enumeration
	 * @return The corresponding p2p enumeration.
	 */
	private static oracle.communications.inventory.sfws.configuration.ReferenceStateEnum toReferenceState(ReferenceStateEnum.Enum state) throws ValidationException {
		// A null state yields null.
		if(state == null) {
			return null;
		}

		if(state.equals(ReferenceStateEnum.PENDING_REFERENCE)) {
			return oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.pending_REFERENCE;
		} else if(state.equals(ReferenceStateEnum.PENDING_UNREFERENCE)) {
			return oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.pending_UNREFERENCE;		
		} else if(state.equals(ReferenceStateEnum.REFERENCED)) {
			return oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.referenced;		
		} else if(state.equals(ReferenceStateEnum.UNREFERENCED)) {
			return oracle.communications.inventory.sfws.configuration.ReferenceStateEnum.unreferenced;		
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts from config states to p2p.
	 * @param state The state to convert
	 * @return The converted state
	 */
	private static oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum toConfigurationState(ConfigurationStateEnum.Enum state) throws ValidationException {
		// A null state yields null.
		if(state == null) {
			return null;
		}

		if(state.equals(ConfigurationStateEnum.CANCELLED)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.cancelled;
		} else if(state.equals(ConfigurationStateEnum.COMPLETED)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.completed;		
		} else if(state.equals(ConfigurationStateEnum.DESIGNED)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.designed;		
		} else if(state.equals(ConfigurationStateEnum.IN_PROGRESS)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.in_PROGRESS;		
		} else if(state.equals(ConfigurationStateEnum.ISSUED)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.issued;		
		} else if(state.equals(ConfigurationStateEnum.PENDING_CANCEL)) {
			return oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum.pending_CANCEL;		
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{state.toString()});
			throw new ValidationException(state.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Converts from xml data to ordering TelephoneNumberType data.
	 * @param tn The data to convert
	 * @return The converted data.
	 */
	private static TelephoneNumberType toTelephoneNumber(oracle.communications.inventory.xmlbeans.TelephoneNumberType tn) throws ValidationException {
		if(tn == null) {
			return null;
		}

		TelephoneNumberType result = new TelephoneNumberType();
		result.setId(tn.getId());
		result.setName(tn.getName());
		result.setDescription(tn.getDescription());
		result.setSpecification(toSpecification(tn.getSpecification()));
		result.setState(toInventoryState(tn.getState()));
		result.setStartDate(tn.getStartDate());
		result.setEndDate(tn.getEndDate());
		result.setProperty(toProperties(tn.getPropertyList()));
		return result;
	}

	/**
	 * Converts from xml to p2p SpecificationType data.
	 * @param spec The data to convert
	 * @return The converted data.
	 */
	private static oracle.communications.inventory.sfws.specification.SpecificationType toSpecification(SpecificationType spec) throws ValidationException {
		// A missing specification stays missing.
		if(spec == null) {
			return null;
		}

		oracle.communications.inventory.sfws.specification.SpecificationType result = new oracle.communications.inventory.sfws.specification.SpecificationType();
		result.setName(spec.getName());
		result.setDescription(spec.getDescription());
		result.setStartDate(spec.getStartDate());
		result.setEndDate(spec.getEndDate());
		// An unknown entity class makes the specification conversion throw.
		result.setEntityClass(toEntityClass(spec.getEntityClass()));
		return result;		
	}

	/**
	 * Translates the xml-beans entity class enum to the p2p equivalent.
	 * @param ec The xml-beans enumarator
	 * @return The p2p equivalent
	 */
	private static oracle.communications.inventory.sfws.specification.EntityClassEnum toEntityClass(EntityClassEnum.Enum ec) throws ValidationException {
		// A null class yields null.
		if(ec == null) {
			return null;
		}

		if(ec.equals(EntityClassEnum.BUSINESS_INTERACTION)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.businessInteraction;
		}
		if(ec.equals(EntityClassEnum.CUSTOM_OBJECT)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.customObject;
		}
		if(ec.equals(EntityClassEnum.DEVICE_INTERFACE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.deviceInterface;
		}
		if(ec.equals(EntityClassEnum.EQUIPMENT)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.equipment;
		}
		if(ec.equals(EntityClassEnum.EQUIPMENT_HOLDER)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.equipmentHolder;
		}
		if(ec.equals(EntityClassEnum.GEOGRAPHIC_ADDRESS)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicAddress;
		}
		if(ec.equals(EntityClassEnum.GEOGRAPHIC_LOCATION)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicLocation;
		}
		if(ec.equals(EntityClassEnum.GEOGRAPHIC_PLACE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicPlace;
		}
		if(ec.equals(EntityClassEnum.GEOGRAPHIC_SITE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.geographicSite;
		}
		if(ec.equals(EntityClassEnum.INVENTORY_GROUP)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.inventoryGroup;
		}
		if(ec.equals(EntityClassEnum.LOGICAL_DEVICE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.logicalDevice;
		}
		if(ec.equals(EntityClassEnum.LOGICAL_DEVICE_ACCOUNT)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.logicalDeviceAccount;
		}
		if(ec.equals(EntityClassEnum.MEDIA_STREAM)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.mediaStream;
		}
		if(ec.equals(EntityClassEnum.NETWORK)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.network;
		}
		if(ec.equals(EntityClassEnum.NETWORK_ADDRESS)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.networkAddress;
		}
		if(ec.equals(EntityClassEnum.PARTY)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.party;
		}
		if(ec.equals(EntityClassEnum.PHYSICAL_CONNECTOR)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalConnector;
		}
		if(ec.equals(EntityClassEnum.PHYSICAL_DEVICE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalDevice;
		}
		if(ec.equals(EntityClassEnum.PHYSICAL_PORT)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.physicalPort;
		}
		if(ec.equals(EntityClassEnum.PIPE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.pipe;
		}
		if(ec.equals(EntityClassEnum.PRODUCT)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.product;
		}
		if(ec.equals(EntityClassEnum.ROLE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.role;
		}
		if(ec.equals(EntityClassEnum.SERVICE)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.service;
		}
		if(ec.equals(EntityClassEnum.SERVICE_CONFIGURATION_VERSION)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.serviceConfigurationVersion;
		}
		if(ec.equals(EntityClassEnum.TELEPHONE_NUMBER)) {
			return oracle.communications.inventory.sfws.specification.EntityClassEnum.telephoneNumber;
		}
		
		// No constant matched, so the value is logged and rejected; a new XMLBeans constant needs
		// its own branch here.
		log.error("ws.enumNotRecognized", new Object[]{ec.toString()});
		throw new ValidationException(ec.toString()+" enum not recognized");		
	}

	/**
	 * Translates the external arrangement enumeration.
	 * @param externalArrangementType The type to translate
	 * @return The type translated
	 */
	private static oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum toExternalArrangementType(ExternalArrangementTypeEnum.Enum externalArrangementType) throws ValidationException {
		// A null arrangement yields null.
		if(externalArrangementType == null) {
			return null;
		}

		if(externalArrangementType.equals(ExternalArrangementTypeEnum.LEASED_IN)) {
			return oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.leased_IN;
		} else if(externalArrangementType.equals(ExternalArrangementTypeEnum.LEASED_OUT)) {
			return oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.leased_OUT;		
		} else if(externalArrangementType.equals(ExternalArrangementTypeEnum.FEDERATED)) {
			return oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.federated;		
		} else if(externalArrangementType.equals(ExternalArrangementTypeEnum.SHARED)) {
			return oracle.communications.inventory.sfws.entity.ExternalArrangementTypeEnum.shared;		
		} else {
			// Any other value is logged and rejected.
			log.error("ws.enumNotRecognized", new Object[]{externalArrangementType.toString()});
			throw new ValidationException(externalArrangementType.toString() + " enum not recognized");			
		}		
	}

	/**
	 * Translates the external identity.
	 * @param externalIdentity The identity to translate
	 * @return The identity translated
	 */
	private static oracle.communications.inventory.sfws.entity.ExternalIdentityType toExternalIdentity(ExternalIdentityType externalIdentity) throws ValidationException {
		// Null in gives null out, so callers can pass an absent identity directly.
		if(externalIdentity == null) {
			return null;
		}

		oracle.communications.inventory.sfws.entity.ExternalIdentityType result = new oracle.communications.inventory.sfws.entity.ExternalIdentityType();
		result.setExternalObjectId(externalIdentity.getExternalObjectId());
		result.setExternalName(externalIdentity.getExternalName());
		result.setExternalManagementDomain(externalIdentity.getExternalManagementDomain());
		result.setExternalArrangement(toExternalArrangementType(externalIdentity.getExternalArrangement()));
		return result;
	}

	/**
	 * Converts elements of a list of property types to p2p equivalents.
	 * @param chars The property types to convert
	 * @return The equivalent objects
	 */
	private static oracle.communications.inventory.sfws.property.PropertyType[] toProperties(List<PropertyType> chars) throws ValidationException {
		if(chars == null) {
			return null;
		}

		// One sfws property per list entry, in order; each entry must be non-null.
		oracle.communications.inventory.sfws.property.PropertyType[] result = new oracle.communications.inventory.sfws.property.PropertyType[chars.size()];
		for(int i=0; i<result.length; i++) {
			PropertyType c = chars.get(i);
			result[i] = new oracle.communications.inventory.sfws.property.PropertyType();
			result[i].setName(c.getName());
			result[i].setValue(c.getValue());
			// A property action outside add, delete and update makes the whole conversion throw.
			result[i].setAction(toEntityAction(c.getAction()));
		}
		return result;
	}

	/**
	 * Converts roles to p2p.
	 * @param roles The roles to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.sfws.role.RoleType[] toRoles(List<RoleType> roles) throws ValidationException {
		if(roles == null) {
			return null;
		}

		// A counter indexes the array while the for-each walks the list.
		oracle.communications.inventory.sfws.role.RoleType[] result = new oracle.communications.inventory.sfws.role.RoleType[roles.size()];
		int i = 0;
		for(RoleType role : roles) {
			result[i] = toRole(role);
			i++;
		}
		return result;
	}

	/**
	 * Converts a role to ordering format.
	 * @param role The role to convert
	 * @return The converted data
	 */
	private static oracle.communications.inventory.sfws.role.RoleType toRole(RoleType role) throws ValidationException {
		// A null role yields a null entry.
		if(role == null) {
			return null;
		}

		oracle.communications.inventory.sfws.role.RoleType result = new oracle.communications.inventory.sfws.role.RoleType();
		result.setSpecification(toSpecification(role.getSpecification()));
		return result;
	}
}
