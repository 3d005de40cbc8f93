/*
 * Builds inventory state in two ways, through ConfigurationManager and Store directly and through
 * captured and processed business interactions, then reads it back with
 * InventoryWSPortImpl.getConfiguration. stored() persists a bare entity, configured() gives it a
 * version with one status item, and processedService() or processedConnectivity() run a capture
 * through the port and return the mapped entity. version() and item() then look up what was
 * created so the test can assign, reference or change its state. Requests are assembled by
 * request(), which puts a search option inside a kind-specific GetConfigurationType. The response
 * is then cast to the matching response type and walked down to the configuration item being
 * checked.
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.broadbandService;
import static oracle.communications.inventory.webservice.ws.Requests.configurationItem;
import static oracle.communications.inventory.webservice.ws.Requests.serviceOrder;
import static oracle.communications.inventory.webservice.ws.Requests.spec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.configuration.ConfigurationManager;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.ConfigurationReferenceState;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.InvRoleSpecification;
import oracle.communications.inventory.api.entity.InventoryConfigurationSpec;
import oracle.communications.inventory.api.entity.InventoryRole;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.RoleType;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.Tag;
import oracle.communications.inventory.api.entity.TagSpecificationRel;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.specification.impl.SpecCatalogue;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemType;
import oracle.communications.inventory.sfws.configuration.*;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.platform.persistence.impl.Store;

/**
 * GetConfiguration: a configuration version of each configurable kind is found by each
 * search option and comes back with its items, properties, assignments and references, expanded or
 * not; a request missing a required field gives the validation fault and an unknown entity the
 * not-found fault.
 */
class GetConfigurationTest {

	/**
	 * The same port both captures the interactions that create services and connectivity and
	 * answers the configuration requests.
	 */
	private final InventoryWSPortImpl port = new InventoryWSPortImpl();

	/**
	 * Each test changes configurations directly through this manager, assigning, referencing and
	 * moving versions between states, and then expects the port to report those changes.
	 */
	private final ConfigurationManager manager = new ConfigurationManager();

	@Test
	void processedServiceIsFoundByEntityIdWithItsItemsPropertiesAndAssignment() throws Exception {
		// A new service: a null id means a fresh capture rather than a change, and a null
		// effective date leaves it unset.
		ServiceType captured = processedService("GC-job", null, null);
		// Processing the capture creates version 1 of the service, which the test fetches to add
		// an assignment to it.
		InventoryConfigurationVersion version = version(Service.class, captured.getId(), 1);
		TelephoneNumber number = stored(TelephoneNumber.class, "GC-job-tn", "TelephoneNumberSpec");
		// The number is assigned to the port item that the captured configuration created.
		manager.assign(version, item(version, "GC-job-port"), number, AssignmentState.ASSIGNED);

		ServiceConfigurationSearchByEntityId option = new ServiceConfigurationSearchByEntityId();
		option.setEntityId(captured.getId());
		ServiceType service = ((GetServiceConfigurationResponseType) get(new GetServiceConfigurationType(), option)).getService();

		assertEquals(captured.getId(), service.getId());
		ConfigurationType configuration = service.getConfiguration()[0];
		assertEquals(version.getId(), configuration.getId());
		assertEquals(1, configuration.getVersion());
		// A version that has only been captured and processed is still in progress.
		assertSame(ConfigurationStateEnum.in_PROGRESS, configuration.getState());
		// The root item is the first element. The named port item is the first child below it.
		ConfigurationItemType port = configuration.getConfigurationItem()[0].getConfigurationItem()[0];
		assertEquals("GC-job-port", port.getName());
		// configurationItem() set this vlan value when the service was captured, as prefix plus
		// "-101".
		assertEquals("GC-job-101", value(port, "vlan"));
		EntityAssignmentType assignment = port.getEntityAssignment()[0];
		assertSame(AssignmentStateEnum.assigned, assignment.getState());
		assertEquals("GC-job-tn", ((TelephoneNumberType) assignment.getEntity()).getId());
	}

