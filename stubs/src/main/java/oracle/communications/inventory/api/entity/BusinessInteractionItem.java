// Stand-in for the inventory server's BusinessInteractionItem entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * An item of a business interaction: what it does to one entity.
 */
public interface BusinessInteractionItem extends Persistent {

	BusinessInteraction getBusinessInteraction();

	void setBusinessInteraction(BusinessInteraction businessInteraction);

	BusinessInteractionItemAction getAction();

	void setAction(BusinessInteractionItemAction action);

	Persistent getToEntity();

	void setToEntity(Persistent toEntity);
}
