/*
 * Extends ConnectivityType with two information rates and a segment string, all stored and
 * returned as given.
 */
package oracle.communications.inventory.sfws.connectivity;

import java.math.BigDecimal;

/**
 * Represents a service connectivity
 */
public class ServiceConnectivityType extends ConnectivityType {

  /**
   * The two rates are set independently, with no relation enforced between them, and either may be
   * null. BigDecimal is immutable, so a stored rate cannot change through the caller's reference.
   */
  private BigDecimal committedInformationRate;
  private BigDecimal maxInformationRate;
  private String segment;

  public ServiceConnectivityType() {
  }


  public BigDecimal getCommittedInformationRate() {
    return committedInformationRate;
  }

  public void setCommittedInformationRate(BigDecimal committedInformationRate) {
    this.committedInformationRate = committedInformationRate;
  }

  public BigDecimal getMaxInformationRate() {
    return maxInformationRate;
  }

  public void setMaxInformationRate(BigDecimal maxInformationRate) {
    this.maxInformationRate = maxInformationRate;
  }

  public String getSegment() {
    return segment;
  }

  public void setSegment(String segment) {
    this.segment = segment;
  }
}
