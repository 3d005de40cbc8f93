/*
 * Hand-built enumeration: ten shared instances, each wrapping one uppercase string constant, are
 * registered in a static map so that fromValue and fromString can map a string back to its
 * instance. Equality and hashCode go by the wrapped string. Two instances with the same value
 * therefore compare equal and hash alike, including one made through the protected constructor in
 * a subclass.
 */
package oracle.communications.inventory.sfws.connectivity;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Kind of a connectivity, e.g. jumper, channel, cross connect, facility, UNI, INNI, ENNI or service.
 */
public class ConnectivityTypeEnum implements Serializable {

  private String value;


  protected ConnectivityTypeEnum(String value) {
    this.value = value;
  }

  public static final String _jumper = "JUMPER";
  public static final String _channel = "CHANNEL";
  public static final String _cross_CONNECT = "CROSS_CONNECT";
  public static final String _gap = "GAP";
  public static final String _facility = "FACILITY";
  public static final String _pipe = "PIPE";
  public static final String _enni = "ENNI";
  public static final String _uni = "UNI";
  public static final String _inni = "INNI";
  public static final String _service = "SERVICE";
  public static final ConnectivityTypeEnum jumper = new ConnectivityTypeEnum(_jumper);
  public static final ConnectivityTypeEnum channel = new ConnectivityTypeEnum(_channel);
  public static final ConnectivityTypeEnum cross_CONNECT = new ConnectivityTypeEnum(_cross_CONNECT);
  public static final ConnectivityTypeEnum gap = new ConnectivityTypeEnum(_gap);
  public static final ConnectivityTypeEnum facility = new ConnectivityTypeEnum(_facility);
  public static final ConnectivityTypeEnum pipe = new ConnectivityTypeEnum(_pipe);
  public static final ConnectivityTypeEnum enni = new ConnectivityTypeEnum(_enni);
  public static final ConnectivityTypeEnum uni = new ConnectivityTypeEnum(_uni);
  public static final ConnectivityTypeEnum inni = new ConnectivityTypeEnum(_inni);
  public static final ConnectivityTypeEnum service = new ConnectivityTypeEnum(_service);

  /**
   * The block below relies on static initializers running in textual order: the ten instances and
   * this map are already built when it runs.
   */
  private static Map map = new HashMap();

  static {
    map.put(_jumper, jumper);
    map.put(_channel, channel);
    map.put(_cross_CONNECT, cross_CONNECT);
    map.put(_gap, gap);
    map.put(_facility, facility);
    map.put(_pipe, pipe);
    map.put(_enni, enni);
    map.put(_uni, uni);
    map.put(_inni, inni);
    map.put(_service, service);
  }

  public String getValue() {
    return value;
  }

  /**
   * Exact, case-sensitive lookup. "CROSS_CONNECT" returns cross_CONNECT, while "cross_connect", an
   * unknown name or null finds no key and throws IllegalArgumentException with no message.
   */
  public static ConnectivityTypeEnum fromValue(String value) {
    if (map.containsKey(value))
      return (ConnectivityTypeEnum)map.get(value);

    throw new IllegalArgumentException();
  }

  public static ConnectivityTypeEnum fromString(String value) {
    return ConnectivityTypeEnum.fromValue(value);
  }

  /**
   * Passes the wrapped string through XsTypeConverter.printString for XML output, while toString
   * returns the string directly.
   */
  public String toXML() {
    return XsTypeConverter.printString(value).toString();
  }

  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Matches any ConnectivityTypeEnum, subclasses included, whose wrapped string is equal. hashCode
   * uses the same string, so equal instances land in the same hash bucket.
   */
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ConnectivityTypeEnum)) return false;
    ConnectivityTypeEnum x = (ConnectivityTypeEnum)obj;
    if (x.value.equals(this.value))
      return true;
    return false;
  }

  public int hashCode() {
    return value.hashCode();
  }
}
