/*
 * Serializable grouping of a TransmissionSpeedType with two code strings, signal and rate.
 * ConnectivityType holds one of these as its signal, and every field defaults to null.
 */
package oracle.communications.inventory.sfws.connectivity;

import java.io.Serializable;

/**
 * Signal of a connectivity: transmission speed, signal code and rate code.
 */
public class SignalType implements Serializable {

  /**
   * Speed is a separate typed object, while the two codes are plain strings with no format check.
   */
  private TransmissionSpeedType transmissionSpeed;
  private String signalCode;
  private String rateCode;

  public SignalType() {
  }


  public TransmissionSpeedType getTransmissionSpeed() {
    return transmissionSpeed;
  }

  public void setTransmissionSpeed(TransmissionSpeedType transmissionSpeed) {
    this.transmissionSpeed = transmissionSpeed;
  }

  public String getSignalCode() {
    return signalCode;
  }

  public void setSignalCode(String signalCode) {
    this.signalCode = signalCode;
  }

  public String getRateCode() {
    return rateCode;
  }

  public void setRateCode(String rateCode) {
    this.rateCode = rateCode;
  }
}
