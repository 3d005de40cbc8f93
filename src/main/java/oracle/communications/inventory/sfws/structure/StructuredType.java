package oracle.communications.inventory.sfws.structure;

import java.io.Serializable;

import oracle.communications.inventory.sfws.property.PropertyType;

/**
 * A named tree node holding properties and nested nodes of the same type. Arrays are stored and
 * returned by reference, so changes to them show through to every holder.
 */
public class StructuredType implements Serializable {
    private String name;

    /**
     * Null until set. A null array and an empty array are not the same thing to callers.
     */
    private PropertyType[] property;

    /**
     * Child nodes, null until set.
     */
    private StructuredType[] child;

    /**
     * Returns the name
     * 
     * @return the name
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the name
     * 
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the property
     * 
     * @return the property
     */
    public PropertyType[] getProperty() {
        return this.property;
    }

    /**
     * Sets the property
     * 
     * @param property the property to set
     */
    public void setProperty(PropertyType[] property) {
        this.property = property;
    }

    /**
     * Returns the child
     * 
     * @return the child
     */
    public StructuredType[] getChild() {
        return this.child;
    }

    /**
     * Sets the child
     * 
     * @param child the child to set
     */
    public void setChild(StructuredType[] child) {
        this.child = child;
    }
}
