/*
 * Adds two internetwork flags and a demarcation side to PacketConnectivityType. Each flag has
 * paired getX and isX getters over one field, defaulting to false. EthernetENNIConnectivityType
 * and EthernetINNIConnectivityType override these accessors with their own fields.
 */
package oracle.communications.inventory.sfws.connectivity;

/**
 * Represents the details common to all packet network connectivities
 */

public class PacketNetworkConnectivityType extends PacketConnectivityType {

  private boolean isInternetwork;

  private boolean isInternetworkExternal;

  /**
   * Holds a_LOCATION, z_LOCATION or null. Text converts through AZLocationType.fromValue, which
   * throws IllegalArgumentException for any other string.
   */
  private AZLocationType otherProviderDemarcationPoint;

  public PacketNetworkConnectivityType() {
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

  public AZLocationType getOtherProviderDemarcationPoint() {
    return otherProviderDemarcationPoint;
  }

  public void setOtherProviderDemarcationPoint(AZLocationType otherProviderDemarcationPoint) {
    this.otherProviderDemarcationPoint = otherProviderDemarcationPoint;
  }

}
