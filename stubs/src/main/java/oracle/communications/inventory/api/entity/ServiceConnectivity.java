// Stand-in for the inventory server's ServiceConnectivity entity.
package oracle.communications.inventory.api.entity;

import java.math.BigDecimal;

/**
 * A service connectivity.
 */
public interface ServiceConnectivity extends Connectivity {

	BigDecimal getCommittedInformationRate();

	void setCommittedInformationRate(BigDecimal committedInformationRate);

	BigDecimal getMaxInformationRate();

	void setMaxInformationRate(BigDecimal maxInformationRate);

	String getSegment();

	void setSegment(String segment);
}
