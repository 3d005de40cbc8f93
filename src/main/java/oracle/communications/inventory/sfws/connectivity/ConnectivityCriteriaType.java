/*
 * Carries a connectivity identifier and an identification as plain settable strings on top of what
 * EntityType provides; both stay null until their setters are called.
 */
package oracle.communications.inventory.sfws.connectivity;

import oracle.communications.inventory.sfws.entity.EntityType;

public class ConnectivityCriteriaType extends EntityType {

  private String connectivityId;
  private String identification;


  public ConnectivityCriteriaType() {
  }

  public String getConnectivityId() {
    return connectivityId;
  }

  public void setConnectivityId(String connectivityId) {
    this.connectivityId = connectivityId;
  }

  public String getIdentification() {
    return identification;
  }

  public void setIdentification(String identification) {
    this.identification = identification;
  }
}
