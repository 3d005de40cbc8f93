// Stand-in for the inventory server's RoleType.
package oracle.communications.inventory.api.entity;

/**
 * The kind of an inventory role. The text of a value is its name.
 */
public enum RoleType {

	TARGET;
}
