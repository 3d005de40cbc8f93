/*
 * Disassociate request that uses exactly the fields of an associate request.
 */
package oracle.communications.inventory.webservice.nsrm;

public class DisassociateEntityRequestType extends AssociateEntityRequestType
{
}
