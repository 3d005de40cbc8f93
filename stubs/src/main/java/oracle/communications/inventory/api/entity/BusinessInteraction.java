// Stand-in for the inventory server's BusinessInteraction entity.
package oracle.communications.inventory.api.entity;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.platform.persistence.Persistent;

/**
 * A business interaction: a unit of work on the inventory.
 */
public interface BusinessInteraction extends Persistent {

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	BusinessInteractionState getAdminState();

	void setAdminState(BusinessInteractionState adminState);

	Date getEffDate();

	void setEffDate(Date effDate);

	String getWorkflowTemplate();

	void setWorkflowTemplate(String workflowTemplate);

	String getExternalObjectId();

	void setExternalObjectId(String externalObjectId);

	String getExternalName();

	void setExternalName(String externalName);

	String getExternalManagementDomain();

	void setExternalManagementDomain(String externalManagementDomain);

	ExternalArrangementType getExternalArrangement();

	void setExternalArrangement(ExternalArrangementType externalArrangement);

	Specification getSpecification();

	void setSpecification(BusinessInteractionSpec specification);

	/**
	 * The live collection of attachments (never null).
	 */
	Collection<Object> getAttachments();

	/**
	 * The characteristic values (never null).
	 */
	Collection<CharValue> getCharacteristics();

	/**
	 * Replaces the characteristic set with the caller's set.
	 */
	void setCharacteristics(Set<? extends CharValue> characteristics);

	/**
	 * The live collection of child interactions (never null).
	 */
	Collection<BusinessInteraction> getChildBusinessInteractions();
}
