// Stand-in for the inventory server's persistence helper: the factory of managers, finders and the type registry.
package oracle.communications.platform.persistence;

import java.lang.reflect.Proxy;

import oracle.communications.inventory.api.businessinteraction.BusinessInteractionManager;
import oracle.communications.inventory.api.common.RowLockManager;
import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.configuration.ConfigurationManager;
import oracle.communications.inventory.api.configuration.impl.InventoryTables;
import oracle.communications.inventory.api.connectivity.PipeConfigurationManager;
import oracle.communications.inventory.api.consumer.AssignmentManager;
import oracle.communications.inventory.api.consumer.ConsumerManager;
import oracle.communications.inventory.api.consumer.ReservationManager;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.location.LocationManager;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.service.ServiceManager;
import oracle.communications.inventory.api.signalterminationpoint.SignalTerminationPointManager;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.platform.persistence.impl.FinderImpl;
import oracle.communications.platform.persistence.impl.PersistenceManagerImpl;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Every factory returns a new, stateless manager over the one in-memory store of the JVM.
 */
public final class PersistenceHelper {

	private PersistenceHelper() {
	}

	public static PersistenceManager makePersistenceManager() {
		return new PersistenceManagerImpl();
	}

	public static Finder makeFinder() {
		return new FinderImpl();
	}

	public static BusinessInteractionManager makeBusinessInteractionManager() {
		return new BusinessInteractionManager();
	}

	public static ServiceManager makeServiceManager() {
		return new ServiceManager();
	}

	public static ServiceConfigurationManager makeServiceConfigurationManager() {
		return new ServiceConfigurationManager();
	}

	public static ConfigurationManager makeConfigurationManager() {
		return new ConfigurationManager();
	}

	/**
	 * A manager for the configuration versions of the given class. An entity's getClass() is a proxy
	 * class, so it is mapped back to the entity interface it implements first.
	 */
	public static BaseConfigurationManager makeConfigurationManager(Class versionClass) {
		Class<?> type = versionClass;
		if (type != null && Proxy.isProxyClass(type) && type.getInterfaces().length > 0) {
			type = type.getInterfaces()[0];
		}
		if (type != null && ServiceConfigurationVersion.class.isAssignableFrom(type)) {
			return new ServiceConfigurationManager();
		}
		if (type != null && PipeConfigurationVersion.class.isAssignableFrom(type)) {
			return new PipeConfigurationManager();
		}
		return new ConfigurationManager(type);
	}

	public static ConsumerManager makeConsumerManager() {
		return new ConsumerManager();
	}

	public static ReservationManager makeReservationManager() {
		return new ReservationManager();
	}

	public static RowLockManager makeRowLockManager() {
		return new RowLockManager();
	}

	public static AssignmentManager makeAssignmentManager() {
		return new AssignmentManager();
	}

	public static SpecManager makeSpecManager() {
		return new SpecManager();
	}

	public static LocationManager makeLocationManager() {
		return new LocationManager();
	}

	public static PipeConfigurationManager makePipeConfigurationManager() {
		return new PipeConfigurationManager();
	}

	public static SignalTerminationPointManager makeSignalTerminationPointManager() {
		return new SignalTerminationPointManager();
	}

	/**
	 * The transition manager for an entity; one manager handles services and configuration versions.
	 */
	public static TransitionManager makeTransitionManager(Object entity) {
		return new TransitionManager(entity != null && Store.isEntity(entity) ? Store.typeOf(entity) : null);
	}

	/**
	 * The registry, with the inventory's configuration, consumer and reference types registered.
	 */
	public static TypeRegistry getTypeRegistry() {
		return InventoryTables.registry();
	}
}
