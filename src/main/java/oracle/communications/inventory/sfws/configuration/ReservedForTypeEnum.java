/*
 * Models what a reservation is held for as eight shared instances, from AREA to SUBSCRIBER, each
 * wrapping one upper-case string that is also exposed as a matching _-prefixed String constant. A
 * static map from string to instance backs fromValue and fromString. getValue, toString and toXML
 * give the string back, and equals and hashCode both rest on it.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Java content class for the Reserved For Type.
 *
 */
public class ReservedForTypeEnum implements Serializable {
    private String value;
    private static Map map = new HashMap();
    public static final String _area= "AREA";
    public static final String _csr = "CSR";
    public static final String _customer = "CUSTOMER";
    public static final String _order = "ORDER";
    public static final String _project = "PROJECT";
    public static final String _service = "SERVICE";
    public static final String _service_SPEC = "SERVICE_SPEC";
    public static final String _subscriber = "SUBSCRIBER";
    
    protected ReservedForTypeEnum(String value) {
        this.value = value;
    }
    
    public static final ReservedForTypeEnum area = new ReservedForTypeEnum("AREA");
    public static final ReservedForTypeEnum csr = new ReservedForTypeEnum("CSR");
    public static final ReservedForTypeEnum customer = new ReservedForTypeEnum("CUSTOMER");
    public static final ReservedForTypeEnum order = new ReservedForTypeEnum("ORDER");
    public static final ReservedForTypeEnum project = new ReservedForTypeEnum("PROJECT");
    public static final ReservedForTypeEnum service = new ReservedForTypeEnum("SERVICE");
    public static final ReservedForTypeEnum service_SPEC = new ReservedForTypeEnum("SERVICE_SPEC");
    public static final ReservedForTypeEnum subscriber = new ReservedForTypeEnum("SUBSCRIBER");

    
    static {
        // These entries must follow the constant assignments above. Each key must also match its
        // constant's string, or fromValue would resolve that text to a different instance or
        // reject it.
        map.put("AREA", area);
        map.put("CSR", csr);
        map.put("CUSTOMER", customer);
        map.put("ORDER", order);
        map.put("PROJECT", project);
        map.put("SERVICE", service);
        map.put("SERVICE_SPEC", service_SPEC);
        map.put("SUBSCRIBER", subscriber);
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * The key must match exactly: "SERVICE_SPEC" returns service_SPEC, while "service_spec" or
     * null is not in the map and throws IllegalArgumentException.
     */
    public static ReservedForTypeEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ReservedForTypeEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    public static ReservedForTypeEnum fromString(String value) {
        return fromValue(value);
    }
    
    public java.lang.String toXML() {
        return XsTypeConverter.printString(value).toString();
    }
    
    /**
     * String.valueOf keeps this from throwing if a subclass built an instance with a null value;
     * in that case it returns "null".
     */
    public java.lang.String toString() {
        return String.valueOf(value);
    }
    
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        
        // Any object that is not a ReservedForTypeEnum, including null, is unequal; a subclass
        // instance with the same string is equal.
        if (!(obj instanceof ReservedForTypeEnum)) {
            return false;
        }
        
        ReservedForTypeEnum x = (ReservedForTypeEnum)obj;
        if (x.value.equals(value)) {
            return true;
        }
        
        return false;
    }
    
    public int hashCode() {
    return value.hashCode();
}
}
