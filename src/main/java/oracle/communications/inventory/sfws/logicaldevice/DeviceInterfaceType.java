package oracle.communications.inventory.sfws.logicaldevice;

import java.util.Calendar;

import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Bean for one device interface. Every field starts null, and each setter stores what it is given
 * with no check, so passing null clears a field.
 */
public class DeviceInterfaceType extends EntityType {

   private SpecificationType specification;
   private String id;
   private String name;
   private String description;
   private InventoryStateEnum state;
   /**
    * Start and end dates are set separately; nothing here checks that one comes before the other.
    */
   private Calendar startDate;
   private Calendar endDate;
   /**
    * The property and configuration arrays are held as given, so they may be null, empty or
    * contain nulls.
    */
   private PropertyType[] property;
   private String logicalDevice;
   private EntityType parentLogicalDevice;
   private EntityType parentInterface;
   private ConfigurationType[] configuration;
   private String vendorInterfaceNumber;
   private String customerInterfaceNumber;

    /**
     * @return the specification
     */
   public SpecificationType getSpecification() {
      return specification;
   }

    /**
     * @param specification the specification to set
     */
   public void setSpecification(SpecificationType specification) {
      this.specification = specification;
   }

    /**
     * @return the id
     */
   public String getId() {
      return id;
   }

    /**
     * @param id the id to set
     */
   public void setId(String id) {
      this.id = id;
   }

    /**
     * @return the name
     */
   public String getName() {
      return name;
   }

    /**
     * @param name the name to set
     */
   public void setName(String name) {
      this.name = name;
   }

    /**
     * @return the description
     */
   public String getDescription() {
      return description;
   }

    /**
     * @param description the description to set
     */
   public void setDescription(String description) {
      this.description = description;
   }

    /**
     * @return the state
     */
   public InventoryStateEnum getState() {
      return state;
   }

    /**
     * @param state the state to set
     */
   public void setState(InventoryStateEnum state) {
      this.state = state;
   }

    /**
     * @return the startDate
     */
   public Calendar getStartDate() {
      return startDate;
   }

    /**
     * @param startDate the startDate to set
     */
   public void setStartDate(Calendar startDate) {
      // The Calendar object itself is kept, so changing it afterwards also changes this
      // interface's start date.
      this.startDate = startDate;
   }

    /**
     * @return the endDate
     */
   public Calendar getEndDate() {
      return endDate;
   }

    /**
     * @param endDate the endDate to set
     */
   public void setEndDate(Calendar endDate) {
      this.endDate = endDate;
   }

    /**
     * @return the property
     */
   public PropertyType[] getProperty() {
      // Returns the held array, not a copy, so edits through it change this bean.
      return property;
   }

    /**
     * @param property the property to set
     */
   public void setProperty(PropertyType[] property) {
      // The caller's array is not copied; later changes to its slots show through getProperty.
      this.property = property;
   }

    /**
     * @return the logicalDevice
     */
   public String getLogicalDevice() {
      return logicalDevice;
   }

    /**
     * @param logicalDevice the logicalDevice to set
     */
   public void setLogicalDevice(String logicalDevice) {
      this.logicalDevice = logicalDevice;
   }

    /**
     * @return the parentLogicalDevice
     */
   public EntityType getParentLogicalDevice() {
      return parentLogicalDevice;
   }

    /**
     * @param parentLogicalDevice the parentLogicalDevice to set
     */
   public void setParentLogicalDevice(EntityType parentLogicalDevice) {
      this.parentLogicalDevice = parentLogicalDevice;
   }

    /**
     * @return the parentInterface
     */
   public EntityType getParentInterface() {
      return parentInterface;
   }

    /**
     * @param parentInterface the parentInterface to set
     */
   public void setParentInterface(EntityType parentInterface) {
      this.parentInterface = parentInterface;
   }

    /**
     * @return the configuration
     */
   public ConfigurationType[] getConfiguration() {
      return configuration;
   }

    /**
     * @param configuration the configuration to set
     */
   public void setConfiguration(ConfigurationType[] configuration) {
      this.configuration = configuration;
   }

    /**
     * @return the vendorInterfaceNumber
     */
   public String getVendorInterfaceNumber() {
      return vendorInterfaceNumber;
   }

    /**
     * @param vendorInterfaceNumber the vendorInterfaceNumber to set
     */
   public void setVendorInterfaceNumber(String vendorInterfaceNumber) {
      this.vendorInterfaceNumber = vendorInterfaceNumber;
   }

    /**
     * @return the customerInterfaceNumber
     */
   public String getCustomerInterfaceNumber() {
      return customerInterfaceNumber;
   }

    /**
     * @param customerInterfaceNumber the customerInterfaceNumber to set
     */
   public void setCustomerInterfaceNumber(String customerInterfaceNumber) {
      this.customerInterfaceNumber = customerInterfaceNumber;
   }

}
