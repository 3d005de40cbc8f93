/*
 * Plain serializable holder whose fields are set and read one by one through matching getters and
 * setters, with no checks and null as every default. It links back into the connectivity model: a
 * ConnectivityType holds an array of these nodes, and each node can in turn point to an adjacent
 * ConnectivityType. Following those links can therefore lead from one connectivity to another.
 */
package oracle.communications.inventory.sfws.connectivity;

import java.io.Serializable;

import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.logicaldevice.DeviceInterfaceType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.logicaldevice.VlanIDType;
import oracle.communications.inventory.sfws.place.PlaceType;

/**
 * A node of a connectivity: its location, device, interface or resource, the adjacent connectivity and the flow identifiers.
 */
public class ConnectivityNodeType implements Serializable {

  private String typeOfNode;
  private PlaceType location;
  private LogicalDeviceType device;
  /**
   * The field has a leading underscore because interface is a reserved word in Java; the accessors
   * drop it and are named getInterface and setInterface.
   */
  private DeviceInterfaceType _interface;
  private EntityType resource;
  private ConnectivityType adjacentConnectivity;
  private String networkLocationEntityCode;
  /**
   * The array is stored and returned by reference without copying. A caller that changes its
   * elements after setFlowIdentifier also changes what getFlowIdentifier returns.
   */
  private VlanIDType[] flowIdentifier;


  public ConnectivityNodeType() {
  }

  public String getTypeOfNode() {
    return typeOfNode;
  }

  public void setTypeOfNode(String typeOfNode) {
    this.typeOfNode = typeOfNode;
  }

  public PlaceType getLocation() {
    return location;
  }

  public void setLocation(PlaceType location) {
    this.location = location;
  }

  public LogicalDeviceType getDevice() {
    return device;
  }

  public void setDevice(LogicalDeviceType device) {
    this.device = device;
  }

  public DeviceInterfaceType getInterface() {
    return _interface;
  }

  public void setInterface(DeviceInterfaceType _interface) {
    this._interface = _interface;
  }

  public EntityType getResource() {
    return resource;
  }

  public void setResource(EntityType resource) {
    this.resource = resource;
  }

  public ConnectivityType getAdjacentConnectivity() {
    return adjacentConnectivity;
  }

  public void setAdjacentConnectivity(ConnectivityType adjacentConnectivity) {
    this.adjacentConnectivity = adjacentConnectivity;
  }

  public String getNetworkLocationEntityCode() {
    return networkLocationEntityCode;
  }

  public void setNetworkLocationEntityCode(String networkLocationEntityCode) {
    this.networkLocationEntityCode = networkLocationEntityCode;
  }

  public VlanIDType[] getFlowIdentifier() {
    return flowIdentifier;
  }

  public void setFlowIdentifier(VlanIDType[] flowIdentifier) {
    this.flowIdentifier = flowIdentifier;
  }

}
