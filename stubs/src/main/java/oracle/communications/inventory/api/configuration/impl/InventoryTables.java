// Stand-in for the inventory server's type registry contents and the database tables its SQL reads.
package oracle.communications.inventory.api.configuration.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.persistence.Table;

import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.CustomNetworkAddress;
import oracle.communications.inventory.api.entity.CustomObject;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.Equipment;
import oracle.communications.inventory.api.entity.EquipmentHolder;
import oracle.communications.inventory.api.entity.FlowIdentifier;
import oracle.communications.inventory.api.entity.FlowInterface;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.IPSubnet;
import oracle.communications.inventory.api.entity.IPv4Address;
import oracle.communications.inventory.api.entity.IPv6Address;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.MediaStream;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.PacketVirtualNetwork;
import oracle.communications.inventory.api.entity.Party;
import oracle.communications.inventory.api.entity.PhysicalConnector;
import oracle.communications.inventory.api.entity.PhysicalDevice;
import oracle.communications.inventory.api.entity.PhysicalPort;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceNetwork;
import oracle.communications.inventory.api.entity.TDMFacility;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.VirtualNetwork;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.entity.common.Place;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.platform.persistence.TypeRegistry;
import oracle.communications.platform.persistence.impl.Store;
import oracle.communications.platform.persistence.impl.TypeRegistryImpl;

/**
 * Registers the configuration, consumer and reference types in the type registry and keeps the few
 * database tables the project's SQL reads in step with the store:
 * <ul>
 * <li>BUSINESSINTERACTION (ENTITYID, ID): every business interaction and configuration version;</li>
 * <li>one table per entity kind, e.g. TELEPHONENUMBER (ENTITYID, ID), named by the kind's "&lt;Kind&gt;DAO"
 * discriminator class;</li>
 * <li>ASSIGNMENT (ENTITYID, ADMINSTATE, RESOURCE): one row per assignment, RESOURCE the resource's
 * entity id;</li>
 * <li>CONFIGITEMASSIGNMENT (ENTITYID, MASTERVERSION, BUSINESSINTERACTION): the assignment (MASTERVERSION)
 * held by a configuration version (BUSINESSINTERACTION, its entity id);</li>
 * <li>CONFIGITEMREFERENCE (ENTITYID, MASTERVERSION, BUSINESSINTERACTION, REFERENCED&lt;Kind&gt;...): a master
 * row per reference (REFERENCED&lt;Kind&gt; = the referenced entity's entity id) and a row per version
 * holding it (MASTERVERSION = the master row).</li>
 * </ul>
 * Rows are written with parameters only. A database failure is reported on standard error and never
 * stops the store.
 */
public final class InventoryTables {

	/**
	 * The entity kinds that can be assigned or referenced, each with the class carrying its table.
	 */
	private static final Object[][] KINDS = {
		{ TelephoneNumber.class, TelephoneNumberDAO.class },
		{ LogicalDevice.class, LogicalDeviceDAO.class },
		{ LogicalDeviceAccount.class, LogicalDeviceAccountDAO.class },
		{ PhysicalDevice.class, PhysicalDeviceDAO.class },
		{ PhysicalPort.class, PhysicalPortDAO.class },
		{ PhysicalConnector.class, PhysicalConnectorDAO.class },
		{ Equipment.class, EquipmentDAO.class },
		{ EquipmentHolder.class, EquipmentHolderDAO.class },
		{ DeviceInterface.class, DeviceInterfaceDAO.class },
		{ FlowInterface.class, FlowInterfaceDAO.class },
		{ CustomObject.class, CustomObjectDAO.class },
		{ CustomNetworkAddress.class, CustomNetworkAddressDAO.class },
		{ IPSubnet.class, IPSubnetDAO.class },
		{ IPv4Address.class, IPv4AddressDAO.class },
		{ IPv6Address.class, IPv6AddressDAO.class },
		{ Network.class, NetworkDAO.class },
		{ VirtualNetwork.class, VirtualNetworkDAO.class },
		{ PacketVirtualNetwork.class, PacketVirtualNetworkDAO.class },
		{ ServiceNetwork.class, ServiceNetworkDAO.class },
		{ Pipe.class, PipeDAO.class },
		{ Connectivity.class, ConnectivityDAO.class },
		{ TDMFacility.class, TDMFacilityDAO.class },
		{ Service.class, ServiceDAO.class },
		{ Party.class, PartyDAO.class },
		{ GeographicPlace.class, GeographicPlaceDAO.class },
		{ GeographicAddress.class, GeographicAddressDAO.class },
		{ GeographicLocation.class, GeographicLocationDAO.class },
		{ GeographicSite.class, GeographicSiteDAO.class },
		{ PropertyLocation.class, PropertyLocationDAO.class },
		{ InventoryGroup.class, InventoryGroupDAO.class },
		{ MediaStream.class, MediaStreamDAO.class },
		{ FlowIdentifier.class, FlowIdentifierDAO.class },
	};

