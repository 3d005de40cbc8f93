/*
 * Disassociate response that reuses the associate response structure unchanged.
 */
package oracle.communications.inventory.webservice.nsrm;

public class DisassociateEntityResponseType extends AssociateEntityResponseType
{
}
