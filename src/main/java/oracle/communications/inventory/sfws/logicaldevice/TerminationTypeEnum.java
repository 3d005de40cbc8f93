/*
 * Models a closed set of four termination values as a type-safe enum class: each constant wraps
 * one string, and a static map indexes the constants by that string for lookup. Equality and
 * hashing go by the wrapped string, so a deserialized copy still equals its constant.
 */
package oracle.communications.inventory.sfws.logicaldevice;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TerminationTypeEnum implements Serializable {
   private String value;

   protected TerminationTypeEnum(String value) {
      this.value = value;
   }

   public static final String _access = "ACCESS";
   public static final String _internetwork = "INTERNETWORK";
   public static final String _trunk = "TRUNK";
   public static final String _unknown = "UNKNOWN";
   /**
    * Static initializers run in text order, so this field must stay above the static block that
    * fills it; moved below, it would be reset to an empty map afterwards.
    */
   private static Map map = new HashMap();

   public static final TerminationTypeEnum access = new TerminationTypeEnum(_access);
   public static final TerminationTypeEnum internetwork = new TerminationTypeEnum(_internetwork);
   public static final TerminationTypeEnum trunk = new TerminationTypeEnum(_trunk);
   public static final TerminationTypeEnum unknown = new TerminationTypeEnum(_unknown);


   static {
      map.put(_access,access);
      map.put(_internetwork,internetwork);
      map.put(_trunk,trunk);
      map.put(_unknown,unknown);
   }

   public String getValue() { return this.value; }

   /**
    * Lookup is exact and case-sensitive: "TRUNK" returns trunk, while "trunk", any other string or
    * null throws IllegalArgumentException with no message.
    */
   public static TerminationTypeEnum fromValue(String value) {
      if (map.containsKey(value)) {
         return (TerminationTypeEnum)map.get(value);
      } else {
         throw new java.lang.IllegalArgumentException();
      }
   }
   public static TerminationTypeEnum fromString(String value) {
      return fromValue(value);
   }

   public String toXML() {
      return XsTypeConverter.printString(this.value).toString();
   }

   public String toString() {
      return String.valueOf(value);
   }

   public boolean equals(Object obj) {
      if (this == obj) return true;
      if (!(obj instanceof TerminationTypeEnum))
         return false;
      TerminationTypeEnum x = (TerminationTypeEnum) obj;
      if (x.value.equals(this.value))
         return true;
      return false;
   }

   public int hashCode() {
      return this.value.hashCode();
   }
}
