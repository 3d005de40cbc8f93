// Stand-in for the inventory server's DeviceInterface entity.
package oracle.communications.inventory.api.entity;

import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.ConfigurationReferenceEnabled;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.NetworkTargetEnabled;

/**
 * An interface of a logical device.
 */
public interface DeviceInterface extends CharacteristicExtensible, ConsumableResource, Configurable, ConfigurationReferenceEnabled, NetworkTargetEnabled {

	InventoryState getAdminState();

	void setAdminState(InventoryState adminState);

	String getId();

	void setId(String id);

	String getName();

	void setName(String name);

	String getDescription();

	void setDescription(String description);

	TimePeriod getValidFor();

	void setValidFor(TimePeriod validFor);

	String getCustomerInterfaceNumber();

	void setCustomerInterfaceNumber(String customerInterfaceNumber);

	String getVendorInterfaceNumber();

	void setVendorInterfaceNumber(String vendorInterfaceNumber);

	int getMaxSpeed();

	void setMaxSpeed(int maxSpeed);

	int getMinSpeed();

	void setMinSpeed(int minSpeed);

	int getNominalSpeed();

	void setNominalSpeed(int nominalSpeed);

	DeviceInterface getParentInterface();

	void setParentInterface(DeviceInterface parentInterface);

	LogicalDevice getParentLogicalDevice();

	void setParentLogicalDevice(LogicalDevice parentLogicalDevice);

	UnitOfMeasure getRateCodeNominalBitRateUoM();

	void setRateCodeNominalBitRateUoM(UnitOfMeasure rateCodeNominalBitRateUoM);

	List<DeviceInterfaceConfigurationVersion> getConfigurations();
}
