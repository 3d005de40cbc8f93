/*
 * Keeps its own two internetwork flags, and its accessors override those of
 * PacketNetworkConnectivityType. Setting a flag on an instance stores it here, while the parent's
 * private copy stays false.
 */
package oracle.communications.inventory.sfws.connectivity;

/**
 * Provides details of Internal Network to Network Interface (INNI) packet network connectivity.
 */

public class EthernetINNIConnectivityType extends PacketNetworkConnectivityType {

  /**
   * Both getIs and isIs forms return the same field, so either works for bean tools; each flag
   * defaults to false.
   */
  private boolean isInternetwork;
  private boolean isInternetworkExternal;


  public EthernetINNIConnectivityType() {
  }

  public boolean getIsInternetwork() {
    return isInternetwork;
  }

  public boolean isIsInternetwork() {
    return isInternetwork;
  }

  public void setIsInternetwork(boolean isInternetwork) {
    this.isInternetwork = isInternetwork;
  }

  public boolean getIsInternetworkExternal() {
    return isInternetworkExternal;
  }

  public boolean isIsInternetworkExternal() {
    return isInternetworkExternal;
  }

  public void setIsInternetworkExternal(boolean isInternetworkExternal) {
    this.isInternetworkExternal = isInternetworkExternal;
  }


}
