/*
 * Difference search option naming two configurations to compare, a source and a target, each
 * described by a ConfigurationCriteriaType; the connectivity variant extends this class. The two
 * fields are independent and both start null, so a caller sets each one separately.
 */
package oracle.communications.inventory.sfws.configuration;

public class EntityConfigurationDifferencesSearchOption extends ConfigurationDifferencesSearchOption {
    private ConfigurationCriteriaType targetConfigurationCriteriaType;
    private ConfigurationCriteriaType sourceConfigurationCriteriaType;

    /**
     * Leaves both criteria null; neither one is defaulted from the other.
     */
    public EntityConfigurationDifferencesSearchOption() {
    }

    public ConfigurationCriteriaType getTargetConfigurationCriteriaType() {
        return targetConfigurationCriteriaType;
    }

    public void setTargetConfigurationCriteriaType(ConfigurationCriteriaType targetConfigurationCriteriaType) {
        this.targetConfigurationCriteriaType = targetConfigurationCriteriaType;
    }

    public ConfigurationCriteriaType getSourceConfigurationCriteriaType() {
        return sourceConfigurationCriteriaType;
    }

    public void setSourceConfigurationCriteriaType(ConfigurationCriteriaType sourceConfigurationCriteriaType) {
        this.sourceConfigurationCriteriaType = sourceConfigurationCriteriaType;
    }
}
