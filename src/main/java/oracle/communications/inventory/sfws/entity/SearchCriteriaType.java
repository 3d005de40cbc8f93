/*
 * Gathers the optional filters for one inventory search as a serializable bean, including nested
 * states, group, location, reservation, lock policy and two arrays of criteria items. Every field
 * starts null and is only stored and returned, except quantity, whose getter supplies a default.
 */
package oracle.communications.inventory.sfws.entity;

import java.io.Serializable;

import oracle.communications.inventory.sfws.configuration.AssignmentStateEnum;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.group.ExtendedInventoryGroupType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

public class SearchCriteriaType implements Serializable
{

	private EntityType entityType;
	private SpecificationType specification;
	private InventoryStateEnum adminState;
	private AssignmentStateEnum assignmentState;
	private ExtendedInventoryGroupType inventoryGroup;
	private GeographicLocationType geographicLocation;
	private String serviceSpec;
	/**
	 * Kept as an Integer so that an unset quantity can be told apart from an explicit one.
	 */
	private Integer quantity;
	private ResourceReservationType reservation;
	/**
	 * The nested lock policy has its own default: its all-or-none flag reads true when unset.
	 */
	private LockPolicyType lock;
	private SearchCriteriaItemType[] criteriaItem;
	private SearchCriteriaItemType[] property;

	public EntityType getEntityType()
	{
		return entityType;
	}

	public void setEntityType(EntityType entityType)
	{
		this.entityType = entityType;
	}

	public SpecificationType getSpecification()
	{
		return specification;
	}

	public void setSpecification(SpecificationType specification)
	{
		this.specification = specification;
	}

	public InventoryStateEnum getAdminState()
	{
		return adminState;
	}

	public void setAdminState(InventoryStateEnum adminState)
	{
		this.adminState = adminState;
	}

	public AssignmentStateEnum getAssignmentState()
	{
		return assignmentState;
	}

	public void setAssignmentState(AssignmentStateEnum assignmentState)
	{
		this.assignmentState = assignmentState;
	}

	public ExtendedInventoryGroupType getInventoryGroup()
	{
		return inventoryGroup;
	}

	public void setInventoryGroup(ExtendedInventoryGroupType inventoryGroup)
	{
		this.inventoryGroup = inventoryGroup;
	}

	public GeographicLocationType getGeographicLocation()
	{
		return geographicLocation;
	}

	public void setGeographicLocation(GeographicLocationType geographicLocation)
	{
		this.geographicLocation = geographicLocation;
	}

	public String getServiceSpec()
	{
		return serviceSpec;
	}

	public void setServiceSpec(String serviceSpec)
	{
		this.serviceSpec = serviceSpec;
	}

	/**
	 * Falls back to 10 when nothing was set or setQuantity(null) was called. The field stays null,
	 * so the default is rebuilt on each call and never stored.
	 */
	public Integer getQuantity()
	{
		if (quantity == null)
		{
			// Builds a new Integer on each call, so compare results with equals rather than ==.
			return new Integer("10");
		}
		else
			return quantity;
	}

	public void setQuantity(Integer quantity)
	{
		this.quantity = quantity;
	}

	public ResourceReservationType getReservation()
	{
		return reservation;
	}

	public void setReservation(ResourceReservationType reservation)
	{
		this.reservation = reservation;
	}

	public LockPolicyType getLock()
	{
		return lock;
	}

	public void setLock(LockPolicyType lock)
	{
		this.lock = lock;
	}

	public SearchCriteriaItemType[] getCriteriaItem()
	{
		return criteriaItem;
	}

	/**
	 * Keeps the caller's array as it is, so later changes to it show through getCriteriaItem.
	 */
	public void setCriteriaItem(SearchCriteriaItemType[] criteriaItem)
	{
		this.criteriaItem = criteriaItem;
	}

	public SearchCriteriaItemType[] getProperty()
	{
		return property;
	}

	public void setProperty(SearchCriteriaItemType[] property)
	{
		this.property = property;
	}
}
