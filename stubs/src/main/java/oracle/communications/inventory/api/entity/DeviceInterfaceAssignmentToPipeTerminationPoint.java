// Stand-in for the inventory server's DeviceInterfaceAssignmentToPipeTerminationPoint entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.inventory.api.entity.common.Assignment;

/**
 * The assignment of a device interface to a pipe termination point.
 */
public interface DeviceInterfaceAssignmentToPipeTerminationPoint extends Assignment {

	DeviceInterface getDeviceInterface();

	void setDeviceInterface(DeviceInterface deviceInterface);
}
