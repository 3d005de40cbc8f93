/*
 * Converts inventory API entities into web-service data types for concrete mappers to reuse. A
 * specification becomes a SpecificationType, characteristic values become a PropertyType array,
 * and roles become a RoleType array. getRoleData calls getSpecificationData for each role, so
 * roles carry the same specification shape as top-level entities. Each helper returns null for a
 * null input rather than an empty result. None of them keeps state between calls, so subclasses
 * can call them in any order.
 */
package oracle.communications.inventory.sfws.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.Product;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.role.RoleType;
import oracle.communications.inventory.sfws.specification.EntityClassEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Abstract only as a base: it declares no abstract methods, and subclasses such as the interaction
 * mapper inherit its protected helpers.
 */
public abstract class EntityMapper {
	
	/**
	 * Copies the description, name and validity dates only when they are non-null, so unset source
	 * fields leave the matching SpecificationType fields at their defaults. The entity class comes
	 * from the first supertype check in the chain below that matches the specification's entity
	 * type.
	 */
	protected SpecificationType getSpecificationData(Specification spec) {
		if (spec == null) {
			return null;
		}
		
		SpecificationType specData = new SpecificationType();
		
		if (spec.getDescription() != null) {
			specData.setDescription(spec.getDescription());
		}
		
		Class<?> entityClass = spec.getEntityType();
		
		// The checks run in order and stop at the first match, so a class assignable to more than
		// one listed type gets the earlier one. For example, a class implementing both Pipe and
		// Service maps to pipe. A class matching none of them leaves the entity class unset.
		if (entityClass != null) {
		
			if (BusinessInteraction.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.businessInteraction);
			}
			else if (CustomObject.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.customObject);
			}
			else if (DeviceInterface.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.deviceInterface);
			}
			else if (Equipment.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.equipment);
			}
			else if (EquipmentHolder.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.equipmentHolder);
			}
			else if (GeographicAddress.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.geographicAddress);
			}
			else if (GeographicLocation.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.geographicLocation);
			}
			else if (GeographicSite.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.geographicSite);
			}
			else if (InventoryGroup.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.inventoryGroup);
			}
			else if (LogicalDevice.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.logicalDevice);
			}
			else if (LogicalDeviceAccount.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.logicalDeviceAccount);
			}
			else if (MediaStream.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.mediaStream);
			}
			else if (Network.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.network);
			}
			else if (CustomNetworkAddress.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.networkAddress);
			}
			else if (Party.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.party);
			}
			else if (PhysicalConnector.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.physicalConnector);
			}
			else if (PhysicalDevice.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.physicalDevice);
			}
			else if (PhysicalPort.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.physicalPort);
			}
			else if (Pipe.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.pipe);
			}
			else if (Product.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.product);
			}
			else if (Service.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.service);
			}
			else if (ServiceConfigurationVersion.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.serviceConfigurationVersion);
			}
			else if (TelephoneNumber.class.isAssignableFrom(entityClass)) {
				specData.setEntityClass(EntityClassEnum.telephoneNumber);
			}

		}
		
		if (spec.getName() != null) {
			specData.setName(spec.getName());
		}

		// set start and end dates
		Date startDate = spec.getValidFor().getStartDate();
		if (startDate != null)
		{
			specData.setStartDate( MappingUtils.toCalendar( startDate ) );
		}
		Date endDate = spec.getValidFor().getEndDate();
		if (endDate != null)
		{
			specData.setEndDate( MappingUtils.toCalendar( endDate ) );
		}
		
		return specData;
	}
	
	/**
	 * Builds one PropertyType for each characteristic that has both a name and a value, keeping
	 * iteration order. An entry missing either is skipped, so five characteristics with one null
	 * value yield an array of four. An empty collection yields an empty array, while null yields
	 * null.
	 */
	protected <E extends CharValue> PropertyType[] getPropertiesData(Collection<E> characteristics)
	{
		if (characteristics == null) {
			return null;
		}
		List<PropertyType> propDataValues = new ArrayList<PropertyType>();
		for (CharValue charValue : characteristics)
		{
			if (charValue.getName() == null || charValue.getValue() == null)
			{
				continue;
			}
			PropertyType propDataValue = new PropertyType();
			propDataValue.setName(charValue.getName());
			propDataValue.setValue(charValue.getValue());
			propDataValues.add(propDataValue);
		}
		// The array is sized from the kept entries, not from the input, so it has no null slots.
		return propDataValues.toArray(new PropertyType[propDataValues.size()]);
	}
	
    /**
     * Returns an array as long as the input, where slot i matches the i-th role in iteration
     * order. Each filled slot carries only the role's specification, mapped through
     * getSpecificationData.
     */
    protected <E extends InventoryRole> RoleType[] getRoleData(Collection<E> roles)
    {
        if (roles == null) {
            return null;
        }
        
        RoleType[] result = new RoleType[roles.size()];
        int i = 0;
        for (InventoryRole role : roles)
        {
            // Roles without a specification leave a null slot in the result
            if (role.getSpecification() != null)
            {
                result[i] = new RoleType();
                result[i].setSpecification(getSpecificationData(role.getSpecification()));
            }
            // The index advances for every role, including skipped ones, so positions stay aligned
            // with the input collection.
            i++;
        }
        
        return result;
    }
	
}
