// Stand-in for the inventory server's FlowInterfaceSpecification entity.
package oracle.communications.inventory.api.entity;

/**
 * The specification of a flow interface.
 */
public interface FlowInterfaceSpecification extends Specification {

	boolean getTerminatesPacketRider();

	void setTerminatesPacketRider(boolean terminatesPacketRider);

	TerminationType getTerminationType();

	void setTerminationType(TerminationType terminationType);
}
