package oracle.communications.inventory.sfws.specification;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Oracle Communications Inventory
 * </p>
 * 
 * <p>
 * Title: InventoryStateEnum
 * </p>
 * 
 * <p>
 * Description:Indicates inventory lifecycle state
 * </p>
 * 
 * 
 */
public class InventoryStateEnum implements Serializable {
    /**
     * Holds the wire string. Equality, hashing and printing all depend on it alone.
     */
    private String value;

    /**
     * Must stay above the static block so it exists when the block fills it.
     */
    private static Map map = new HashMap();

    /**
     * Wire values are all upper case, while the field names mix cases. Keys are matched exactly.
     */
    public final static String _end_OF_LIFE = "END_OF_LIFE";

    public final static String _installed = "INSTALLED";

    public final static String _pending_INSTALL = "PENDING_INSTALL";

    public final static String _pending_REMOVE = "PENDING_REMOVE";

    public final static String _pending_UNAVAILABLE = "PENDING_UNAVAILABLE";

    public final static String _pending_AVAILABLE = "PENDING_AVAILABLE";

    public final static String _planned = "PLANNED";

    public final static String _unavailable = "UNAVAILABLE";

    public final static String _pending_DISCONNECT = "PENDING_DISCONNECT";

    public final static String _disconnected = "DISCONNECTED";

    /**
     * Constructor
     * 
     */
    protected InventoryStateEnum(String value) {
        // Instances made by subclasses through this constructor are not added to the map, so
        // fromValue cannot return them.
        this.value = value;
    }

    /**
     * Enum value end_OF_LIFE
     * 
     */
    public static final InventoryStateEnum end_OF_LIFE = new InventoryStateEnum(
            _end_OF_LIFE);

    /**
     * Enum value installed
     * 
     */
    public static final InventoryStateEnum installed = new InventoryStateEnum(
            _installed);

    /**
     * Enum value pending_INSTALL
     * 
     */
    public static final InventoryStateEnum pending_INSTALL = new InventoryStateEnum(
            _pending_INSTALL);

    /**
     * Enum value pending_REMOVE
     * 
     */
    public static final InventoryStateEnum pending_REMOVE = new InventoryStateEnum(
            _pending_REMOVE);

    /**
     * Enum value pending_UNAVAILABLE
     * 
     */
    public static final InventoryStateEnum pending_UNAVAILABLE = new InventoryStateEnum(
            _pending_UNAVAILABLE);

    /**
     * Enum value pending_AVAILABLE
     * 
     */
    public static final InventoryStateEnum pending_AVAILABLE = new InventoryStateEnum(
            _pending_AVAILABLE);

    /**
     * Enum value planned
     * 
     */
    public static final InventoryStateEnum planned = new InventoryStateEnum(
            _planned);

    /**
     * Enum value unavailable
     * 
     */
    public static final InventoryStateEnum unavailable = new InventoryStateEnum(
            _unavailable);

    /**
     * Enum value pending_DISCONNECT
     * 
     */
    public static final InventoryStateEnum pending_DISCONNECT = new InventoryStateEnum(
            _pending_DISCONNECT);

    /**
     * Enum value disconnected
     * 
     */
    public static final InventoryStateEnum disconnected = new InventoryStateEnum(
            _disconnected);

    static {
        // Must stay after the instance fields, or the map would hold nulls.
        map.put(_end_OF_LIFE, InventoryStateEnum.end_OF_LIFE);
        map.put(_installed, InventoryStateEnum.installed);
        map.put(_pending_INSTALL, InventoryStateEnum.pending_INSTALL);
        map.put(_pending_REMOVE, InventoryStateEnum.pending_REMOVE);
        map.put(_pending_UNAVAILABLE, InventoryStateEnum.pending_UNAVAILABLE);
        map.put(_pending_AVAILABLE, InventoryStateEnum.pending_AVAILABLE);
        map.put(_planned, InventoryStateEnum.planned);
        map.put(_unavailable, InventoryStateEnum.unavailable);
        map.put(_pending_DISCONNECT, InventoryStateEnum.pending_DISCONNECT);
        map.put(_disconnected, InventoryStateEnum.disconnected);
    }

    /**
     * Returns the value
     * 
     * @return the value
     * 
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Returns the InventoryStateEnum for the string value
     * 
     * @param value
     * 
     * @return the InventoryStateEnum for the string value
     * 
     */
    public static InventoryStateEnum fromValue(String value) {
        // Case-sensitive, so "installed" is rejected. Null or unknown strings throw
        // IllegalArgumentException with no message, never return null.
        if (map.containsKey(value)) {
            return (InventoryStateEnum) map.get(value);
        }
        throw new IllegalArgumentException();
    }

    /**
     * Returns the InventoryStateEnum for the string value
     * 
     * @param value
     * 
     * @return the InventoryStateEnum for the string value
     * 
     */
    public static InventoryStateEnum fromString(String value) {
        return fromValue(value);
    }

    /**
     * Return the serialized form of the InventoryStateEnum in an XML document
     * 
     * @return the serialized form of the InventoryStateEnum in an XML document
     * 
     * */
    public java.lang.String toXML() {
        // Passes the value through XMLBeans' string printer to get its XML form.
        return XsTypeConverter.printString(this.value).toString();
    }

    /**
     * Returns string value of this InventoryStateEnum
     * 
     * @return string value of this InventoryStateEnum
     * 
     */
    public String toString() {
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
        // A deserialized copy is a distinct object, so the identity check alone is not enough.
        if (this == obj)
            return true;
        if (!(obj instanceof InventoryStateEnum))
            return false;
        else {
            InventoryStateEnum x = (InventoryStateEnum) obj;
            // Equal whenever the strings match. This requires a non-null value on the other
            // object.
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
        // Consistent with equals because it hashes the same string.
        return this.value.hashCode();
    }
}
