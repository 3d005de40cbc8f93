/*
 * Type-safe enumeration of three codes, NONE, MEMBER and NETWORK, built as a serializable class
 * with shared instances. A static block registers each instance in a map so that fromValue can
 * turn a code string back into it. getValue, toString and toXML give the string out again, and
 * equality uses only the string.
 */
package oracle.communications.inventory.sfws.service;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NetworkOrientedServiceEnum implements Serializable {
    private String value;

    protected NetworkOrientedServiceEnum(String value) {
        this.value = value;
    }

    private static Map map = new HashMap();

    public static final String _none = "NONE";

    public static final String _member = "MEMBER";

    public static final String _network = "NETWORK";

    public static final NetworkOrientedServiceEnum none = new NetworkOrientedServiceEnum(_none);

    public static final NetworkOrientedServiceEnum member = new NetworkOrientedServiceEnum(_member);

    public static final NetworkOrientedServiceEnum network = new NetworkOrientedServiceEnum(_network);

    public String getValue() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup: "MEMBER" returns member, while "member", null or any other
     * string throws IllegalArgumentException.
     */
    public static NetworkOrientedServiceEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (NetworkOrientedServiceEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static NetworkOrientedServiceEnum fromString(String value) {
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
        if (!(obj instanceof NetworkOrientedServiceEnum))
            return false;
        NetworkOrientedServiceEnum x = (NetworkOrientedServiceEnum)obj;
        if (x.value.equals(value))
            return true;
        else
            return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    static {
        // Must stay below the three constants, since static initialisers run in textual order and
        // would otherwise store nulls.
        map.put(_none, none);
        map.put(_member, member);
        map.put(_network, network);
    }
}
