/*
 * Defines a fixed set of entity-class values as shared constant instances of a class-based
 * enumeration, each wrapping one string. The string constants name the values, the instance
 * constants wrap them, and a static block registers each instance in a private map keyed by its
 * string. That map lets fromValue and fromString turn an incoming string back into the shared
 * instance. Equality and hashing go by the wrapped string, and toXML and toString expose it for
 * output. Because static initialization runs top to bottom, the map must be created before the
 * instances and filled only after all of them exist.
 */
package oracle.communications.inventory.sfws.specification;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Oracle Communications Inventory</p>
 * 
 * <p>Title: EntityClassEnum</p>
 * 
 * <p>Description: Extendable list of entity classes</p>
 * 
 * 
 */
public class EntityClassEnum implements Serializable {
    /**
     * The wrapped string is set once by the constructor and never changed afterward, since there
     * is no setter; getValue, toString, toXML, equals and hashCode all read it.
     */
    private String value;
    /**
     * Lookup table from string to shared instance, read by fromValue. It is a raw HashMap declared
     * before the instance constants so it already exists when the static block fills it. It holds
     * exactly the entries put there, and no method in this class adds or removes entries later.
     */
    private static Map map = new HashMap();

    /**
     * These strings are the lookup keys: each one is what fromValue accepts and what getValue
     * returns, matched exactly and case-sensitively. If two of them were ever equal, the later put
     * in the static block would replace the earlier entry, and fromValue would return the later
     * instance for both.
     */
    public final static String _businessInteraction = "BusinessInteraction";
    public final static String _customObject = "CustomObject";
    public final static String _customNetworkAddress = "CustomNetworkAddress";
    public final static String _deviceInterface = "DeviceInterface";
    public final static String _equipment = "Equipment";
    public final static String _equipmentHolder = "EquipmentHolder";
    public final static String _geographicAddress = "GeographicAddress";
    public final static String _geographicLocation = "GeographicLocation";
    public final static String _geographicPlace = "GeographicPlace";
    public final static String _geographicSite = "GeographicSite";
    public final static String _inventoryGroup = "InventoryGroup";
    public final static String _logicalDevice = "LogicalDevice";
    public final static String _logicalDeviceAccount = "LogicalDeviceAccount";
    public final static String _mediaStream = "MediaStream";
    public final static String _network = "Network";
    public final static String _networkAddress = "NetworkAddress";
    public final static String _party = "Party";
    public final static String _physicalConnector = "PhysicalConnector";
    public final static String _physicalDevice = "PhysicalDevice";
    public final static String _physicalPort = "PhysicalPort";
    public final static String _pipe = "Pipe";
    public final static String _product = "Product";
    public final static String _role = "Role";
    public final static String _service = "Service";
    public final static String _serviceConfigurationVersion = "ServiceConfigurationVersion";
    public final static String _telephoneNumber = "TelephoneNumber";
    /**
     * The text is not derived from the field name: fromValue("TDMFacility") returns tdmFacility,
     * while fromValue("TdmFacility") throws IllegalArgumentException.
     */
    public final static String _tdmFacility = "TDMFacility";
    public final static String _ipAddress = "IPAddress";
    public final static String _ipSubnet = "IPSubnet";
    public final static String _connectivity = "Connectivity";
    public final static String _flowInterface = "FlowInterface";
    public final static String _virtualNetwork = "VirtualNetwork";
    public final static String _packetVirtualNetwork = "PacketVirtualNetwork";
    public final static String _serviceNetwork = "ServiceNetwork";
    public final static String _flowIdentifier = "FlowIdentifier";
    public final static String _activity = "Activity";

    /**
     * Constructor
     * 
     */
    protected EntityClassEnum(String value) {
        // The constructor is protected, so only this class, its subclasses and classes in the same
        // package can create instances. Any instance made that way is not put in map, so fromValue
        // will not return it, though equals still treats it as equal to a constant with the same
        // string.
        this.value = value;
    }

