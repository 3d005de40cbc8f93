/*
 * Response content for updating entities. It carries an array of entities that is stored and
 * returned by reference and stays null until set.
 */
package oracle.communications.inventory.webservice.nsrm;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.webservice.framework.common.InventoryResponseType;

/**
 * Input or output message content for operation UpdateEntity
 */
public class UpdateEntityResponseType extends InventoryResponseType {

	private EntityType[] entity;

	public EntityType[] getEntity() {
		return entity;
	}

	public void setEntity(EntityType[] entity) {
		this.entity = entity;
	}
}
