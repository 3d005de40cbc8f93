// Stand-in for the inventory server's ConsumerData type-registry entry.
package oracle.communications.inventory.api;

/**
 * How a consumable entity kind is consumed: its assignment class, the consumer class and the
 * attribute (column) that links the consumer to the resource.
 */
public class ConsumerData {

	private final Class<?> assignmentClass;

	private final Class<?> consumerClass;

	private final String attribute;

	public ConsumerData(Class<?> assignmentClass, Class<?> consumerClass, String attribute) {
		this.assignmentClass = assignmentClass;
		this.consumerClass = consumerClass;
		this.attribute = attribute;
	}

	public Class<?> getAssignmentClass() {
		return assignmentClass;
	}

	public Class<?> getConsumerClass() {
		return consumerClass;
	}

	public String getAttribute() {
		return attribute;
	}
}
