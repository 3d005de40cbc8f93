// Stand-in for the inventory server's ServiceCharacteristic entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharValue;

/**
 * A characteristic value of a service.
 */
public interface ServiceCharacteristic extends CharValue {

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);
}
