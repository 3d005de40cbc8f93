/*
 * A plain bean extending EntityType with one logicalDeviceAccountId string, read and written
 * through its getter and setter without checks.
 */
package oracle.communications.inventory.sfws.logicaldevice;

import oracle.communications.inventory.sfws.entity.EntityType;

public class LogicalDeviceAccountCriteriaType extends EntityType {

   /**
    * Starts null; the setter stores any value as given.
    */
   private String logicalDeviceAccountId;

    /**
     * @return the logicalDeviceAccountId
     */
   public String getLogicalDeviceAccountId() {
      return logicalDeviceAccountId;
   }

    /**
     * @param logicalDeviceAccountId the logicalDeviceAccountId to set
     */
   public void setLogicalDeviceAccountId(String logicalDeviceAccountId) {
      this.logicalDeviceAccountId = logicalDeviceAccountId;
   }

}
