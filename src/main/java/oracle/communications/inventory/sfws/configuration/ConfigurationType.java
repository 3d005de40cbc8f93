package oracle.communications.inventory.sfws.configuration;

import java.util.Calendar;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * One configuration version of an entity, with its items. Every field starts null and no setter
 * checks its argument.
 */
public class ConfigurationType extends EntityType {
	private String id;
	private String name;
	/**
	 * Boxed, so null means not set; previousVersion is null for a first version.
	 */
	private Integer version;
	private Integer previousVersion;
	private ConfigurationActionEnum action;
	private ConfigurationStateEnum state;
	/**
	 * The Calendar objects are kept by reference; nothing here checks their order.
	 */
	private Calendar startDate;
	private Calendar endDate;
	private Calendar effectiveDate;
	private SpecificationType configSpec;
	/**
	 * Arrays are stored and returned as the same reference and may be null.
	 */
	private ConfigurationItemType[] configurationItem;
	private ConfigurationItemPropertyType[] property;

	public ConfigurationType() {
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

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public Integer getPreviousVersion() {
		return previousVersion;
	}

	public void setPreviousVersion(Integer previousVersion) {
		this.previousVersion = previousVersion;
	}

	public ConfigurationActionEnum getAction() {
		return action;
	}

	public void setAction(ConfigurationActionEnum action) {
		this.action = action;
	}

	public ConfigurationStateEnum getState() {
		return state;
	}

	public void setState(ConfigurationStateEnum state) {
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

	public Calendar getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Calendar effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public SpecificationType getConfigSpec() {
		return configSpec;
	}

	public void setConfigSpec(SpecificationType configSpec) {
		this.configSpec = configSpec;
	}

	public ConfigurationItemType[] getConfigurationItem() {
		return configurationItem;
	}

	public void setConfigurationItem(ConfigurationItemType[] configurationItem) {
		this.configurationItem = configurationItem;
	}

	public ConfigurationItemPropertyType[] getProperty() {
		return property;
	}

	public void setProperty(ConfigurationItemPropertyType[] property) {
		this.property = property;
	}
}
