/*
 * Base data class for network targets that carries only a role specification, which subclasses
 * pair with a target entity. It implements Serializable, so every subclass shown here is
 * serializable too.
 */
package oracle.communications.inventory.sfws.configuration;

import java.io.Serializable;

import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Java content class for NetworkTargetType complex type.
 *
 */
public class NetworkTargetType implements Serializable {
    private SpecificationType roleSpecification;

    public SpecificationType getRoleSpecification() {
        return this.roleSpecification;
    }

    public void setRoleSpecification(SpecificationType roleSpecification) {
        this.roleSpecification = roleSpecification;
    }
    
}
