// Stand-in for the inventory server's InvRoleSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * The specification of an inventory role.
 */
public interface InvRoleSpecification extends Specification {

	RoleType getRoleType();

	void setRoleType(RoleType roleType);
}
