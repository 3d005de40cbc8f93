/*
 * Type-safe string enumeration of IPv6 address kinds, global unicast and unique local unicast.
 * Each constant wraps its string and is registered in a static map, so a parsed string resolves to
 * the shared instance, and getValue or toXML give the string back.
 */
package oracle.communications.inventory.sfws.ipaddress;

public class IPv6AddressTypeEnum implements java.io.Serializable {
    private String value;
    private static java.util.Map map = new java.util.HashMap();
    public static final String _global_UNICAST = "GLOBAL_UNICAST";
    public static final String _unique_LOCAL_UNICAST = "UNIQUE_LOCAL_UNICAST";

    protected IPv6AddressTypeEnum(String value) {
        this.value = value;
    }

    public static final IPv6AddressTypeEnum global_UNICAST = new IPv6AddressTypeEnum(_global_UNICAST);
    public static final IPv6AddressTypeEnum unique_LOCAL_UNICAST = new IPv6AddressTypeEnum(_unique_LOCAL_UNICAST);

    static {
        // The constants are declared above this block, so they exist when it runs; putting this
        // block above them would register null values.
        map.put(_global_UNICAST, global_UNICAST);
        map.put(_unique_LOCAL_UNICAST, unique_LOCAL_UNICAST);
    }

    public String getValue() { return value; }

    public static IPv6AddressTypeEnum fromValue(String value) {
        // For example, "GLOBAL_UNICAST" returns global_UNICAST, while "global_unicast", an unknown
        // string or null throws an IllegalArgumentException.
        if (map.containsKey(value)) {
            return (IPv6AddressTypeEnum)map.get(value);
        }
        else
            throw new java.lang.IllegalArgumentException();
    }

    public static IPv6AddressTypeEnum fromString(String value)
        throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    public String toXML() {
    	// Passes the wrapped string through the XML type converter's string printer and returns
    	// the result as text.
    	return com.bea.xbean.util.XsTypeConverter.printString(value).toString();
    }
    
    public String toString() { return String.valueOf(value); }

    public boolean equals(Object obj) {

        if (this == obj)
            return true;
        if (!(obj instanceof IPv6AddressTypeEnum))
            return false;
        IPv6AddressTypeEnum x = (IPv6AddressTypeEnum) obj;
        // Compares the wrapped strings, so two distinct instances with the same value count as
        // equal, for example one made through a subclass.
        if (x.value.equals(this.value))
            return true;
        else
            return false;
    }

    public int hashCode() { return value.hashCode(); }

}
