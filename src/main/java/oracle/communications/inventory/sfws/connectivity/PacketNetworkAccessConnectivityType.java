package oracle.communications.inventory.sfws.connectivity;

/**
 * Represents the details common to all packet access connectivities
 */
public class PacketNetworkAccessConnectivityType extends PacketConnectivityType {

  /**
   * Adds no fields. It exists as its own type in the hierarchy, which EthernetUNIConnectivityType
   * extends.
   */
  public PacketNetworkAccessConnectivityType() {
  }

}
