/*
 * Request payload naming the interaction to read and the response level to use. Unlike the capture
 * request, it carries no execute-process flag, and both fields start null until set.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class GetInteractionRequestType extends InventoryRequestType {
	private BusinessInteractionType interaction;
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
