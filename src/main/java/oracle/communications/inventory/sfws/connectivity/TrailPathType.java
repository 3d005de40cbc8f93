/*
 * Serializable pairing of a trail path identifier with an array of
 * ConnectivitySegmentConfigurationItemType entries; each field is set and read directly with no
 * validation.
 */
package oracle.communications.inventory.sfws.connectivity;

import java.io.Serializable;

import oracle.communications.inventory.sfws.configuration.ConnectivitySegmentConfigurationItemType;

/**
 * A trail path: its identifier and the connectivity segments along it.
 */
public class TrailPathType implements Serializable {

  private String trailPathIdentifier;
  /**
   * The field and its accessors carry the element type's own name. The array is kept by reference,
   * so getConnectivitySegmentConfigurationItemType returns the caller's own array, with its
   * element order and any later changes. It returns null if no array was set.
   */
  private ConnectivitySegmentConfigurationItemType[] connectivitySegmentConfigurationItemType;

  public TrailPathType() {
  }

  public String getTrailPathIdentifier() {
    return trailPathIdentifier;
  }

  public void setTrailPathIdentifier(String trailPathIdentifier) {
    this.trailPathIdentifier = trailPathIdentifier;
  }

  public ConnectivitySegmentConfigurationItemType[] getConnectivitySegmentConfigurationItemType() {
    return connectivitySegmentConfigurationItemType;
  }

  public void setConnectivitySegmentConfigurationItemType(ConnectivitySegmentConfigurationItemType[] connectivitySegmentConfigurationItemType) {
    this.connectivitySegmentConfigurationItemType = connectivitySegmentConfigurationItemType;
  }


}
