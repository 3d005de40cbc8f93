/*
 * Holds the data of one party as a plain bean extending EntityType: an action, a specification, an
 * id, a name, a description, and arrays of roles, properties and services. Each field is read and
 * written only through its matching getter and setter, with no checks.
 */
package oracle.communications.inventory.sfws.party;

public class PartyType extends oracle.communications.inventory.sfws.entity.EntityType {
    private oracle.communications.inventory.sfws.entity.EntityActionEnum action;

    private oracle.communications.inventory.sfws.specification.SpecificationType specification;

    private String id;

    private String name;

    private String description;

    /**
     * The role, property and service arrays are stored by reference: setRole keeps the caller's
     * array and getRole returns that same one, so later edits to its elements show up here.
     */
    private oracle.communications.inventory.sfws.role.RoleType[] role;

    private oracle.communications.inventory.sfws.property.PropertyType[] property;

    private oracle.communications.inventory.sfws.service.ServiceType[] service;

    /**
     * Leaves every field null until a setter is called.
     */
    public PartyType() {
    }

    public oracle.communications.inventory.sfws.entity.EntityActionEnum getAction() {
        return action;
    }

    /**
     * Accepts null, which clears the action; no other validation is done.
     */
    public void setAction(oracle.communications.inventory.sfws.entity.EntityActionEnum action) {
        this.action = action;
    }

    public oracle.communications.inventory.sfws.specification.SpecificationType getSpecification() {
        return specification;
    }

    public void setSpecification(oracle.communications.inventory.sfws.specification.SpecificationType specification) {
        this.specification = specification;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public oracle.communications.inventory.sfws.role.RoleType[] getRole() {
        return role;
    }

    public void setRole(oracle.communications.inventory.sfws.role.RoleType[] role) {
        this.role = role;
    }

    public oracle.communications.inventory.sfws.property.PropertyType[] getProperty() {
        return property;
    }

    public void setProperty(oracle.communications.inventory.sfws.property.PropertyType[] property) {
        this.property = property;
    }

    public oracle.communications.inventory.sfws.service.ServiceType[] getService() {
        return service;
    }

    public void setService(oracle.communications.inventory.sfws.service.ServiceType[] service) {
        this.service = service;
    }
}
