/*
 * Extends EntityType with four independent fields, each null until its setter is called: a
 * configuration version number and id kept as strings, a ConfigurationStateEnum state, and a
 * Calendar effective date.
 */
package oracle.communications.inventory.sfws.configuration;

import java.util.Calendar;

import oracle.communications.inventory.sfws.entity.EntityType;

public class ConfigurationCriteriaType extends EntityType {
	private String configurationVersionNumber;

	private String configurationId;

	private ConfigurationStateEnum configurationState;

	/**
	 * Stored by reference. Calendar is mutable, so changing the caller's object after
	 * setEffectiveDate also changes what getEffectiveDate returns.
	 */
	private Calendar effectiveDate;

	public String getConfigurationVersionNumber() {
		return this.configurationVersionNumber;
	}

	public void setConfigurationVersionNumber(String configurationVersionNumber) {
		this.configurationVersionNumber = configurationVersionNumber;
	}

	public String getConfigurationId() {
		return this.configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}

	public ConfigurationStateEnum getConfigurationState() {
		return this.configurationState;
	}

	public void setConfigurationState(ConfigurationStateEnum configurationState) {
		this.configurationState = configurationState;
	}

	public Calendar getEffectiveDate() {
		return this.effectiveDate;
	}

	public void setEffectiveDate(Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