	@Test
	void everyKindIsFoundAndMappedToItsOwnResponse() throws Exception {
		// Five kinds follow the same steps: store an entity, give it a configured version, search
		// by its entity id, and check the kind-specific response with assertMapped.
		InventoryConfigurationVersion ld = configured(stored(LogicalDevice.class, "GC-kind-ld", "LogicalDeviceSpec"), "ld-ok");
		LogicalDeviceConfigurationSearchByEntityId ldOption = new LogicalDeviceConfigurationSearchByEntityId();
		ldOption.setEntityId("GC-kind-ld");
		GetLogicalDeviceConfigurationResponseType ldResponse = (GetLogicalDeviceConfigurationResponseType) get(
				new GetLogicalDeviceConfigurationType(), ldOption);
		assertEquals("GC-kind-ld", ldResponse.getLogicalDevice().getId());
		assertMapped(ld, ldResponse.getLogicalDevice().getConfiguration()[0], "ld-ok");

		InventoryConfigurationVersion account = configured(stored(LogicalDeviceAccount.class, "GC-kind-lda", "LogicalDeviceAccountSpec"), "lda-ok");
		LogicalDeviceAccountConfigurationSearchByEntityId accountOption = new LogicalDeviceAccountConfigurationSearchByEntityId();
		accountOption.setEntityId("GC-kind-lda");
		GetLogicalDeviceAccountConfigurationResponseType accountResponse = (GetLogicalDeviceAccountConfigurationResponseType) get(
				new GetLogicalDeviceAccountConfigurationType(), accountOption);
		assertEquals("GC-kind-lda", accountResponse.getLogicalDeviceAccount().getId());
		assertMapped(account, accountResponse.getLogicalDeviceAccount().getConfiguration()[0], "lda-ok");

		InventoryConfigurationVersion place = configured(stored(GeographicLocation.class, "GC-kind-place", "GeographicLocationSpec"), "place-ok");
		PlaceConfigurationSearchByEntityId placeOption = new PlaceConfigurationSearchByEntityId();
		placeOption.setEntityId("GC-kind-place");
		GetPlaceConfigurationResponseType placeResponse = (GetPlaceConfigurationResponseType) get(new GetPlaceConfigurationType(), placeOption);
		assertEquals("GC-kind-place", placeResponse.getPlace().getId());
		assertMapped(place, placeResponse.getPlace().getConfiguration()[0], "place-ok");

		InventoryConfigurationVersion network = configured(stored(Network.class, "GC-kind-net", "NetworkSpec"), "net-ok");
		NetworkConfigurationSearchByEntityId networkOption = new NetworkConfigurationSearchByEntityId();
		networkOption.setEntityId("GC-kind-net");
		GetNetworkConfigurationResponseType networkResponse = (GetNetworkConfigurationResponseType) get(new GetNetworkConfigurationType(), networkOption);
		assertEquals("GC-kind-net", networkResponse.getNetwork().getId());
		assertMapped(network, networkResponse.getNetwork().getConfiguration()[0], "net-ok");

		InventoryConfigurationVersion face = configured(stored(DeviceInterface.class, "GC-kind-di", "DeviceInterfaceSpec"), "di-ok");
		DeviceInterfaceConfigurationSearchByEntityId faceOption = new DeviceInterfaceConfigurationSearchByEntityId();
		faceOption.setEntityId("GC-kind-di");
		GetDeviceInterfaceConfigurationResponseType faceResponse = (GetDeviceInterfaceConfigurationResponseType) get(
				new GetDeviceInterfaceConfigurationType(), faceOption);
		assertEquals("GC-kind-di", faceResponse.getDeviceInterface().getId());
		assertMapped(face, faceResponse.getDeviceInterface().getConfiguration()[0], "di-ok");

		ConnectivityType pipe = processedConnectivity("GC-kind-pipe");
		// Connectivity has no stored() step. Its version 1 comes from processing the capture.
		InventoryConfigurationVersion pcv = version(Connectivity.class, pipe.getId(), 1);
		LogicalDevice aEnd = stored(LogicalDevice.class, "GC-kind-pipe-a", "LogicalDeviceSpec");
		// A child named "a-end" is added below the "Termination(Originating)" item, and the
		// logical device is assigned to that child.
		manager.assign(pcv, manager.addConfigItem(pcv, item(pcv, "Termination(Originating)"), "a-end"), aEnd, AssignmentState.ASSIGNED);
		ConnectivityConfigurationSearchByConnectivityIdentifier pipeOption = new ConnectivityConfigurationSearchByConnectivityIdentifier();
		pipeOption.setConnectivityIdentifier("GC-kind-pipe");
		// The version number is sent as the string "1", not as an int.
		pipeOption.setVersionNumber("1");
		ConnectivityType connectivity = ((GetConnectivityConfigurationResponseType) get(new GetConnectivityConfigurationType(), pipeOption))
				.getConnectivity();
		assertEquals(pipe.getId(), connectivity.getId());
		assertEquals(pipe.getConfiguration()[0].getId(), connectivity.getConfiguration()[0].getId());
		// Connectivity versions are mapped to the connectivity subtype, which lists node items.
		// The node's resource is the device assigned at the a-end.
		ConnectivityNodeConfigurationItemType node = ((ConnectivityConfigurationType) connectivity.getConfiguration()[0])
				.getConnectivityNodeConfigurationItem()[0];
		assertEquals("GC-kind-pipe-a", ((LogicalDeviceType) node.getNode().getResource()).getId());
	}

