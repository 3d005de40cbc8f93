// Stand-in for the inventory server's type registry implementation.
package oracle.communications.platform.persistence.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * One registry per JVM answering from maps; the managers fill them (the getters return the live
 * maps, getDiscriminatorMap and getClassMap back classForDiscriminator and classFor).
 */
public class TypeRegistryImpl implements TypeRegistry {

	private static final TypeRegistryImpl INSTANCE = new TypeRegistryImpl();

	private final Map<Class<?>, ConfigurationData> configurationMap = new HashMap<Class<?>, ConfigurationData>();

	private final Map<Class<?>, ConsumerData> consumerMap = new HashMap<Class<?>, ConsumerData>();

	private final Map<Class<?>, ReferenceData> referenceMap = new HashMap<Class<?>, ReferenceData>();

	private final Map<String, Class<?>> discriminatorMap = new HashMap<String, Class<?>>();

	private final Map<Class<?>, Class<?>> classMap = new HashMap<Class<?>, Class<?>>();

	public static TypeRegistryImpl getInstance() {
		return INSTANCE;
	}

	public Map<Class<?>, ConfigurationData> getConfigurationMap() {
		return configurationMap;
	}

	public Map<Class<?>, ConsumerData> getConsumerMap() {
		return consumerMap;
	}

	public Map<Class<?>, ReferenceData> getReferenceMap() {
		return referenceMap;
	}

	/**
	 * Discriminator name (e.g. "PipeDAO") to class.
	 */
	public Map<String, Class<?>> getDiscriminatorMap() {
		return discriminatorMap;
	}

	/**
	 * Type to the class that carries its table.
	 */
	public Map<Class<?>, Class<?>> getClassMap() {
		return classMap;
	}

	public Class<?> classForDiscriminator(String discriminator) {
		return discriminatorMap.get(discriminator);
	}

	public Class<?> classFor(Class<?> type) {
		return classMap.get(type);
	}
}
