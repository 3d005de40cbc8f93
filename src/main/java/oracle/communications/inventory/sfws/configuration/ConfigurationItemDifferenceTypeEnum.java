/*
 * Models a closed set of three string-backed constants without a Java enum: each constant is a
 * static instance wrapping its string code, a static map registers them by code, and fromValue
 * looks codes up in that map. Equality and hashing use only the wrapped string, so an instance
 * built with the same code through the protected constructor equals the registered constant even
 * though == does not hold.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConfigurationItemDifferenceTypeEnum implements java.io.Serializable {
    private String value;
    private static java.util.Map map = new java.util.HashMap();

    protected ConfigurationItemDifferenceTypeEnum(String value) {
        this.value = value;
    }

    public static final String _property = "PROPERTY";
    public static final String _resource = "RESOURCE";
    public static final String _config_ITEM = "CONFIG_ITEM";
    public static final ConfigurationItemDifferenceTypeEnum property = new ConfigurationItemDifferenceTypeEnum(_property);
    public static final ConfigurationItemDifferenceTypeEnum resource = new ConfigurationItemDifferenceTypeEnum(_resource);
    public static final ConfigurationItemDifferenceTypeEnum config_ITEM = new ConfigurationItemDifferenceTypeEnum(_config_ITEM);

    static {
        // Static initializers run in textual order, so this block must stay below the three
        // constant declarations; placed above them, it would register null values.
        map.put(_property, property);
        map.put(_resource, resource);
        map.put(_config_ITEM, config_ITEM);
    }

    public String getValue() {
        return this.value;
    }

    public static ConfigurationItemDifferenceTypeEnum fromValue(String value) {
        if (map.containsKey(value)) {
            return (ConfigurationItemDifferenceTypeEnum) map.get(value);
        }
        // Any string outside the three codes ends here with a message-less exception. Null is one
        // such string, and so is a code in the wrong case: the match is exact, so "PROPERTY"
        // returns property but "property" fails.
        throw new java.lang.IllegalArgumentException();
    }

    public static ConfigurationItemDifferenceTypeEnum fromString(String value) {
        return fromValue(value);
    }

    public String toXML() {
        // Passes the code through XsTypeConverter.printString and returns the string form of the
        // result.
        return com.bea.xbean.util.XsTypeConverter.printString(value).toString();
    }

    public String toString() {
        return String.valueOf(value);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ConfigurationItemDifferenceTypeEnum)) {
            return false;
        } else {
            ConfigurationItemDifferenceTypeEnum x = (ConfigurationItemDifferenceTypeEnum) obj;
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