	@Test
	void eachSearchOptionPicksItsOwnVersion() throws Exception {
		// Three service versions are created. The second and third calls pass the id, so they are
		// changes to the same service, effective on the first day of months 1, 2 and 3.
		String id = processedService("GC-opt", null, date(2031, 1)).getId();
		processedService("GC-opt", id, date(2031, 2));
		processedService("GC-opt", id, date(2031, 3));
		InventoryConfigurationVersion first = version(Service.class, id, 1);
		// Version 1 goes through approve, issue and complete, in that order, to reach the
		// completed state.
		manager.approveConfigurationVersion(first);
		manager.issueConfigurationVersion(first);
		manager.completeConfigurationVersion(first);
		// Version 3 is cancelled. This leaves version 2 as the only one that is neither completed
		// nor cancelled.
		manager.cancelConfigurationVersion(version(Service.class, id, 3));

		ServiceConfigurationSearchByEntityId byEntity = new ServiceConfigurationSearchByEntityId();
		byEntity.setEntityId(id);
		// With only the entity id, the search returns version 2, not the completed version 1 or
		// the cancelled version 3.
		assertEquals(2, serviceConfiguration(byEntity).getVersion());

		ServiceConfigurationSearchByConfigId byConfig = new ServiceConfigurationSearchByConfigId();
		byConfig.setConfigurationId(first.getId());
		assertEquals(1, serviceConfiguration(byConfig).getVersion());

		ServiceConfigurationSearchByVersionNumber byNumber = new ServiceConfigurationSearchByVersionNumber();
		byNumber.setEntityId(id);
		// The version number is a string here too. Version 3 comes back even though it is
		// cancelled, and it points back to version 2.
		byNumber.setVersionNumber("3");
		ConfigurationType third = serviceConfiguration(byNumber);
		assertSame(ConfigurationStateEnum.cancelled, third.getState());
		assertEquals(2, third.getPreviousVersion());

		ServiceConfigurationSearchByEffectiveDate byDate = new ServiceConfigurationSearchByEffectiveDate();
		byDate.setEntityId(id);
		// The effective date of version 2, the first of month 2, selects version 2.
		byDate.setEffectiveDate(date(2031, 2));
		assertEquals(2, serviceConfiguration(byDate).getVersion());

		ServiceConfigurationSearchByConfigStatus byStatus = new ServiceConfigurationSearchByConfigStatus();
		byStatus.setEntityId(id);
		// Only version 1 is completed, so the status search selects it.
		byStatus.setConfigurationStatus(ConfigurationStateEnum.completed);
		assertEquals(1, serviceConfiguration(byStatus).getVersion());
	}