    /**
     * Enum value businessInteraction
     * 
     */
    public static final EntityClassEnum businessInteraction = new EntityClassEnum(
            _businessInteraction);
    /**
     * Enum value customObject
     * 
     */
    public static final EntityClassEnum customObject = new EntityClassEnum(
            _customObject);
    /**
     * Enum value customNetworkAddress
     * 
     */
    public static final EntityClassEnum customNetworkAddress = new EntityClassEnum(
            _customNetworkAddress);
    /**
     * Enum value deviceInterface
     * 
     */
    public static final EntityClassEnum deviceInterface = new EntityClassEnum(
            _deviceInterface);
    /**
     * Enum value equipment
     * 
     */
    public static final EntityClassEnum equipment = new EntityClassEnum(
            _equipment);
    /**
     * Enum value equipmentHolder
     * 
     */
    public static final EntityClassEnum equipmentHolder = new EntityClassEnum(
            _equipmentHolder);
    /**
     * Enum value geographicAddress
     * 
     */
    public static final EntityClassEnum geographicAddress = new EntityClassEnum(
            _geographicAddress);
    /**
     * Enum value geographicLocation
     * 
     */
    public static final EntityClassEnum geographicLocation = new EntityClassEnum(
            _geographicLocation);
    /**
     * Enum value geographicPlace
     * 
     */
    public static final EntityClassEnum geographicPlace = new EntityClassEnum(
            _geographicPlace);
    /**
     * Enum value geographicSite
     * 
     */
    public static final EntityClassEnum geographicSite = new EntityClassEnum(
            _geographicSite);
    /**
     * Enum value inventoryGroup
     * 
     */
    public static final EntityClassEnum inventoryGroup = new EntityClassEnum(
            _inventoryGroup);
    /**
     * Enum value logicalDevice
     * 
     */
    public static final EntityClassEnum logicalDevice = new EntityClassEnum(
            _logicalDevice);
    /**
     * Enum value logicalDeviceAccount
     * 
     */
    public static final EntityClassEnum logicalDeviceAccount = new EntityClassEnum(
            _logicalDeviceAccount);
    /**
     * Enum value mediaStream
     * 
     */
    public static final EntityClassEnum mediaStream = new EntityClassEnum(
            _mediaStream);
    /**
     * Enum value network
     * 
     */
    public static final EntityClassEnum network = new EntityClassEnum(_network);
    /**
     * Enum value networkAddress
     * 
     */
    public static final EntityClassEnum networkAddress = new EntityClassEnum(
            _networkAddress);
    /**
     * Enum value party
     * 
     */
    public static final EntityClassEnum party = new EntityClassEnum(_party);
    /**
     * Enum value physicalConnector
     * 
     */
    public static final EntityClassEnum physicalConnector = new EntityClassEnum(
            _physicalConnector);
    /**
     * Enum value physicalDevice
     * 
     */
    public static final EntityClassEnum physicalDevice = new EntityClassEnum(
            _physicalDevice);
    /**
     * Enum value physicalPort
     * 
     */
    public static final EntityClassEnum physicalPort = new EntityClassEnum(
            _physicalPort);
    /**
     * Enum value pipe
     * 
     */
    public static final EntityClassEnum pipe = new EntityClassEnum(_pipe);
    /**
     * Enum value product
     * 
     */
    public static final EntityClassEnum product = new EntityClassEnum(_product);
    /**
     * Enum value role
     * 
     */
    public static final EntityClassEnum role = new EntityClassEnum(_role);
    /**
     * Enum value service
     * 
     */
    public static final EntityClassEnum service = new EntityClassEnum(_service);
    /**
     * Enum value serviceConfigurationVersion
     * 
     */
    public static final EntityClassEnum serviceConfigurationVersion = new EntityClassEnum(
            _serviceConfigurationVersion);
    /**
     * Enum value telephoneNumber
     * 
     */
    public static final EntityClassEnum telephoneNumber = new EntityClassEnum(
            _telephoneNumber);
    /**
     * Enum value tdmFacility
     * 
     */
    public static final EntityClassEnum tdmFacility = new EntityClassEnum(
            _tdmFacility);
    /**
     * Enum value ipAddress
     * 
     */
    public static final EntityClassEnum ipAddress = new EntityClassEnum(
            _ipAddress);
    /**
     * Enum value ipSubnet
     * 
     */
    public static final EntityClassEnum ipSubnet = new EntityClassEnum(_ipSubnet);
    /**
     * Enum value connectivity
     * 
     */
    public static final EntityClassEnum connectivity = new EntityClassEnum(
            _connectivity);
    /**
     * Enum value flowInterface
     * 
     */
    public static final EntityClassEnum flowInterface = new EntityClassEnum(
            _flowInterface);
    /**
     * Enum value virtualNetwork
     * 
     */
    public static final EntityClassEnum virtualNetwork = new EntityClassEnum(
            _virtualNetwork);
    /**
     * Enum value packetVirtualNetwork
     * 
     */
    public static final EntityClassEnum packetVirtualNetwork = new EntityClassEnum(
            _packetVirtualNetwork);
    /**
     * Enum value serviceNetwork
     * 
     */
    public static final EntityClassEnum serviceNetwork = new EntityClassEnum(
            _serviceNetwork);
    /**
     * Enum value flowIdentifier
     * 
     */
    public static final EntityClassEnum flowIdentifier = new EntityClassEnum(
            _flowIdentifier);
    /**
     * Enum value activity
     * 
     */
    public static final EntityClassEnum activity = new EntityClassEnum(
            _activity);

