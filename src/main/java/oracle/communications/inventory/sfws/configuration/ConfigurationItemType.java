/*
 * Describes one configuration item as a bean that can nest. Besides its name, label, identifier
 * and path, it carries arrays of properties, linked entities, assignments, references and tags. It
 * also holds an array of child items of its own type, so a tree of items can be built. A
 * parentIdentifier string exists as well, but nothing in this class keeps it in step with the
 * nesting. Each getter returns the stored array itself and each setter keeps the caller's array
 * without copying, so a change made through either reference is seen by both.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.TagType;

public class ConfigurationItemType implements java.io.Serializable {
    private String name;
    private String label;
    private String identifier;
    private String parentIdentifier;
    private ConfigurationItemPropertyType[] property;
    private EntityType[] entityLink;
    private EntityAssignmentType[] entityAssignment;
    private EntityReferenceType[] entityReference;
    /**
     * Recursive field: each child is itself a ConfigurationItemType, and because Java arrays
     * accept subtype elements, the subclasses in this package can be stored here too.
     */
    private ConfigurationItemType[] configurationItem;
    private String path;
    private TagType[] tags;

    /**
     * Leaves every field null, so callers must tell a null array (never set) apart from an empty
     * one.
     */
    public ConfigurationItemType() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getLabel() {
        return label;
    }

    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    public java.lang.String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(java.lang.String identifier) {
        this.identifier = identifier;
    }

    public java.lang.String getParentIdentifier() {
        return parentIdentifier;
    }

    public void setParentIdentifier(java.lang.String parentIdentifier) {
        this.parentIdentifier = parentIdentifier;
    }

    public ConfigurationItemPropertyType[] getProperty() {
        return property;
    }

    public void setProperty(ConfigurationItemPropertyType[] property) {
        this.property = property;
    }

    public EntityType[] getEntityLink() {
        return entityLink;
    }

    public void setEntityLink(EntityType[] entityLink) {
        this.entityLink = entityLink;
    }

    public EntityAssignmentType[] getEntityAssignment() {
        return entityAssignment;
    }

    public void setEntityAssignment(EntityAssignmentType[] entityAssignment) {
        this.entityAssignment = entityAssignment;
    }

    public EntityReferenceType[] getEntityReference() {
        return entityReference;
    }

    public void setEntityReference(EntityReferenceType[] entityReference) {
        this.entityReference = entityReference;
    }

    public ConfigurationItemType[] getConfigurationItem() {
        return configurationItem;
    }

    public void setConfigurationItem(ConfigurationItemType[] configurationItem) {
        this.configurationItem = configurationItem;
    }

    public java.lang.String getPath() {
        return path;
    }

    public void setPath(java.lang.String path) {
        this.path = path;
    }

    public TagType[] getTags() {
        return tags;
    }

    public void setTags(TagType[] tags) {
        this.tags = tags;
    }
}
