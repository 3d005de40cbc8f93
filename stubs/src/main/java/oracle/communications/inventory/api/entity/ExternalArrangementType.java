// Stand-in for the inventory server's ExternalArrangementType.
package oracle.communications.inventory.api.entity;

/**
 * How an entity is shared with an external system. The text of a value is its name.
 */
public enum ExternalArrangementType {

	FEDERATED,
	LEASED_IN,
	LEASED_OUT,
	SHARED;
}
