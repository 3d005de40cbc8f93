// Stand-in for the inventory server's ReferenceData type-registry entry.
package oracle.communications.inventory.api;

/**
 * How an entity kind is referenced from configurations: its reference class.
 */
public class ReferenceData {

	private final Class<?> referenceClass;

	public ReferenceData(Class<?> referenceClass) {
		this.referenceClass = referenceClass;
	}

	public Class<?> getReferenceClass() {
		return referenceClass;
	}
}
