/*
 * Central connectivity record, holding a flat set of independently settable fields. They cover
 * identity, specification, lifecycle state and dates, technology and function strings, signal
 * details, the node array, configurations, and mirrored A-side and Z-side location strings. It
 * inherits from EntityType and is itself extended, for example by ServiceConnectivityType, which
 * adds rate and segment fields. No accessor validates or derives anything: each getter returns
 * exactly what its setter last stored, or null, the default for every field.
 */
package oracle.communications.inventory.sfws.connectivity;

import java.util.Calendar;

import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.specification.InventoryStateEnum;
import oracle.communications.inventory.sfws.specification.SpecificationType;

/**
 * Represents a connectivity between two locations
 */

public class ConnectivityType extends EntityType {

  /**
   * identification and id are separate free strings with no link between them; setting one leaves
   * the other untouched.
   */
  private String identification;
  private SpecificationType specification;
  private String id;
  private String name;
  private String description;
  private ExternalIdentityType externalIdentity;
  private String action;
  private InventoryStateEnum state;
  /**
   * Both Calendar objects are kept by reference. Changing a Calendar after passing it to
   * setStartDate or setEndDate also changes what the matching getter returns.
   */
  private Calendar startDate;
  private Calendar endDate;
  /**
   * property, node and configuration are arrays stored and returned without copying. Each may be
   * null, empty or hold null elements, exactly as the caller supplied it.
   */
  private PropertyType[] property;
  private String technology;
  private String function;
  private SignalType signal;
  /**
   * Each node may point through its adjacentConnectivity to another ConnectivityType. Code that
   * follows those links from node to connectivity can meet chains, and possibly a path back to
   * this same object.
   */
  private ConnectivityNodeType[] node;
  /**
   * Holds one of the ten shared ConnectivityTypeEnum instances, or null; their equals matches by
   * the wrapped string.
   */
  private ConnectivityTypeEnum type;
  private ConfigurationType[] configuration;
  private String lifeCycleBinding;
  /**
   * Eight parallel endpoint strings, four per side: service location name, network location name,
   * network location address and location Oid for the A side, mirrored by the z-prefixed fields
   * for the Z side.
   */
  private String aServiceLocationName;
  private String aNetworkLocationName;
  private String aNetworkLocationAddress;
  private String aLocationOid;
  private String zServiceLocationName;
  private String zNetworkLocationName;
  private String zNetworkLocationAddress;
  private String zLocationOid;

  public ConnectivityType() {
  }

  public String getIdentification() {
    return identification;
  }

  public void setIdentification(String identification) {
    this.identification = identification;
  }

  public SpecificationType getSpecification() {
    return specification;
  }

  public void setSpecification(SpecificationType specification) {
    this.specification = specification;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public ExternalIdentityType getExternalIdentity() {
    return externalIdentity;
  }

  public void setExternalIdentity(ExternalIdentityType externalIdentity) {
    this.externalIdentity = externalIdentity;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public InventoryStateEnum getState() {
    return state;
  }

  public void setState(InventoryStateEnum state) {
    this.state = state;
  }

  public Calendar getStartDate() {
    return startDate;
  }

  public void setStartDate(Calendar startDate) {
    this.startDate = startDate;
  }

  public Calendar getEndDate() {
    return endDate;
  }

  public void setEndDate(Calendar endDate) {
    this.endDate = endDate;
  }

  public PropertyType[] getProperty() {
    return property;
  }

  public void setProperty(PropertyType[] property) {
    this.property = property;
  }

  public String getTechnology() {
    return technology;
  }

  public void setTechnology(String technology) {
    this.technology = technology;
  }

  public String getFunction() {
    return function;
  }

  public void setFunction(String function) {
    this.function = function;
  }

  public SignalType getSignal() {
    return signal;
  }

  public void setSignal(SignalType signal) {
    this.signal = signal;
  }

  public ConnectivityNodeType[] getNode() {
    return node;
  }

  public void setNode(ConnectivityNodeType[] node) {
    this.node = node;
  }

  public ConnectivityTypeEnum getType() {
    return type;
  }

  public void setType(ConnectivityTypeEnum type) {
    this.type = type;
  }

  public ConfigurationType[] getConfiguration() {
    return configuration;
  }

  public void setConfiguration(ConfigurationType[] configuration) {
    this.configuration = configuration;
  }

  public String getLifeCycleBinding() {
    return lifeCycleBinding;
  }

  public void setLifeCycleBinding(String lifeCycleBinding) {
    this.lifeCycleBinding = lifeCycleBinding;
  }

  /**
   * Accessor names capitalize the side letter, as in getAServiceLocationName. Under the JavaBeans
   * rule that a name starting with two capitals is kept as is, introspection sees the property
   * AServiceLocationName, not aServiceLocationName.
   */
  public String getAServiceLocationName() {
    return aServiceLocationName;
  }

  public void setAServiceLocationName(String aServiceLocationName) {
    this.aServiceLocationName = aServiceLocationName;
  }

  public String getANetworkLocationName() {
    return aNetworkLocationName;
  }

  public void setANetworkLocationName(String aNetworkLocationName) {
    this.aNetworkLocationName = aNetworkLocationName;
  }

  public String getANetworkLocationAddress() {
    return aNetworkLocationAddress;
  }

  public void setANetworkLocationAddress(String aNetworkLocationAddress) {
    this.aNetworkLocationAddress = aNetworkLocationAddress;
  }

  public String getALocationOid() {
    return aLocationOid;
  }

  public void setALocationOid(String aLocationOid) {
    this.aLocationOid = aLocationOid;
  }

  public String getZServiceLocationName() {
    return zServiceLocationName;
  }

  public void setZServiceLocationName(String zServiceLocationName) {
    this.zServiceLocationName = zServiceLocationName;
  }

  public String getZNetworkLocationName() {
    return zNetworkLocationName;
  }

  public void setZNetworkLocationName(String zNetworkLocationName) {
    this.zNetworkLocationName = zNetworkLocationName;
  }

  public String getZNetworkLocationAddress() {
    return zNetworkLocationAddress;
  }

  public void setZNetworkLocationAddress(String zNetworkLocationAddress) {
    this.zNetworkLocationAddress = zNetworkLocationAddress;
  }

  public String getZLocationOid() {
    return zLocationOid;
  }

  public void setZLocationOid(String zLocationOid) {
    this.zLocationOid = zLocationOid;
  }
}