    static {
        // This block runs after every instance constant above has been built, because static
        // initializers execute in source order. Moved above those declarations, it would store
        // null values, and fromValue would then return null for known strings instead of throwing.
        map
            .put(_businessInteraction, EntityClassEnum.businessInteraction);
        map.put(_customObject, EntityClassEnum.customObject);
        map.put(_customNetworkAddress, EntityClassEnum.customNetworkAddress);
        map.put(_deviceInterface, EntityClassEnum.deviceInterface);
        map.put(_equipment, EntityClassEnum.equipment);
        map.put(_equipmentHolder, EntityClassEnum.equipmentHolder);
        map.put(_geographicAddress, EntityClassEnum.geographicAddress);
        map.put(_geographicLocation, EntityClassEnum.geographicLocation);
        map.put(_geographicPlace, EntityClassEnum.geographicPlace);
        map.put(_geographicSite, EntityClassEnum.geographicSite);
        map.put(_inventoryGroup, EntityClassEnum.inventoryGroup);
        map.put(_logicalDevice, EntityClassEnum.logicalDevice);
        map.put(_logicalDeviceAccount, EntityClassEnum.logicalDeviceAccount);
        map.put(_mediaStream, EntityClassEnum.mediaStream);
        map.put(_network, EntityClassEnum.network);
        map.put(_networkAddress, EntityClassEnum.networkAddress);
        map.put(_party, EntityClassEnum.party);
        map.put(_physicalConnector, EntityClassEnum.physicalConnector);
        map.put(_physicalDevice, EntityClassEnum.physicalDevice);
        map.put(_physicalPort, EntityClassEnum.physicalPort);
        map.put(_pipe, EntityClassEnum.pipe);
        map.put(_product, EntityClassEnum.product);
        map.put(_role, EntityClassEnum.role);
        map.put(_service, EntityClassEnum.service);
        map.put(_serviceConfigurationVersion,
                EntityClassEnum.serviceConfigurationVersion);
        map.put(_telephoneNumber, EntityClassEnum.telephoneNumber);
        map.put(_tdmFacility, EntityClassEnum.tdmFacility);
        map.put(_ipAddress, EntityClassEnum.ipAddress);
        map.put(_ipSubnet, EntityClassEnum.ipSubnet);
        map.put(_connectivity, EntityClassEnum.connectivity);
        map.put(_flowInterface, EntityClassEnum.flowInterface);
        map.put(_virtualNetwork, EntityClassEnum.virtualNetwork);
        map.put(_packetVirtualNetwork, EntityClassEnum.packetVirtualNetwork);
        map.put(_serviceNetwork, EntityClassEnum.serviceNetwork);
        map.put(_flowIdentifier, EntityClassEnum.flowIdentifier);
        // Each string constant declared at the top has exactly one entry here. A new value needs
        // its string constant, its instance constant and a put line, or fromValue will throw for
        // it.
        map.put(_activity, EntityClassEnum.activity);
    }

