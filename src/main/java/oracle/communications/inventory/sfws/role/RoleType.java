/*
 * Extends EntityType with one field, a specification, read and written through a getter and setter
 * that store and return the given reference unchanged.
 */
package oracle.communications.inventory.sfws.role;

public class RoleType extends oracle.communications.inventory.sfws.entity.EntityType {
    private oracle.communications.inventory.sfws.specification.SpecificationType specification;

    public RoleType() {
    }

    public oracle.communications.inventory.sfws.specification.SpecificationType getSpecification() {
        return specification;
    }

    public void setSpecification(oracle.communications.inventory.sfws.specification.SpecificationType specification) {
        this.specification = specification;
    }
}
