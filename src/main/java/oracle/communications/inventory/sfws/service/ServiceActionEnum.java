/*
 * Type-safe enumeration of eight service action codes, from NONE through CANCEL_NOT_ISSUE, as a
 * serializable class with one shared instance per code. A static block fills a string-to-instance
 * map that fromValue and fromString read. getValue and toString return the code, and toXML passes
 * it through XsTypeConverter.printString. equals and hashCode use only the code, which keeps the
 * two consistent for hash-based collections.
 */
package oracle.communications.inventory.sfws.service;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ServiceActionEnum implements Serializable {
    /**
     * Fixed by the constructor; the protected constructor lets subclasses or same-package code
     * make further instances, which fromValue never returns because only the map's entries are
     * found.
     */
    private String value;

    protected ServiceActionEnum(String value) {
        this.value = value;
    }

    private static Map map = new HashMap();

    public static final String _none = "NONE";

    public static final String _update = "UPDATE";

    public static final String _cancel = "CANCEL";

    public static final String _complete = "COMPLETE";

    public static final String _disconnect = "DISCONNECT";

    public static final String _suspend = "SUSPEND";

    public static final String _resume = "RESUME";

    public static final String _cancel_NOT_ISSUE = "CANCEL_NOT_ISSUE";

    public static final ServiceActionEnum none = new ServiceActionEnum(_none);

    public static final ServiceActionEnum update = new ServiceActionEnum(_update);

    public static final ServiceActionEnum cancel = new ServiceActionEnum(_cancel);

    public static final ServiceActionEnum complete = new ServiceActionEnum(_complete);

    public static final ServiceActionEnum disconnect = new ServiceActionEnum(_disconnect);

    public static final ServiceActionEnum suspend = new ServiceActionEnum(_suspend);

    public static final ServiceActionEnum resume = new ServiceActionEnum(_resume);

    public static final ServiceActionEnum cancel_NOT_ISSUE = new ServiceActionEnum(_cancel_NOT_ISSUE);

    public String getValue() {
        return value;
    }

    /**
     * Returns the registered instance for an exact match, for example "CANCEL_NOT_ISSUE" gives
     * cancel_NOT_ISSUE; "cancel" or null throws IllegalArgumentException.
     */
    public static ServiceActionEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ServiceActionEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static ServiceActionEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        return XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Compares codes rather than identity, so a deserialized copy of update equals update.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ServiceActionEnum))
            return false;
        ServiceActionEnum x = (ServiceActionEnum)obj;
        if (x.value.equals(value))
            return true;
        else
            return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    static {
        // Runs after the constants exist, because static initialisers run top to bottom.
        map.put(_none, none);
        map.put(_update, update);
        map.put(_cancel, cancel);
        map.put(_complete, complete);
        map.put(_disconnect, disconnect);
        map.put(_suspend, suspend);
        map.put(_resume, resume);
        map.put(_cancel_NOT_ISSUE, cancel_NOT_ISSUE);
    }
}
