// Stand-in for the inventory server's API delegate factory.
package oracle.communications.inventory.api.delegate;

import oracle.communications.inventory.xmlbeans.ActivityType;
import oracle.communications.inventory.xmlbeans.CustomNetworkAddressType;
import oracle.communications.inventory.xmlbeans.CustomObjectType;
import oracle.communications.inventory.xmlbeans.GeographicLocationType;
import oracle.communications.inventory.xmlbeans.IPSubnetType;
import oracle.communications.inventory.xmlbeans.IPv4AddressType;
import oracle.communications.inventory.xmlbeans.IPv6AddressType;
import oracle.communications.inventory.xmlbeans.InventoryGroupType;
import oracle.communications.inventory.xmlbeans.LogicalDeviceAccountType;
import oracle.communications.inventory.xmlbeans.LogicalDeviceType;
import oracle.communications.inventory.xmlbeans.PhysicalDeviceType;
import oracle.communications.inventory.xmlbeans.ResourceReservationType;
import oracle.communications.inventory.xmlbeans.TelephoneNumberType;

/**
 * Gives the API delegate for an xmlbeans entity type.
 */
public final class EntityDelegateFactory {

	private EntityDelegateFactory() {
	}

	/**
	 * A new API delegate for the xmlbeans type (or a class implementing it, such as a generated
	 * implementation class); null for a type no delegate handles.
	 */
	@SuppressWarnings("rawtypes")
	public static Object getEntityDelegate(Class xmlbeansTypeClass) {
		if (xmlbeansTypeClass == null) {
			return null;
		}
		if (TelephoneNumberType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new TelephoneNumberDelegate();
		}
		if (PhysicalDeviceType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new PhysicalDeviceDelegate();
		}
		if (LogicalDeviceType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new LogicalDeviceDelegate();
		}
		if (LogicalDeviceAccountType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new LogicalDeviceAccountDelegate();
		}
		if (GeographicLocationType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new GeographicLocationDelegate();
		}
		if (InventoryGroupType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new InventoryGroupDelegate();
		}
		if (CustomObjectType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new CustomObjectDelegate();
		}
		if (CustomNetworkAddressType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new CustomNetworkAddressDelegate();
		}
		if (IPv4AddressType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new IPv4AddressDelegate();
		}
		if (IPv6AddressType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new IPv6AddressDelegate();
		}
		if (IPSubnetType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new IPNetworkDelegate();
		}
		if (ActivityType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new ActivityDelegate();
		}
		if (ResourceReservationType.class.isAssignableFrom(xmlbeansTypeClass)) {
			return new ReservationDelegateImpl();
		}
		return null;
	}
}
