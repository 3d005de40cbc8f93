/*
 * Implements a type-safe enumeration of thirteen topology codes as a serializable class instead of
 * a Java enum. Each code exists as a String constant and as a shared instance built from that
 * constant. A static block registers every instance in a lookup map keyed by its string. fromValue
 * and fromString turn a code string back into its shared instance, while getValue, toString and
 * toXML turn an instance back into text. Equality and hashing both use only the wrapped string.
 */
package oracle.communications.inventory.sfws.network;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NetworkTopologyEnum implements Serializable {
    /**
     * The code this instance stands for, set once by the constructor and never changed afterwards.
     */
    private String value;

    protected NetworkTopologyEnum(String value) {
        this.value = value;
    }

    /**
     * Raw map from code string to shared instance, filled only by the static block; lookups cast
     * the result back.
     */
    private static Map map = new HashMap();

    public static final String _bus = "BUS";

    public static final String _chain = "CHAIN";

    public static final String _hybrid = "HYBRID";

    public static final String _linear_ADD_DROP = "LINEAR_ADD_DROP";

    public static final String _mesh = "MESH";

    public static final String _multipoint_TO_MULTIPOINT = "MULTIPOINT_TO_MULTIPOINT";

    public static final String _point_TO_POINT = "POINT_TO_POINT";

    public static final String _ring = "RING";

    public static final String _rooted_MULTIPOINT = "ROOTED_MULTIPOINT";

    public static final String _singleton = "SINGLETON";

    public static final String _star = "STAR";

    public static final String _tree = "TREE";

    public static final String _unknown = "UNKNOWN";

    public static final NetworkTopologyEnum bus = new NetworkTopologyEnum(_bus);

    public static final NetworkTopologyEnum chain = new NetworkTopologyEnum(_chain);

    public static final NetworkTopologyEnum hybrid = new NetworkTopologyEnum(_hybrid);

    public static final NetworkTopologyEnum linear_ADD_DROP = new NetworkTopologyEnum(_linear_ADD_DROP);

    public static final NetworkTopologyEnum mesh = new NetworkTopologyEnum(_mesh);

    public static final NetworkTopologyEnum multipoint_TO_MULTIPOINT = new NetworkTopologyEnum(_multipoint_TO_MULTIPOINT);

    public static final NetworkTopologyEnum point_TO_POINT = new NetworkTopologyEnum(_point_TO_POINT);

    public static final NetworkTopologyEnum ring = new NetworkTopologyEnum(_ring);

    public static final NetworkTopologyEnum rooted_MULTIPOINT = new NetworkTopologyEnum(_rooted_MULTIPOINT);

    public static final NetworkTopologyEnum singleton = new NetworkTopologyEnum(_singleton);

    public static final NetworkTopologyEnum star = new NetworkTopologyEnum(_star);

    public static final NetworkTopologyEnum tree = new NetworkTopologyEnum(_tree);

    public static final NetworkTopologyEnum unknown = new NetworkTopologyEnum(_unknown);

    public String getValue() {
        return value;
    }

    /**
     * Matches the string exactly, so "RING" yields ring but "ring" or "Ring" throws; a null or
     * unknown string also throws IllegalArgumentException, with no message.
     */
    public static NetworkTopologyEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (NetworkTopologyEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static NetworkTopologyEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        return XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Equal when the other object is any NetworkTopologyEnum with the same code, so a deserialized
     * copy, which is a new object, still equals the constant even though == is false.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof NetworkTopologyEnum))
            return false;
        NetworkTopologyEnum x = (NetworkTopologyEnum)obj;
        if (x.value.equals(value))
            return true;
        else
            return false;
    }

    public int hashCode() {
        return value.hashCode();
    }

    static {
        // Runs after all constant fields are set because static initialisers execute in textual
        // order; placed above them, it would store null values and fromValue would return null.
        map.put(_bus, bus);
        map.put(_chain, chain);
        map.put(_hybrid, hybrid);
        map.put(_linear_ADD_DROP, linear_ADD_DROP);
        map.put(_mesh, mesh);
        map.put(_multipoint_TO_MULTIPOINT, multipoint_TO_MULTIPOINT);
        map.put(_point_TO_POINT, point_TO_POINT);
        map.put(_ring, ring);
        map.put(_rooted_MULTIPOINT, rooted_MULTIPOINT);
        map.put(_singleton, singleton);
        map.put(_star, star);
        map.put(_tree, tree);
        map.put(_unknown, unknown);
    }
}
