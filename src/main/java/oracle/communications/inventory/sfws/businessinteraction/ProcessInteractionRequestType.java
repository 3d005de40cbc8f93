/*
 * Request bean that extends InventoryRequestType with two independently settable fields: a
 * BusinessInteractionType and an InteractionResponseLevelEnum, both held by reference.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class ProcessInteractionRequestType extends InventoryRequestType {
	private BusinessInteractionType interaction;

	/**
	 * Null until setResponseLevel is called. The bean does no validation, so any
	 * InteractionResponseLevelEnum instance is stored as given.
	 */
	private InteractionResponseLevelEnum responseLevel;

	public BusinessInteractionType getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType interaction) {
		this.interaction = interaction;
	}

	public InteractionResponseLevelEnum getResponseLevel() {
		return this.responseLevel;
	}

	public void setResponseLevel(InteractionResponseLevelEnum responseLevel) {
		this.responseLevel = responseLevel;
	}
}
