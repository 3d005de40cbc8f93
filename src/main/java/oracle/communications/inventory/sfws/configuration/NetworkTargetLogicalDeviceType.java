/*
 * Holds a logical device as a network target, alongside the role specification inherited from
 * NetworkTargetType. getLogicalDevice returns whatever setLogicalDevice last stored, or null if it
 * was never called.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;

/**
 * Java content class for NetworkTargetLogicalDeviceType complex type.
 *
 */
public class NetworkTargetLogicalDeviceType extends oracle.communications.inventory.sfws.configuration.NetworkTargetType {
    private LogicalDeviceType logicalDevice;

    public LogicalDeviceType getLogicalDevice() {
        return this.logicalDevice;
    }

    public void setLogicalDevice(LogicalDeviceType logicalDevice) {
        this.logicalDevice = logicalDevice;
    }
    
}
