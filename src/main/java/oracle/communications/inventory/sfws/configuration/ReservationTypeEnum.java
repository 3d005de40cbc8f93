/*
 * Models a reservation type as two shared instances, shortterm and longterm, each wrapping its
 * upper-case string. The static map filled in the block below links each string to its instance
 * for fromValue and fromString. equals and hashCode both use the wrapped string, so values compare
 * by text rather than by identity.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Java content class for the ReservationType.
 */
public class ReservationTypeEnum implements Serializable {
    private String value;
    private static Map map = new HashMap();
    public static final String _shortterm = "SHORTTERM";
    public static final String _longterm = "LONGTERM";
    
    
    protected ReservationTypeEnum(String value) {
        this.value = value;
    }
    
    public static final ReservationTypeEnum shortterm = new ReservationTypeEnum("SHORTTERM");
    public static final ReservationTypeEnum longterm = new ReservationTypeEnum("LONGTERM");

    
    static {
        map.put("SHORTTERM", shortterm);
        map.put("LONGTERM", longterm);
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * Only the exact strings "SHORTTERM" and "LONGTERM" resolve; "ShortTerm", null or anything
     * else throws IllegalArgumentException.
     */
    public static ReservationTypeEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ReservationTypeEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    public static ReservationTypeEnum fromString(String value) {
        return fromValue(value);
    }
    
    public java.lang.String toXML() {
        return XsTypeConverter.printString(value).toString();
    }
    
    public java.lang.String toString() {
        return String.valueOf(value);
    }
    
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof ReservationTypeEnum)) {
            return false;
        }
        
        ReservationTypeEnum x = (ReservationTypeEnum)obj;
        if (x.value.equals(value)) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Hashes the wrapped string, matching equals, so equal instances produce the same hash code.
     */
    public int hashCode() {
    return value.hashCode();
}
}