	/**
	 * Configurable kind, its version class and the property of the version that holds it; the first
	 * kind an entity is an instance of decides.
	 */
	private static final Object[][] CONFIGURABLES = {
		{ Service.class, ServiceConfigurationVersion.class, "service" },
		{ Pipe.class, PipeConfigurationVersion.class, "configurable" },
		{ DeviceInterface.class, DeviceInterfaceConfigurationVersion.class, "configurable" },
		{ LogicalDeviceAccount.class, LDAccountConfigurationVersion.class, "configurable" },
		{ LogicalDevice.class, LogicalDeviceConfigurationVersion.class, "logicalDevice" },
		{ Network.class, NetworkConfigurationVersion.class, "configurable" },
		{ GeographicPlace.class, PlaceConfigurationVersion.class, "configurable" },
		{ Place.class, PlaceConfigurationVersion.class, "configurable" },
	};

	/** The column of ASSIGNMENT that holds the resource. */
	private static final String RESOURCE_COLUMN = "resource";

	private static final AtomicLong rowIds = new AtomicLong(1L << 40);

	private static boolean registered;

	private static boolean created;

	private InventoryTables() {
	}

	/**
	 * The JVM's type registry, filled on first use.
	 */
	public static synchronized TypeRegistry registry() {
		TypeRegistryImpl registry = TypeRegistryImpl.getInstance();
		if (!registered) {
			registered = true;
			for (Object[] c : CONFIGURABLES) {
				registry.getConfigurationMap().put((Class<?>) c[0], new ConfigurationData((Class<?>) c[1], (String) c[2]));
			}
			for (Object[] k : KINDS) {
				Class<?> kind = (Class<?>) k[0];
				registry.getDiscriminatorMap().put(kind.getSimpleName() + "DAO", (Class<?>) k[1]);
				registry.getClassMap().put((Class<?>) k[1], (Class<?>) k[1]);
				registry.getConsumerMap().put(kind, new ConsumerData(ConfigItemAssignmentDAO.class, AssignmentDAO.class, RESOURCE_COLUMN));
				registry.getReferenceMap().put(kind, new ReferenceData(ConfigItemReferenceDAO.class));
			}
			for (Class<?> dao : new Class<?>[] { BusinessInteractionDAO.class, AssignmentDAO.class, ConfigItemAssignmentDAO.class, ConfigItemReferenceDAO.class }) {
				registry.getClassMap().put(dao, dao);
			}
		}
		return registry;
	}

	/**
	 * The configuration version class of a configurable entity, or null for an entity that is none.
	 */
	public static Class<?> versionClassFor(Object configurable) {
		for (Object[] c : CONFIGURABLES) {
			if (((Class<?>) c[0]).isInstance(configurable)) {
				return (Class<?>) c[1];
			}
		}
		return null;
	}

	/**
	 * The property of a version of this class that holds its configurable entity.
	 */
	public static String attributeFor(Class<?> versionClass) {
		for (Object[] c : CONFIGURABLES) {
			if (c[1] == versionClass) {
				return (String) c[2];
			}
		}
		return "configurable";
	}

	/**
	 * Writes the row of a business interaction or configuration version.
	 */
	public static void interaction(BusinessInteraction bi) {
		if (bi == null) {
			return;
		}
		update("MERGE INTO BUSINESSINTERACTION (ENTITYID, ID) KEY (ENTITYID) VALUES (?, ?)", entityId(bi), bi.getId());
	}

	/**
	 * Writes the entity's row in the table of every kind it belongs to.
	 */
	public static void entity(Object entity) {
		if (entity == null || !Store.isEntity(entity)) {
			return;
		}
		Object id = Store.get(entity, "id");
		for (Object[] k : KINDS) {
			if (((Class<?>) k[0]).isInstance(entity)) {
				update("MERGE INTO " + table((Class<?>) k[1]) + " (ENTITYID, ID) KEY (ENTITYID) VALUES (?, ?)", entityId(entity), id == null ? null : id.toString());
			}
		}
	}