    /**
     * Returns the value
     * 
     * @return the value
     * 
     */
    public String getValue() {
        // Returns the stored string unchanged. For the shared constants this is the same text that
        // fromValue takes, so fromValue(x.getValue()) gives back x.
        return this.value;
    }

    /**
     * Returns the EntityClassEnum for the string value
     * 
     * @param value
     * 
     * @return the EntityClassEnum for the string value
     * 
     */
    public static EntityClassEnum fromValue(String value) {
        // Lookup is by exact string match through the map: fromValue("Party") returns party, but
        // "party" or " Party" is not a key. A null argument also fails here, since the static
        // block never puts a null key.
        if (map.containsKey(value)) {
            return (EntityClassEnum) map.get(value);
        }
        // Unknown input ends in an IllegalArgumentException with no message, so callers that need
        // to report the rejected string must catch the exception and add the string themselves.
        throw new IllegalArgumentException();
    }

    /**
     * Returns the EntityClassEnum for the string value
     * 
     * @param value
     * 
     * @return the EntityClassEnum for the string value
     * 
     */
    public static EntityClassEnum fromString(String value) {
        // A plain alias of fromValue, with the same exact-match lookup and the same exception on
        // unknown or null input.
        return fromValue(value);
    }

    /**
     * Return the serialized form of the EntityClassEnum in an XML document
     * 
     * @return the serialized form of the EntityClassEnum in an XML document
     * 
     * */
    public java.lang.String toXML() {
        // Passes the string through the XMLBeans XsTypeConverter.printString, which yields a
        // character sequence, then turns that sequence into a String for the XML document.
        return XsTypeConverter.printString(this.value).toString();
    }

    /**
     * Returns string value of this EntityClassEnum
     * 
     * @return string value of this EntityClassEnum
     * 
     */
    public String toString() {
        // String.valueOf gives the text "null" rather than throwing if value were null. For the
        // shared constants it returns the same text as getValue.
        return String.valueOf(value);
    }

    /**
     * Tests this enum value with another
     * 
     * @param obj
     * 
     * @return whether the provided value is equivalent to this value
     * 
     */
    public boolean equals(java.lang.Object obj) {
        // The same-reference check comes first, covering the usual case of comparing two shared
        // constants without touching the strings.
        if (this == obj)
            return true;
        // instanceof also accepts subclass instances and is false for null, so equals(null)
        // returns false.
        if (!(obj instanceof EntityClassEnum))
            return false;
        else {
            EntityClassEnum x = (EntityClassEnum) obj;
            // Equality is by string content, not identity. A deserialized copy, which Java builds
            // as a separate object, therefore still equals its shared constant, so compare with
            // equals rather than ==.
            if (x.value.equals(this.value))
                return true;
            else
                return false;
        }
    }

    /**
     * Returns the hash code of this enum value
     * 
     * @return the hash code of this enum value
     * 
     */
    public int hashCode() {
        // The hash comes from the same string that equals compares, so equal instances always hash
        // alike and work as keys in hash-based collections.
        return this.value.hashCode();
    }
}
