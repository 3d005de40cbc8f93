// Stand-in for the inventory server's BusinessInteractionChar entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.CharValue;

/**
 * A characteristic value of a business interaction.
 */
public interface BusinessInteractionChar extends CharValue {

	String getLabel();

	void setLabel(String label);
}
