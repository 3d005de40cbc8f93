/*
 * Serializable holder that returns exported entity data as a Datahandler attachment; it does not
 * extend InventoryResponseType.
 */
package oracle.communications.inventory.webservice.nsrm;

import com.bea.servers.wls90.wsee.attachment.Datahandler;

import java.io.Serializable;

public class ExportEntityResponseType implements Serializable
{

  private Datahandler octet;

  public Datahandler getOctet ()
  {
    return octet;
  }

  /*
   * The octet stream of the entity
   */
  public void setOctet (Datahandler octet)
  {
    this.octet = octet;
  }

}
