/*
 * Describes one node in a tree of configuration differences. Each node carries an identifier, a
 * ConfigurationDifferenceTypeEnum action, and the identifiers of its parent, parent config item
 * and parent configuration version. It also holds an array of item-level differences, a source and
 * a target ConfigurationType, and an array of child nodes of this same type. Code walking the tree
 * recurses through childConfigurations; every field is a plain property with no validation, so any
 * of them may be null.
 */
package oracle.communications.inventory.sfws.configuration;

import java.io.Serializable;

public class ConfigurationDifferenceType implements Serializable {
	private String identifier;

	private ConfigurationDifferenceTypeEnum action;

	private String parentIdentifier;

	private String parentConfigItemIdentifier;

	private String parentConfigurationVersionNumber;

	/**
	 * Arrays are stored and returned by reference, so editing an element of the array passed to or
	 * returned from these accessors changes this object's contents.
	 */
	private ConfigurationItemDifferenceType[] configurationItemDifference;

	private ConfigurationType targetConfiguration;

	private ConfigurationType sourceConfiguration;

	/**
	 * Null when no children are set, so a walker has to stop on null as well as on an empty array.
	 */
	private ConfigurationDifferenceType[] childConfigurations;

	public String getIdentifier() {
		return this.identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public ConfigurationDifferenceTypeEnum getAction() {
		return this.action;
	}

	public void setAction(ConfigurationDifferenceTypeEnum action) {
		this.action = action;
	}

	public String getParentIdentifier() {
		return this.parentIdentifier;
	}

	public void setParentIdentifier(String parentIdentifier) {
		this.parentIdentifier = parentIdentifier;
	}

	public String getParentConfigItemIdentifier() {
		return this.parentConfigItemIdentifier;
	}

	public void setParentConfigItemIdentifier(String parentConfigItemIdentifier) {
		this.parentConfigItemIdentifier = parentConfigItemIdentifier;
	}

	public String getParentConfigurationVersionNumber() {
		return this.parentConfigurationVersionNumber;
	}

	public void setParentConfigurationVersionNumber(String parentConfigurationVersionNumber) {
		this.parentConfigurationVersionNumber = parentConfigurationVersionNumber;
	}

	public ConfigurationItemDifferenceType[] getConfigurationItemDifference() {
		return this.configurationItemDifference;
	}

	public void setConfigurationItemDifference(ConfigurationItemDifferenceType[] configurationItemDifference) {
		this.configurationItemDifference = configurationItemDifference;
	}

	public ConfigurationType getTargetConfiguration() {
		return this.targetConfiguration;
	}

	public void setTargetConfiguration(ConfigurationType targetConfiguration) {
		this.targetConfiguration = targetConfiguration;
	}

	public ConfigurationType getSourceConfiguration() {
		return this.sourceConfiguration;
	}

	public void setSourceConfiguration(ConfigurationType sourceConfiguration) {
		this.sourceConfiguration = sourceConfiguration;
	}

	public ConfigurationDifferenceType[] getChildConfigurations() {
		return this.childConfigurations;
	}

	public void setChildConfigurations(ConfigurationDifferenceType[] childConfigurations) {
		this.childConfigurations = childConfigurations;
	}
}
