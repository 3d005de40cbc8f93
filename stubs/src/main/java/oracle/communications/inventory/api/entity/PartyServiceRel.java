// Stand-in for the inventory server's PartyServiceRel entity.
package oracle.communications.inventory.api.entity;

import oracle.communications.platform.persistence.Persistent;

/**
 * The relation of a party to a service.
 */
public interface PartyServiceRel extends Persistent {

	Party getParty();

	void setParty(Party party);

	Service getService();

	void setService(Service service);

	String getFromEntityRoleKey();

	void setFromEntityRoleKey(String fromEntityRoleKey);
}