	/**
	 * Writes an assignment held by a configuration version: the assignment (with its resource) and the
	 * version's hold on it.
	 */
	public static void assignment(InventoryConfigurationVersion version, Assignment assignment) {
		if (version == null || assignment == null || assignment.getResource() == null) {
			return;
		}
		entity(assignment.getResource());
		update("MERGE INTO ASSIGNMENT (ENTITYID, ADMINSTATE, RESOURCE) KEY (ENTITYID) VALUES (?, ?, ?)", entityId(assignment),
				assignment.getAdminState() == null ? null : assignment.getAdminState().toString(), entityId(assignment.getResource()));
		update("INSERT INTO CONFIGITEMASSIGNMENT (ENTITYID, MASTERVERSION, BUSINESSINTERACTION) VALUES (?, ?, ?)", rowIds.incrementAndGet(),
				entityId(assignment), entityId(version));
	}

	/**
	 * Writes an assignment's changed admin state.
	 */
	public static void assignmentState(Assignment assignment) {
		if (assignment == null) {
			return;
		}
		update("UPDATE ASSIGNMENT SET ADMINSTATE = ? WHERE ENTITYID = ?", assignment.getAdminState() == null ? null : assignment.getAdminState().toString(),
				entityId(assignment));
	}

	/**
	 * Writes a reference held by a configuration version: a master row naming the referenced entity in
	 * the column of every kind it belongs to, and the version's row under it.
	 */
	public static void reference(InventoryConfigurationVersion version, Object referenced) {
		if (version == null || referenced == null || !Store.isEntity(referenced)) {
			return;
		}
		entity(referenced);
		long master = rowIds.incrementAndGet();
		update("INSERT INTO CONFIGITEMREFERENCE (ENTITYID, BUSINESSINTERACTION) VALUES (?, ?)", master, entityId(version));
		for (Object[] k : KINDS) {
			Class<?> kind = (Class<?>) k[0];
			if (kind.isInstance(referenced)) {
				update("UPDATE CONFIGITEMREFERENCE SET REFERENCED" + kind.getSimpleName() + " = ? WHERE ENTITYID = ?", entityId(referenced), master);
			}
		}
		update("INSERT INTO CONFIGITEMREFERENCE (ENTITYID, MASTERVERSION, BUSINESSINTERACTION) VALUES (?, ?, ?)", rowIds.incrementAndGet(), master,
				entityId(version));
	}

	private static Long entityId(Object entity) {
		Object id = Store.isEntity(entity) ? Store.get(entity, "entityId") : null;
		return id instanceof Number ? Long.valueOf(((Number) id).longValue()) : null;
	}

	private static String table(Class<?> dao) {
		return dao.getAnnotation(Table.class).name();
	}

	private static synchronized void update(String sql, Object... args) {
		try (Connection connection = Utils.getConnection(true, false)) {
			create(connection);
			try (PreparedStatement statement = connection.prepareStatement(sql)) {
				for (int i = 0; i < args.length; i++) {
					statement.setObject(i + 1, args[i]);
				}
				statement.executeUpdate();
			}
		} catch (Exception e) {
			System.err.println("inventory tables: " + sql + ": " + e);
		}
	}

