/*
 * Subclass of VirtualNetworkType that adds no fields or behaviour.
 */
package oracle.communications.inventory.sfws.network;

public class PacketVirtualNetworkType extends oracle.communications.inventory.sfws.network.VirtualNetworkType {
    public PacketVirtualNetworkType() {
    }
}
