/*
 * Defines six string-backed configuration states as static instances of this class. Each is
 * registered by its code in a static map, so fromValue can turn a code back into the shared
 * instance. Equality and hashing compare only the wrapped string, so equals, not ==, is the
 * reliable way to compare a state with one of these constants.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConfigurationStateEnum implements java.io.Serializable {
    private String value;
    private static java.util.Map map = new java.util.HashMap();

    protected ConfigurationStateEnum(String value) {
        this.value = value;
    }

    public static final String _in_PROGRESS = "IN_PROGRESS";
    public static final String _designed = "DESIGNED";
    public static final String _issued = "ISSUED";
    public static final String _completed = "COMPLETED";
    public static final String _pending_CANCEL = "PENDING_CANCEL";
    public static final String _cancelled = "CANCELLED";
    public static final ConfigurationStateEnum in_PROGRESS = new ConfigurationStateEnum(_in_PROGRESS);
    public static final ConfigurationStateEnum designed = new ConfigurationStateEnum(_designed);
    public static final ConfigurationStateEnum issued = new ConfigurationStateEnum(_issued);
    public static final ConfigurationStateEnum completed = new ConfigurationStateEnum(_completed);
    public static final ConfigurationStateEnum pending_CANCEL = new ConfigurationStateEnum(_pending_CANCEL);
    public static final ConfigurationStateEnum cancelled = new ConfigurationStateEnum(_cancelled);

    static {
        // Static fields and blocks initialize in textual order, so this block must follow the six
        // constant declarations; placed earlier, it would map each code to null.
        map.put(_in_PROGRESS, in_PROGRESS);
        map.put(_designed, designed);
        map.put(_issued, issued);
        map.put(_completed, completed);
        map.put(_pending_CANCEL, pending_CANCEL);
        map.put(_cancelled, cancelled);
    }

    public String getValue() {
        return this.value;
    }

    public static ConfigurationStateEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ConfigurationStateEnum) map.get(value);
        }
        // Unknown codes, null, and codes in another case such as "Completed" all fall through to
        // here, because the lookup neither trims nor normalizes its input.
        throw new java.lang.IllegalArgumentException();
    }

    public static ConfigurationStateEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        return com.bea.xbean.util.XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        // Returns the raw code, for example "IN_PROGRESS" for in_PROGRESS, which is the same text
        // getValue gives.
        return String.valueOf(value);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConfigurationStateEnum)) {
            return false;
        } else {
            ConfigurationStateEnum x = (ConfigurationStateEnum) obj;
            if (x.value.equals(this.value)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        return value.hashCode();
    }
}
