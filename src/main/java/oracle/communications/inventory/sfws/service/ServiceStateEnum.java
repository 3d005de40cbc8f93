/*
 * Type-safe enumeration of eight service state codes, such as PENDING, IN_SERVICE and SUSPENDED,
 * implemented as a serializable class with one shared instance per code. The static block at the
 * bottom registers each instance in a map that fromValue and fromString consult to turn a code
 * string back into its instance. getValue and toString return the code, and toXML passes it
 * through XsTypeConverter.printString. equals and hashCode both work from the code alone.
 */
package oracle.communications.inventory.sfws.service;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ServiceStateEnum implements Serializable {
    private String value;

    protected ServiceStateEnum(String value) {
        this.value = value;
    }

    /**
     * Holds only the eight instances added by the static block; nothing else writes to it.
     */
    private static Map map = new HashMap();

    public static final String _pending = "PENDING";

    public static final String _in_SERVICE = "IN_SERVICE";

    public static final String _pending_CANCEL = "PENDING_CANCEL";

    public static final String _cancelled = "CANCELLED";

    public static final String _pending_DISCONNECT = "PENDING_DISCONNECT";

    public static final String _disconnected = "DISCONNECTED";

    public static final String _cancel_PENDING_DISCONNECT = "CANCEL_PENDING_DISCONNECT";

    public static final String _suspended = "SUSPENDED";

    public static final ServiceStateEnum pending = new ServiceStateEnum(_pending);

    public static final ServiceStateEnum in_SERVICE = new ServiceStateEnum(_in_SERVICE);

    public static final ServiceStateEnum pending_CANCEL = new ServiceStateEnum(_pending_CANCEL);

    public static final ServiceStateEnum cancelled = new ServiceStateEnum(_cancelled);

    public static final ServiceStateEnum pending_DISCONNECT = new ServiceStateEnum(_pending_DISCONNECT);

    public static final ServiceStateEnum disconnected = new ServiceStateEnum(_disconnected);

    public static final ServiceStateEnum cancel_PENDING_DISCONNECT = new ServiceStateEnum(_cancel_PENDING_DISCONNECT);

    public static final ServiceStateEnum suspended = new ServiceStateEnum(_suspended);

    public String getValue() {
        return value;
    }

    /**
     * Matches exactly: "PENDING_CANCEL" returns pending_CANCEL, while "pending_cancel", a value
     * with a trailing space, or null throws IllegalArgumentException without a message.
     */
    public static ServiceStateEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ServiceStateEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static ServiceStateEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        return XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Two instances are equal when their codes match, whatever their identity, which keeps equals
     * consistent with hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ServiceStateEnum))
            return false;
        ServiceStateEnum x = (ServiceStateEnum)obj;
        if (x.value.equals(value))
            return true;
        else
            return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    static {
        // Must follow all the constant declarations so that no null is registered.
        map.put(_pending, pending);
        map.put(_in_SERVICE, in_SERVICE);
        map.put(_pending_CANCEL, pending_CANCEL);
        map.put(_cancelled, cancelled);
        map.put(_pending_DISCONNECT, pending_DISCONNECT);
        map.put(_disconnected, disconnected);
        map.put(_cancel_PENDING_DISCONNECT, cancel_PENDING_DISCONNECT);
        map.put(_suspended, suspended);
    }
}
