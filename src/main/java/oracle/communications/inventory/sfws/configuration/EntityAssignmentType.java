/*
 * Records an assignment as a subtype of EntityType, holding an assignment state, an identifier,
 * the assigned entity, custom properties and network targets. The two arrays are stored and
 * returned by reference, not copied.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;

public class EntityAssignmentType extends EntityType {
    private AssignmentStateEnum state;
    private String identifier;
    /**
     * Typed as Object, so any value can be stored here. Readers of getEntity must check its
     * runtime type before casting, because a wrong cast throws ClassCastException.
     */
    private java.lang.Object entity;
    private PropertyType[] customProperty;
    private NetworkTargetType[] networkTarget;

    public EntityAssignmentType() {
    }

    public AssignmentStateEnum getState() {
        return state;
    }

    public void setState(AssignmentStateEnum state) {
        this.state = state;
    }

    public java.lang.String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(java.lang.String identifier) {
        this.identifier = identifier;
    }

    public java.lang.Object getEntity() {
        return entity;
    }

    public void setEntity(java.lang.Object entity) {
        this.entity = entity;
    }

    public PropertyType[] getCustomProperty() {
        return customProperty;
    }

    public void setCustomProperty(PropertyType[] customProperty) {
        this.customProperty = customProperty;
    }

    public NetworkTargetType[] getNetworkTarget() {
        return networkTarget;
    }

    public void setNetworkTarget(NetworkTargetType[] networkTarget) {
        this.networkTarget = networkTarget;
    }
}
