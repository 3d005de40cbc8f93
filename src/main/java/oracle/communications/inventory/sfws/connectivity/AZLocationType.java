/*
 * Models the two endpoint sides as a fixed pair of shared instances, each wrapping one string
 * constant. A static map lets fromValue or fromString turn a string back into its instance.
 * Equality and hashing go by the wrapped string, so instances compare by value.
 */
package oracle.communications.inventory.sfws.connectivity;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoint side of a connectivity: A_LOCATION or Z_LOCATION.
 */
public class AZLocationType implements Serializable {

  private String value;


  protected AZLocationType(String value) {
    this.value = value;
  }

  public static final String _a_LOCATION = "A_LOCATION";
  public static final String _z_LOCATION = "Z_LOCATION";
  public static final AZLocationType a_LOCATION = new AZLocationType(_a_LOCATION);
  public static final AZLocationType z_LOCATION = new AZLocationType(_z_LOCATION);

  /**
   * The static block below depends on static initializers running in textual order: both instances
   * and this map already exist when it runs.
   */
  private static Map map = new HashMap();

  static {
    map.put(_a_LOCATION, a_LOCATION);
    map.put(_z_LOCATION, z_LOCATION);
  }

  public String getValue() {
    return value;
  }

  /**
   * Matching is exact and case-sensitive. "A_LOCATION" returns a_LOCATION, while "a_location", any
   * other string or null finds no key and throws IllegalArgumentException with no message.
   */
  public static AZLocationType fromValue(String value) {
    if (map.containsKey(value))
      return (AZLocationType)map.get(value);

    throw new IllegalArgumentException();
  }

  public static AZLocationType fromString(String value) {
    return AZLocationType.fromValue(value);
  }

  public String toXML() {
    return XsTypeConverter.printString(value).toString();
  }

  public String toString() {
    return String.valueOf(value);
  }

  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof AZLocationType)) return false;
    AZLocationType x = (AZLocationType)obj;
    if (x.value.equals(this.value))
      return true;
    return false;
  }

  public int hashCode() {
    return value.hashCode();
  }
}
