/*
 * Type-safe string enumeration of MAC address kinds: Ethernet, ATM, Bluetooth, Fibre Channel and
 * 802.11. There are five constants, each registered under its string in a static map. fromValue
 * and fromString look a string up and return the shared instance, and getValue, toString and toXML
 * turn an instance back into that string.
 */
package oracle.communications.inventory.sfws.ipaddress;

public class MacAddressTypeEnum implements java.io.Serializable {
    private String value;
    private static java.util.Map map = new java.util.HashMap();
    public static final String _ethernet = "ETHERNET";
    public static final String _atm = "ATM";
    public static final String _bluetooth = "BLUETOOTH";
    public static final String _fibre_CHANNEL = "FIBRE_CHANNEL";
    public static final String _mac_TYPE_80211 = "MAC_TYPE_80211";

    protected MacAddressTypeEnum(String value) {
        this.value = value;
    }

    public static final MacAddressTypeEnum ethernet = new MacAddressTypeEnum(_ethernet);
    public static final MacAddressTypeEnum atm = new MacAddressTypeEnum(_atm);
    public static final MacAddressTypeEnum bluetooth = new MacAddressTypeEnum(_bluetooth);
    public static final MacAddressTypeEnum fibre_CHANNEL = new MacAddressTypeEnum(_fibre_CHANNEL);
    public static final MacAddressTypeEnum mac_TYPE_80211 = new MacAddressTypeEnum(_mac_TYPE_80211);

    static {
        // The constants above must be initialized before this block runs, and textual order
        // ensures it. The map then maps each of the five strings to its constant.
        map.put(_ethernet, ethernet);
        map.put(_atm, atm);
        map.put(_bluetooth, bluetooth);
        map.put(_fibre_CHANNEL, fibre_CHANNEL);
        map.put(_mac_TYPE_80211, mac_TYPE_80211);
    }

    public String getValue() { return value; }

    public static MacAddressTypeEnum fromValue(String value) {
        // For example, "ETHERNET" returns ethernet, while "Ethernet", "WIFI" or null is not a key
        // and throws an IllegalArgumentException with no message.
        if (map.containsKey(value)) {
            return (MacAddressTypeEnum)map.get(value);
        }
        else
            throw new java.lang.IllegalArgumentException();
    }

    /**
     * Simply forwards to fromValue, so both accept and reject exactly the same strings.
     */
    public static MacAddressTypeEnum fromString(String value)
        throws java.lang.IllegalArgumentException {
        return fromValue(value);
    }

    public String toXML() {
    	// Formats the wrapped string with the XML type converter and returns it as a String.
    	return com.bea.xbean.util.XsTypeConverter.printString(value).toString();
    }
    
    /**
     * String.valueOf gives "null" if the wrapped value were null, instead of throwing.
     */
    public String toString() { return String.valueOf(value); }

    public boolean equals(Object obj) {

        // Same instance; with the map returning shared constants, this covers the usual case.
        if (this == obj)
            return true;
        if (!(obj instanceof MacAddressTypeEnum))
            return false;
        MacAddressTypeEnum x = (MacAddressTypeEnum) obj;
        if (x.value.equals(this.value))
            return true;
        else
            return false;
    }

    /**
     * Uses the string's hash, so instances that are equal by value also hash alike in maps and
     * sets.
     */
    public int hashCode() { return value.hashCode(); }

}
