/*
 * Extends ConfigurationDifferencesSearchOption, keeping its entityNote field, and adds a
 * BusinessInteractionType field held by reference through a plain getter and setter.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;

public class BusinessInteractionConfigurationDifferencesSearchOption extends ConfigurationDifferencesSearchOption {
	private BusinessInteractionType interaction;

	public BusinessInteractionType getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType interaction) {
		this.interaction = interaction;
	}
}
