/*
 * Response payload for a read, holding one interaction on top of the inherited
 * InventoryResponseType content.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class GetInteractionResponseType extends InventoryResponseType {
	private BusinessInteractionType interaction;

	public BusinessInteractionType getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType interaction) {
		this.interaction = interaction;
	}
}
