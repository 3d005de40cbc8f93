/*
 * Subclass of NetworkType that adds no fields or behaviour of its own.
 */
package oracle.communications.inventory.sfws.network;

public class VirtualNetworkType extends oracle.communications.inventory.sfws.network.NetworkType {
    public VirtualNetworkType() {
    }
}