	@Test
	void expandedViewAndIncludeFlagsAddChildConfigurationsTagsAndNetworkTargets() throws Exception {
		LogicalDevice device = stored(LogicalDevice.class, "GC-exp-ld", "LogicalDeviceSpec");
		InventoryConfigurationVersion deviceVersion = configured(device, "exp-ok");
		// A role specification of the TARGET type, valid from now, on the device. It appears below
		// as the role specification of the network target.
		InvRoleSpecification targetRole = Store.create(InvRoleSpecification.class);
		targetRole.setName("GC-exp-target");
		targetRole.setRoleType(RoleType.TARGET);
		targetRole.setValidFor(new TimePeriod(new Date(), null));
		InventoryRole role = Store.create(InventoryRole.class);
		role.setSpecification(targetRole);
		device.getInvRoles().add(role);
		DeviceInterface face = stored(DeviceInterface.class, "GC-exp-di", "DeviceInterfaceSpec");
		// The interface lists the device as a network target. This is what the expanded response
		// shows on the reference to the interface.
		face.getNetworkTargets().add(device);

		String id = processedService("GC-exp", null, null).getId();
		InventoryConfigurationVersion version = version(Service.class, id, 1);
		InventoryConfigurationItem port = item(version, "GC-exp-port");
		// The port item both assigns the device and references the interface, so one item shows
		// the assignment, the tags and the network targets.
		manager.assign(version, port, device, AssignmentState.ASSIGNED);
		manager.reference(version, port, face, ConfigurationReferenceState.REFERENCED);
		Tag tag = Store.create(Tag.class);
		tag.setName("GC-exp-tag");
		tag.setOtherInformation("GC-exp-info");
		TagSpecificationRel tagged = Store.create(TagSpecificationRel.class);
		tagged.setTag(tag);
		// The tag reaches the item through the item's configuration spec, linked by a
		// TagSpecificationRel.
		InventoryConfigurationSpec itemSpec = Store.create(InventoryConfigurationSpec.class);
		itemSpec.setName("GC-exp-port-spec");
		itemSpec.getTags().add(tagged);
		port.setConfigSpec(itemSpec);

		ServiceConfigurationSearchByEntityId option = new ServiceConfigurationSearchByEntityId();
		option.setEntityId(id);
		// By default the response has no nested configuration on the assigned device, no tags and
		// no network targets.
		ConfigurationItemType plain = portItem(request(new GetServiceConfigurationType(), option));
		assertNull(((LogicalDeviceType) plain.getEntityAssignment()[0].getEntity()).getConfiguration());
		assertNull(plain.getTags());
		assertNull(plain.getEntityReference()[0].getNetworkTarget());

		GetConfigurationRequestType request = request(new GetServiceConfigurationType(), option);
		// The expanded level adds the device's own configuration. The two include flags add the
		// tags and the network targets.
		request.getSearchOptions().setResponseLevel(ConfigurationResponseLevelEnum.entity_CONFIGURATION_EXPANDED);
		request.setIncludeTags(true);
		request.setIncludeNetworkTargets(true);
		ConfigurationItemType expanded = portItem(request);
		ConfigurationType child = ((LogicalDeviceType) expanded.getEntityAssignment()[0].getEntity()).getConfiguration()[0];
		assertEquals(deviceVersion.getId(), child.getId());
		assertEquals("GC-exp-tag", expanded.getTags()[0].getName());
		// Tags are included, but their other information is still left out until it is asked for
		// separately.
		assertNull(expanded.getTags()[0].getOtherInformation());
		NetworkTargetType target = expanded.getEntityReference()[0].getNetworkTarget()[0];
		assertEquals("GC-exp-ld", ((NetworkTargetLogicalDeviceType) target).getLogicalDevice().getId());
		assertEquals("GC-exp-target", target.getRoleSpecification().getName());

		// The same request object is sent again with one more flag set.
		request.setIncludeTagsOtherInfo(true);
		assertEquals("GC-exp-info", portItem(request).getTags()[0].getOtherInformation());
	}

