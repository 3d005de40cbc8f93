// Stand-in for the inventory server's ExternalEnabled entity.
package oracle.communications.inventory.api.entity.common;

import oracle.communications.inventory.api.entity.ExternalArrangementType;
import oracle.communications.platform.persistence.Persistent;

/**
 * An entity known to an external system.
 */
public interface ExternalEnabled extends Persistent {

	String getExternalObjectId();

	void setExternalObjectId(String externalObjectId);

	String getExternalName();

	void setExternalName(String externalName);

	String getExternalManagementDomain();

	void setExternalManagementDomain(String externalManagementDomain);

	ExternalArrangementType getExternalArrangement();

	void setExternalArrangement(ExternalArrangementType externalArrangement);
}
