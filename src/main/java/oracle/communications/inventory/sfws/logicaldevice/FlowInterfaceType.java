package oracle.communications.inventory.sfws.logicaldevice;

import java.math.BigDecimal;

/**
 * Flow interface: all DeviceInterfaceType fields and accessors plus the three below.
 */
public class FlowInterfaceType extends DeviceInterfaceType {

   /**
    * BigDecimal keeps the bit rate exact; no range, sign or scale is enforced here.
    */
   private BigDecimal flowInterfaceBitRate;
   private String terminatesPacketRider;
   /**
    * Stays null until set; any TerminationTypeEnum instance, or null, is accepted.
    */
   private TerminationTypeEnum terminationType;

    /**
     * @return the flowInterfaceBitRate
     */
   public BigDecimal getFlowInterfaceBitRate() {
      return flowInterfaceBitRate;
   }

    /**
     * @param flowInterfaceBitRate the flowInterfaceBitRate to set
     */
   public void setFlowInterfaceBitRate(BigDecimal flowInterfaceBitRate) {
      this.flowInterfaceBitRate = flowInterfaceBitRate;
   }

    /**
     * @return the terminatesPacketRider
     */
   public String getTerminatesPacketRider() {
      return terminatesPacketRider;
   }

    /**
     * @param terminatesPacketRider the terminatesPacketRider to set
     */
   public void setTerminatesPacketRider(String terminatesPacketRider) {
      this.terminatesPacketRider = terminatesPacketRider;
   }

    /**
     * @return the terminationType
     */
   public TerminationTypeEnum getTerminationType() {
      return terminationType;
   }

    /**
     * @param terminationType the terminationType to set
     */
   public void setTerminationType(TerminationTypeEnum terminationType) {
      this.terminationType = terminationType;
   }
}
