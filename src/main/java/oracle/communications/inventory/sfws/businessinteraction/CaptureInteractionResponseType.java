/*
 * Response payload that returns a single interaction alongside the inherited InventoryResponseType
 * content, with the interaction stored by reference.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class CaptureInteractionResponseType extends InventoryResponseType {
	private BusinessInteractionType interaction;

	public BusinessInteractionType getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType interaction) {
		this.interaction = interaction;
	}
}