	private static void create(Connection connection) throws Exception {
		if (created) {
			return;
		}
		List<String> statements = new ArrayList<String>();
		statements.add("CREATE TABLE IF NOT EXISTS " + table(BusinessInteractionDAO.class) + " (ENTITYID BIGINT PRIMARY KEY, ID VARCHAR(255))");
		Map<String, String> referenceColumns = new LinkedHashMap<String, String>();
		for (Object[] k : KINDS) {
			statements.add("CREATE TABLE IF NOT EXISTS " + table((Class<?>) k[1]) + " (ENTITYID BIGINT PRIMARY KEY, ID VARCHAR(255))");
			referenceColumns.put("REFERENCED" + ((Class<?>) k[0]).getSimpleName(), "BIGINT");
		}
		statements.add("CREATE TABLE IF NOT EXISTS " + table(AssignmentDAO.class) + " (ENTITYID BIGINT PRIMARY KEY, ADMINSTATE VARCHAR(64), "
				+ RESOURCE_COLUMN + " BIGINT)");
		statements.add("CREATE TABLE IF NOT EXISTS " + table(ConfigItemAssignmentDAO.class)
				+ " (ENTITYID BIGINT PRIMARY KEY, MASTERVERSION BIGINT, BUSINESSINTERACTION BIGINT)");
		StringBuilder reference = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(ConfigItemReferenceDAO.class)
				+ " (ENTITYID BIGINT PRIMARY KEY, MASTERVERSION BIGINT, BUSINESSINTERACTION BIGINT");
		for (Map.Entry<String, String> column : referenceColumns.entrySet()) {
			reference.append(", ").append(column.getKey()).append(' ').append(column.getValue());
		}
		statements.add(reference.append(')').toString());
		try (Statement statement = connection.createStatement()) {
			for (String sql : statements) {
				statement.execute(sql);
			}
		}
		created = true;
	}

	@Table(name = "BUSINESSINTERACTION")
	public static final class BusinessInteractionDAO {
	}

	@Table(name = "ASSIGNMENT")
	public static final class AssignmentDAO {
	}

	@Table(name = "CONFIGITEMASSIGNMENT")
	public static final class ConfigItemAssignmentDAO {
	}

	@Table(name = "CONFIGITEMREFERENCE")
	public static final class ConfigItemReferenceDAO {
	}

	@Table(name = "TELEPHONENUMBER")
	public static final class TelephoneNumberDAO {
	}

	@Table(name = "LOGICALDEVICE")
	public static final class LogicalDeviceDAO {
	}

	@Table(name = "LOGICALDEVICEACCOUNT")
	public static final class LogicalDeviceAccountDAO {
	}

	@Table(name = "PHYSICALDEVICE")
	public static final class PhysicalDeviceDAO {
	}

	@Table(name = "PHYSICALPORT")
	public static final class PhysicalPortDAO {
	}

	@Table(name = "PHYSICALCONNECTOR")
	public static final class PhysicalConnectorDAO {
	}

	@Table(name = "EQUIPMENT")
	public static final class EquipmentDAO {
	}

	@Table(name = "EQUIPMENTHOLDER")
	public static final class EquipmentHolderDAO {
	}

	@Table(name = "DEVICEINTERFACE")
	public static final class DeviceInterfaceDAO {
	}

	@Table(name = "FLOWINTERFACE")
	public static final class FlowInterfaceDAO {
	}

	@Table(name = "CUSTOMOBJECT")
	public static final class CustomObjectDAO {
	}

	@Table(name = "CUSTOMNETWORKADDRESS")
	public static final class CustomNetworkAddressDAO {
	}

	@Table(name = "IPSUBNET")
	public static final class IPSubnetDAO {
	}

	@Table(name = "IPV4ADDRESS")
	public static final class IPv4AddressDAO {
	}

	@Table(name = "IPV6ADDRESS")
	public static final class IPv6AddressDAO {
	}

	@Table(name = "NETWORK")
	public static final class NetworkDAO {
	}

	@Table(name = "VIRTUALNETWORK")
	public static final class VirtualNetworkDAO {
	}

	@Table(name = "PACKETVIRTUALNETWORK")
	public static final class PacketVirtualNetworkDAO {
	}

	@Table(name = "SERVICENETWORK")
	public static final class ServiceNetworkDAO {
	}

	@Table(name = "PIPE")
	public static final class PipeDAO {
	}

	@Table(name = "CONNECTIVITY")
	public static final class ConnectivityDAO {
	}

	@Table(name = "TDMFACILITY")
	public static final class TDMFacilityDAO {
	}

	@Table(name = "SERVICE")
	public static final class ServiceDAO {
	}

	@Table(name = "PARTY")
	public static final class PartyDAO {
	}

	@Table(name = "GEOGRAPHICPLACE")
	public static final class GeographicPlaceDAO {
	}

	@Table(name = "GEOGRAPHICADDRESS")
	public static final class GeographicAddressDAO {
	}

	@Table(name = "GEOGRAPHICLOCATION")
	public static final class GeographicLocationDAO {
	}

	@Table(name = "GEOGRAPHICSITE")
	public static final class GeographicSiteDAO {
	}

	@Table(name = "PROPERTYLOCATION")
	public static final class PropertyLocationDAO {
	}

	@Table(name = "INVENTORYGROUP")
	public static final class InventoryGroupDAO {
	}

	@Table(name = "MEDIASTREAM")
	public static final class MediaStreamDAO {
	}

	@Table(name = "FLOWIDENTIFIER")
	public static final class FlowIdentifierDAO {
	}
}
