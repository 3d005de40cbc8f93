/*
 * Type-safe string enumeration of IP address versions. Two shared constants are registered in a
 * static map keyed by their strings, and fromValue or fromString turns a string back into that
 * same constant or fails.
 */
package oracle.communications.inventory.sfws.ipaddress;

public class IPAddressVersionEnum implements java.io.Serializable {
    private String value;
    private static java.util.Map map = new java.util.HashMap();
    public static final String _ipv4 = "IPV4";
    public static final String _ipv6 = "IPV6";

    protected IPAddressVersionEnum(String value) {
        this.value = value;
    }

    public static final IPAddressVersionEnum ipv4 = new IPAddressVersionEnum(_ipv4);
    public static final IPAddressVersionEnum ipv6 = new IPAddressVersionEnum(_ipv6);

    static {
        // Static initializers run in textual order, so this block sees the constants already
        // built; placed above them, it would store nulls.
        map.put(_ipv4, ipv4);
        map.put(_ipv6, ipv6);
    }

    public String getValue() { return value; }

    public static IPAddressVersionEnum fromValue(String value) {
        // The match is exact and case-sensitive: "IPV6" returns ipv6, while "ipv6" or null finds
        // no key and throws an IllegalArgumentException with no message.
        if (map.containsKey(value)) {
            return (IPAddressVersionEnum)map.get(value);
        }
        else
            throw new java.lang.IllegalArgumentException();
    }

    public static IPAddressVersionEnum fromString(String value)
        throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    public String toXML() {
    	return com.bea.xbean.util.XsTypeConverter.printString(value).toString();
    }
    
    public String toString() { return String.valueOf(value); }

    public boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (!(obj instanceof IPAddressVersionEnum))
            return false;
        IPAddressVersionEnum x = (IPAddressVersionEnum) obj;
        if (x.value.equals(this.value))
            return true;
        else
            return false;
    }

    /**
     * Hashes the wrapped string, which keeps the hash consistent with equals comparing by value.
     */
    public int hashCode() { return value.hashCode(); }

}
