// Stand-in for the inventory server's FlowInterface entity.
package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

/**
 * A flow interface.
 */
public interface FlowInterface extends DeviceInterface {

	BigDecimal getFlowInterfaceBitRate();

	void setFlowInterfaceBitRate(BigDecimal flowInterfaceBitRate);

	FlowInterfaceSpecification getSpecification();
}
