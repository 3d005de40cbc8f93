// Stand-in for the inventory server's type registry.
package oracle.communications.platform.persistence;

import java.util.Map;

import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;

/**
 * Facts about the entity types: their configuration, consumer and reference data and the classes
 * that carry their tables.
 */
public interface TypeRegistry {

	/**
	 * Configurable entity interface to its configuration data.
	 */
	Map<Class<?>, ConfigurationData> getConfigurationMap();

	/**
	 * Entity interface to its consumer data.
	 */
	Map<Class<?>, ConsumerData> getConsumerMap();

	/**
	 * Entity interface to its reference data.
	 */
	Map<Class<?>, ReferenceData> getReferenceMap();

	/**
	 * The class registered for a discriminator name, or null.
	 */
	Class<?> classForDiscriminator(String discriminator);

	/**
	 * The class registered for a type, or null.
	 */
	Class<?> classFor(Class<?> type);
}
