/*
 * Holds one difference record for a configuration item as a plain bean: each of the six fields is
 * set and read only through its own getter and setter, with no validation, defaults or links
 * between fields. The type and action fields take instances of the string-backed constant classes
 * in this package, and the flag is a boxed Boolean, so null is a third state apart from true and
 * false.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConfigurationItemDifferenceType implements java.io.Serializable {
    private String identifier;
    private String configurationItemRef;
    private String path;
    private ConfigurationItemDifferenceTypeEnum type;
    private ConfigurationItemDifferenceActionEnum action;
    private Boolean actionPerformedInTargetVersion;

    /**
     * No-argument constructor that leaves every field null until a setter fills it in.
     */
    public ConfigurationItemDifferenceType() {
    }

    public java.lang.String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(java.lang.String identifier) {
        this.identifier = identifier;
    }

    public java.lang.String getConfigurationItemRef() {
        return configurationItemRef;
    }

    public void setConfigurationItemRef(java.lang.String configurationItemRef) {
        this.configurationItemRef = configurationItemRef;
    }

    public java.lang.String getPath() {
        return path;
    }

    public void setPath(java.lang.String path) {
        this.path = path;
    }

    public ConfigurationItemDifferenceTypeEnum getType() {
        return type;
    }

    public void setType(ConfigurationItemDifferenceTypeEnum type) {
        this.type = type;
    }

    public ConfigurationItemDifferenceActionEnum getAction() {
        return action;
    }

    public void setAction(ConfigurationItemDifferenceActionEnum action) {
        this.action = action;
    }

    public java.lang.Boolean getActionPerformedInTargetVersion() {
        return actionPerformedInTargetVersion;
    }

    public void setActionPerformedInTargetVersion(java.lang.Boolean actionPerformedInTargetVersion) {
        this.actionPerformedInTargetVersion = actionPerformedInTargetVersion;
    }
}