	@Test
	void missingRequiredFieldsGiveTheValidationFault() {
		ServiceConfigurationSearchByEntityId blankService = new ServiceConfigurationSearchByEntityId();
		// An id made only of whitespace counts as missing, the same as the empty id on the
		// interface option.
		blankService.setEntityId(" ");
		DeviceInterfaceConfigurationSearchByEntityId blankInterface = new DeviceInterfaceConfigurationSearchByEntityId();
		blankInterface.setEntityId("");
		// A status search without a status is incomplete even though it has an entity id.
		LogicalDeviceConfigurationSearchByConfigStatus noStatus = new LogicalDeviceConfigurationSearchByConfigStatus();
		noStatus.setEntityId("GC-val-ld");
		for (GetConfigurationRequestType request : new GetConfigurationRequestType[] { request(new GetServiceConfigurationType(), blankService),
				request(new GetDeviceInterfaceConfigurationType(), blankInterface), request(new GetLogicalDeviceConfigurationType(), noStatus) }) {
			ValidationFaultType fault = assertThrows(ValidationFaultType.class, () -> port.getConfiguration(request));
			// All three cases give the same validation fault message key.
			assertEquals("ws.invalidRequest", fault.getFaultInfo().getErrorMessage());
		}
	}

	@Test
	void unknownEntityGivesTheNotFoundFault() {
		NetworkConfigurationSearchByEntityId option = new NetworkConfigurationSearchByEntityId();
		option.setEntityId("GC-missing-net");
		GetConfigurationFaultType fault = assertThrows(GetConfigurationFaultType.class,
				() -> port.getConfiguration(request(new GetNetworkConfigurationType(), option)));
		// A well-formed request for a network that does not exist gives the not-found fault, not
		// the validation fault.
		assertEquals("ws.svcflfmtConfigurationNotFound", fault.getFaultInfo().getErrorMessage());
	}

	private GetConfigurationResponseType get(GetConfigurationType type, ConfigurationSearchOption option) throws Exception {
		return port.getConfiguration(request(type, option));
	}

	private static GetConfigurationRequestType request(GetConfigurationType type, ConfigurationSearchOption option) {
		// The option is set on the given type object itself, so the caller passes a new type for
		// each request.
		type.setConfigSearchOption(option);
		GetConfigurationRequestType request = new GetConfigurationRequestType();
		request.setSearchOptions(type);
		return request;
	}

	/**
	 * Returns the first configuration that comes back for a service search.
	 */
	private ConfigurationType serviceConfiguration(ConfigurationSearchOption option) throws Exception {
		return ((GetServiceConfigurationResponseType) get(new GetServiceConfigurationType(), option)).getService().getConfiguration()[0];
	}

	private ConfigurationItemType portItem(GetConfigurationRequestType request) throws Exception {
		ServiceType service = ((GetServiceConfigurationResponseType) port.getConfiguration(request)).getService();
		// Walks the same path as the port item above: the first configuration, its root item, then
		// the root's first child.
		return service.getConfiguration()[0].getConfigurationItem()[0].getConfigurationItem()[0];
	}

	/** The version carries one item below its root, whose status property the response shows. */
	private static void assertMapped(InventoryConfigurationVersion version, ConfigurationType mapped, String status) {
		// The mapped version matches both the id and the number of the version that configured()
		// created.
		assertEquals(version.getId(), mapped.getId());
		assertEquals(version.getVersionNumber(), mapped.getVersion());
		ConfigurationItemType item = mapped.getConfigurationItem()[0].getConfigurationItem()[0];
		// configured() names the item after the entity id plus "-item", for example
		// "GC-kind-ld-item".
		assertTrue(item.getName().endsWith("-item"));
		assertEquals(status, value(item, "status"));
	}

	private static String value(ConfigurationItemType item, String name) {
		// Returns the value of the first property with this name, or null if the item has no such
		// property.
		for (ConfigurationItemPropertyType property : item.getProperty()) {
			if (name.equals(property.getName())) {
				return property.getValue();
			}
		}
		return null;
	}

