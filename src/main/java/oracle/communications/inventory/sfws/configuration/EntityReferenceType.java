/*
 * Data holder that extends EntityType with an identifier, a ReferenceStateEnum state, an untyped
 * entity and two arrays, custom properties and network targets. Each field is read and written
 * only through its own accessor pair, with no checks or defaults, so every field stays null until
 * its setter runs.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;

public class EntityReferenceType extends EntityType {
	private String              identifier;
	private ReferenceStateEnum  state;
	/**
	 * Declared as Object, so callers must cast the value they read back to whatever type they
	 * stored.
	 */
	private Object              entity;
	private PropertyType        customProperty[];
	private NetworkTargetType   networkTarget[];
	
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public ReferenceStateEnum getState() {
		return state;
	}
	
	public void setState(ReferenceStateEnum state) {
		this.state = state;
	}
	
	public Object getEntity() {
		return entity;
	}
	
	public void setEntity(Object entity) {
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
