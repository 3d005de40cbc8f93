/*
 * Holds the body of a business interaction as an array of items and an array of nested
 * interactions, both stored and returned by reference without copying or null checks.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import java.io.Serializable;

public class BusinessInteractionBodyType implements Serializable {
	private BusinessInteractionItemType[] item;
	private BusinessInteractionType[] interaction;

	public BusinessInteractionItemType[] getItem() {
		return this.item;
	}

	public void setItem(BusinessInteractionItemType[] item) {
		this.item = item;
	}

	public BusinessInteractionType[] getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType[] interaction) {
		this.interaction = interaction;
	}
}
