package oracle.communications.inventory.sfws.network;

import java.util.Calendar;

import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.role.RoleType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Bean for one network. Every field starts null, and each setter stores what it is given with no
 * check.
 */
public class NetworkType extends EntityType {
	private String id;
	private String name;
	private String description;
	private SpecificationType specification;
	private InventoryStateEnum state;
	/**
	 * The Calendar objects are kept by reference, and nothing here checks that the start date
	 * comes before the end date.
	 */
	private Calendar startDate;
	private Calendar endDate;
	/**
	 * Arrays are stored and returned as the same reference and may be null.
	 */
	private PropertyType[] property;
	private RoleType[] role;
	private NetworkTopologyEnum networkTopology;
	/**
	 * Set by the mappers through setConfiguration(ConfigurationType[]); an array of a
	 * ConfigurationType subtype is kept as given.
	 */
	private ConfigurationType[] configuration;

	public NetworkType() {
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

	public SpecificationType getSpecification() {
		return specification;
	}

	public void setSpecification(SpecificationType specification) {
		this.specification = specification;
	}

	public InventoryStateEnum getState() {
		return state;
	}

	public void setState(InventoryStateEnum state) {
		this.state = state;
	}

	public Calendar getStartDate() {
		return startDate;
	}

	public void setStartDate(Calendar startDate) {
		this.startDate = startDate;
	}

	public Calendar getEndDate() {
		return endDate;
	}

	public void setEndDate(Calendar endDate) {
		this.endDate = endDate;
	}

	public PropertyType[] getProperty() {
		return property;
	}

	public void setProperty(PropertyType[] property) {
		this.property = property;
	}

	public RoleType[] getRole() {
		return role;
	}

	public void setRole(RoleType[] role) {
		this.role = role;
	}

	public NetworkTopologyEnum getNetworkTopology() {
		return networkTopology;
	}

	public void setNetworkTopology(NetworkTopologyEnum networkTopology) {
		this.networkTopology = networkTopology;
	}

	public ConfigurationType[] getConfiguration() {
		return configuration;
	}

	public void setConfiguration(ConfigurationType[] configuration) {
		this.configuration = configuration;
	}
}
