// Stand-in for the inventory server's Configurable entity.
package oracle.communications.inventory.api.entity.common;

import java.util.Comparator;
import java.util.List;

import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.Store;

/**
 * An entity with configuration versions.
 */
public interface Configurable extends Persistent {

	String getId();

	void setId(String id);

	Specification getSpecification();

	void setSpecification(Specification specification);

	/**
	 * The live list of this entity's configuration versions (never null).
	 */
	List<? extends InventoryConfigurationVersion> getConfigurations();

	/**
	 * Sorts getConfigurations() in place, newest version first (highest version number, then latest created).
	 */
	default void sortConfigurations() {
		getConfigurations().sort(Comparator.comparingInt(InventoryConfigurationVersion::getVersionNumber)
				.thenComparingLong(v -> {
					Object id = Store.isEntity(v) ? Store.get(v, "entityId") : null;
					return id instanceof Number ? ((Number) id).longValue() : 0L;
				}).reversed());
	}
}
