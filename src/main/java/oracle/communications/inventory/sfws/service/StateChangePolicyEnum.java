/*
 * Type-safe enumeration holding a single policy code, TransitionThisServiceOnly. It follows the
 * same pattern as the other string enumerations: a shared serializable instance, a lookup map
 * filled by the static block, and equality based on the code string.
 */
package oracle.communications.inventory.sfws.service;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class StateChangePolicyEnum implements Serializable {
    /**
     * Set once by the constructor; equals, hashCode and toString all read it.
     */
    private String value;

    protected StateChangePolicyEnum(String value) {
        this.value = value;
    }

    private static Map map = new HashMap();

    public static final String _transitionThisServiceOnly = "TransitionThisServiceOnly";

    public static final StateChangePolicyEnum transitionThisServiceOnly =
        new StateChangePolicyEnum(_transitionThisServiceOnly);

    public String getValue() {
        return value;
    }

    /**
     * Only the exact mixed-case string "TransitionThisServiceOnly" succeeds;
     * "TRANSITIONTHISSERVICEONLY", null or anything else throws IllegalArgumentException.
     */
    public static StateChangePolicyEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (StateChangePolicyEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static StateChangePolicyEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        return XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof StateChangePolicyEnum))
            return false;
        StateChangePolicyEnum x = (StateChangePolicyEnum)obj;
        if (x.value.equals(value))
            return true;
        else
            return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    static {
        // Registers the single instance after its declaration, so the map never holds null.
        map.put(_transitionThisServiceOnly, transitionThisServiceOnly);
    }
}
