package oracle.communications.inventory.sfws.logicaldevice;

import oracle.communications.inventory.sfws.entity.EntityType;

/**
 * Criteria with two identifiers that are set independently. Setting one never checks or clears the
 * other, so both, one or neither may be present.
 */
public class LogicalDeviceCriteriaType extends EntityType {

   private String logicalDeviceId;
   private String deviceIdentifier;

    /**
     * @return the logicalDeviceId
     */
   public String getLogicalDeviceId() {
      return logicalDeviceId;
   }

    /**
     * @param logicalDeviceId the logicalDeviceId to set
     */
   public void setLogicalDeviceId(String logicalDeviceId) {
      this.logicalDeviceId = logicalDeviceId;
   }

    /**
     * @return the deviceIdentifier
     */
   public String getDeviceIdentifier() {
      return deviceIdentifier;
   }

    /**
     * @param deviceIdentifier the deviceIdentifier to set
     */
   public void setDeviceIdentifier(String deviceIdentifier) {
      this.deviceIdentifier = deviceIdentifier;
   }
}
