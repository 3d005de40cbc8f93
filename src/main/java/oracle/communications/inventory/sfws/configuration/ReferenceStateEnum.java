/*
 * Models a reference state as four shared instances, each wrapping one string such as
 * "REFERENCED". A static map from each string to its instance lets fromValue and fromString turn
 * text back into the matching constant. getValue, toString and toXML turn an instance back into
 * text. equals and hashCode both rest on the wrapped string, so two instances with the same text
 * compare equal.
 */
package oracle.communications.inventory.sfws.configuration;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Java content class for the reference state.
 *
 */
public class ReferenceStateEnum implements Serializable {
    private String value;
    private static Map map = new HashMap();
    public static final String _pending_REFERENCE = "PENDING_REFERENCE";
    public static final String _referenced = "REFERENCED";
    public static final String _pending_UNREFERENCE = "PENDING_UNREFERENCE";
    public static final String _unreferenced = "UNREFERENCED";
    
    protected ReferenceStateEnum(String value) {
        this.value = value;
    }
    
    public static final ReferenceStateEnum pending_REFERENCE = new ReferenceStateEnum("PENDING_REFERENCE");
    public static final ReferenceStateEnum referenced = new ReferenceStateEnum("REFERENCED");
    public static final ReferenceStateEnum pending_UNREFERENCE = new ReferenceStateEnum("PENDING_UNREFERENCE");
    public static final ReferenceStateEnum unreferenced = new ReferenceStateEnum("UNREFERENCED");

    
    static {
        // The map is filled only after the four constants above are assigned. Run before them, it
        // would store null for every key, and fromValue would then return null.
        map.put("PENDING_REFERENCE", pending_REFERENCE);
        map.put("REFERENCED", referenced);
        map.put("PENDING_UNREFERENCE", pending_UNREFERENCE);
        map.put("UNREFERENCED", unreferenced);
    }
    
    public String getValue() {
        return value;
    }
    
    /**
     * Lookup is exact and case sensitive: "REFERENCED" returns referenced, while "referenced",
     * null or any unknown text throws IllegalArgumentException with no message.
     */
    public static ReferenceStateEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ReferenceStateEnum)map.get(value);
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    public static ReferenceStateEnum fromString(String value) {
        return fromValue(value);
    }
    
    public java.lang.String toXML() {
        return XsTypeConverter.printString(value).toString();
    }
    
    public java.lang.String toString() {
        return String.valueOf(value);
    }
    
    /**
     * Compares the wrapped strings rather than identity, so a deserialized copy still equals its
     * constant.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof ReferenceStateEnum)) {
            return false;
        }
        
        ReferenceStateEnum x = (ReferenceStateEnum)obj;
        if (x.value.equals(value)) {
            return true;
        }
        
        return false;
    }
    
    public int hashCode() {
    return value.hashCode();
}
}