	/** A stored entity of the kind, as it would exist on a server before any request. */
	private static <T> T stored(Class<T> kind, String id, String spec) {
		// The entity is built field by field through Store by property name. Its id doubles as its
		// name, and its specification is looked up in the catalogue by name.
		T entity = Store.make(kind);
		Store.set(entity, "id", id);
		Store.set(entity, "name", id);
		Store.set(entity, "specification", SpecCatalogue.find(spec));
		Store.set(entity, "validFor", new TimePeriod(new Date(), null));
		// Geographic locations are the one kind stored without an admin state.
		if (!(entity instanceof GeographicLocation)) {
			Store.set(entity, "adminState", InventoryState.INSTALLED);
		}
		// The persisted entity is returned.
		return Store.persist(entity);
	}

	/** A new version of the configurable with one item (named after it) whose status is given. */
	private InventoryConfigurationVersion configured(Configurable configurable, String status) {
		// The version is created with a null second argument. Its single item is added under the
		// version's root item type.
		InventoryConfigurationVersion version = manager.createConfigurationVersion(configurable, null);
		InventoryConfigurationItem item = manager.addConfigItem(version, version.getConfigItemTypeConfig(), configurable.getId() + "-item");
		manager.setProperty(item, "status", status);
		return version;
	}

	private static InventoryConfigurationVersion version(Class<? extends Configurable> kind, String id, int number) {
		// Every stored configurable of the kind is scanned for the version with this id and
		// number. If none matches, the test fails with an AssertionError naming both.
		for (Configurable configurable : Store.all(kind)) {
			for (InventoryConfigurationVersion version : configurable.getConfigurations()) {
				if (id.equals(configurable.getId()) && version.getVersionNumber() == number) {
					return version;
				}
			}
		}
		throw new AssertionError("no version " + number + " of " + id);
	}

	private static InventoryConfigurationItem item(InventoryConfigurationVersion version, String name) {
		// Finds an item by its name among the version's items. If none has that name, the test
		// fails.
		for (InventoryConfigurationItem item : version.getConfigItems()) {
			if (name.equals(item.getName())) {
				return item;
			}
		}
		throw new AssertionError("no item " + name);
	}

	private static Calendar date(int year, int month) {
		// The month is 1-based while GregorianCalendar months are 0-based. date(y, 2), for
		// example, builds month index 1, the first of February.
		return new GregorianCalendar(year, month - 1, 1);
	}

	/**
	 * Captures and processes a broadband service (a new one, or a change of the service with the
	 * id) whose configuration has one item with a vlan property; returns the service as mapped.
	 */
	private ServiceType processedService(String prefix, String id, Calendar effective) throws Exception {
		// The capture comes from the Requests helpers. A null id creates a new service; otherwise
		// the capture changes the service with that id.
		ServiceType service = broadbandService(id, prefix + "-service", configurationItem(prefix + "-port", "vlan", prefix + "-101"));
		// The effective date is set on the first configuration of the captured service and may be
		// null.
		service.getConfiguration()[0].setEffectiveDate(effective);
		BusinessInteractionItemType biItem = new BusinessInteractionItemType();
		biItem.setService(service);
		return (ServiceType) captureAndProcess(prefix, biItem);
	}

	private ConnectivityType processedConnectivity(String name) throws Exception {
		ConnectivityType connectivity = new ConnectivityType();
		connectivity.setName(name);
		connectivity.setSpecification(spec("ConnectivitySpec"));
		BusinessInteractionItemType biItem = new BusinessInteractionItemType();
		biItem.setConnectivity(connectivity);
		return (ConnectivityType) captureAndProcess(name, biItem);
	}

	private Object captureAndProcess(String prefix, BusinessInteractionItemType biItem) throws Exception {
		// serviceOrder() wraps the item in a capture request. The processed entity is read from
		// the first item of the returned interaction.
		return port.captureInteraction(serviceOrder(prefix, biItem)).getInteraction().getBody().getItem()[0].getEntity();
	}
}
