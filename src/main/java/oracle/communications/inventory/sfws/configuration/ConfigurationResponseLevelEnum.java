/*
 * Represents a closed set of two string-backed response levels without a Java enum. Each level is
 * a static instance wrapping its code, and a static map registers it by that code; fromValue reads
 * the map. Equality and hashCode use only the wrapped string.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConfigurationResponseLevelEnum implements java.io.Serializable {
    private String value;
    private static java.util.Map map = new java.util.HashMap();

    protected ConfigurationResponseLevelEnum(String value) {
        this.value = value;
    }

    public static final String _entity_CONFIGURATION = "ENTITY_CONFIGURATION";
    public static final String _entity_CONFIGURATION_EXPANDED = "ENTITY_CONFIGURATION_EXPANDED";
    public static final ConfigurationResponseLevelEnum entity_CONFIGURATION = new ConfigurationResponseLevelEnum(_entity_CONFIGURATION);
    public static final ConfigurationResponseLevelEnum entity_CONFIGURATION_EXPANDED = new ConfigurationResponseLevelEnum(_entity_CONFIGURATION_EXPANDED);

    static {
        // Must stay below the two constant declarations, because static initializers run top to
        // bottom; only then does this block see built instances rather than null.
        map.put(_entity_CONFIGURATION, entity_CONFIGURATION);
        map.put(_entity_CONFIGURATION_EXPANDED, entity_CONFIGURATION_EXPANDED);
    }

    public String getValue() {
        return this.value;
    }

    public static ConfigurationResponseLevelEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ConfigurationResponseLevelEnum) map.get(value);
        }
        // Reached for any other string, such as null or a lower-case "entity_configuration", since
        // the lookup is an exact, case-sensitive key match. The exception carries no message.
        throw new java.lang.IllegalArgumentException();
    }

    public static ConfigurationResponseLevelEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        return com.bea.xbean.util.XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConfigurationResponseLevelEnum)) {
            return false;
        } else {
            ConfigurationResponseLevelEnum x = (ConfigurationResponseLevelEnum) obj;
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
