/*
 * Response bean that extends InventoryResponseType with a single BusinessInteractionType field,
 * stored and returned by reference through a plain getter and setter, and null until set.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

public class UpdateInteractionResponseType extends InventoryResponseType {
	private BusinessInteractionType interaction;

	public BusinessInteractionType getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType interaction) {
		this.interaction = interaction;
	}
}
