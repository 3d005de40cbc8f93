/*
 * Adds one field, an array of VlanIDType, to NetworkConnectivityType. The array is kept by
 * reference, so later changes by the caller show through getFlowIdentifier.
 */
package oracle.communications.inventory.sfws.connectivity;

import oracle.communications.inventory.sfws.logicaldevice.VlanIDType;

/**
 * Represents the details common to all packet connectivities
 */


public class PacketConnectivityType extends NetworkConnectivityType {

  private VlanIDType[] flowIdentifier;


  public PacketConnectivityType() {
  }

  public VlanIDType[] getFlowIdentifier() {
    return flowIdentifier;
  }

  public void setFlowIdentifier(VlanIDType[] flowIdentifier) {
    this.flowIdentifier = flowIdentifier;
  }

}
