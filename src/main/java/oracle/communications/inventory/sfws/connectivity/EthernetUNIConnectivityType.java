/*
 * Adds UNI-specific switches and a count to the packet access connectivity chain, each a primitive
 * stored and returned unchanged. Every boolean has paired getX and isX accessors that read the
 * same field. All fields default to false or zero until set.
 */
package oracle.communications.inventory.sfws.connectivity;

/**
 * Represents the details for Ethernet UNI connectivities
 */

public class EthernetUNIConnectivityType extends PacketNetworkAccessConnectivityType {

  /**
   * The three bundling and multiplexing flags are independent: setting isAllToOneBundling changes
   * neither isBundling nor isServiceMultiplexing.
   */
  private boolean isServiceMultiplexing;
  private boolean isAllToOneBundling;
  private boolean isBundling;
  /**
   * Plain int with no range check, so any value, negatives included, is stored as given. Zero is
   * also the unset default, so a stored zero cannot be told apart from a count never set.
   */
  private int maxPacketVirtualNetworkCount;
  private boolean isVLANBased;


  public EthernetUNIConnectivityType() {
  }

  public boolean getIsServiceMultiplexing() {
    return isServiceMultiplexing;
  }

  public boolean isIsServiceMultiplexing() {
    return isServiceMultiplexing;
  }

  public void setIsServiceMultiplexing(boolean isServiceMultiplexing) {
    this.isServiceMultiplexing = isServiceMultiplexing;
  }

  public boolean getIsAllToOneBundling() {
    return isAllToOneBundling;
  }

  public boolean isIsAllToOneBundling() {
    return isAllToOneBundling;
  }

  public void setIsAllToOneBundling(boolean isAllToOneBundling) {
    this.isAllToOneBundling = isAllToOneBundling;
  }

  public boolean getIsBundling() {
    return isBundling;
  }

  public boolean isIsBundling() {
    return isBundling;
  }

  public void setIsBundling(boolean isBundling) {
    this.isBundling = isBundling;
  }

  public int getMaxPacketVirtualNetworkCount() {
    return maxPacketVirtualNetworkCount;
  }

  public void setMaxPacketVirtualNetworkCount(int maxPacketVirtualNetworkCount) {
    this.maxPacketVirtualNetworkCount = maxPacketVirtualNetworkCount;
  }

  public boolean getIsVLANBased() {
    return isVLANBased;
  }

  public boolean isIsVLANBased() {
    return isVLANBased;
  }

  public void setIsVLANBased(boolean isVLANBased) {
    this.isVLANBased = isVLANBased;
  }


}
