/*
 * Tests the port's GetConfigurationDifferences operation against real configuration history.
 * captureInteraction creates broadband services and connectivities or revises them into new
 * versions, and direct manager calls add resource assignments and pipe terminations to the newest
 * version or a chosen one. Order matters: assign targets the newest version, so it has to follow
 * the capture that made the version it is meant for. Each request wraps one search option
 * (service, interaction or connectivity), and the response must hold exactly one difference, whose
 * item differences describe flattens into short strings. Fault cases check the message key inside
 * the thrown InventoryFaultType.
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.broadbandService;
import static oracle.communications.inventory.webservice.ws.Requests.configurationItem;
import static oracle.communications.inventory.webservice.ws.Requests.serviceOrder;
import static oracle.communications.inventory.webservice.ws.Requests.spec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.communications.inventory.api.configuration.BaseConfigurationManager;
import oracle.communications.inventory.api.connectivity.PipeConfigurationManager;
import oracle.communications.inventory.api.connectivity.impl.PipeHelper;
import oracle.communications.inventory.api.entity.AssignmentState;
import oracle.communications.inventory.api.entity.DeviceInterface;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.TelephoneNumber;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationItem;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.specification.impl.SpecCatalogue;
import oracle.communications.inventory.sfws.businessinteraction.*;
import oracle.communications.inventory.sfws.configuration.*;
import oracle.communications.inventory.sfws.connectivity.ConnectivityCriteriaType;
import oracle.communications.inventory.sfws.connectivity.ConnectivityType;
import oracle.communications.inventory.sfws.service.ServiceCriteriaType;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.platform.persistence.impl.Store;

/**
 * GetConfigurationDifferences: the project's workers compare two configuration versions made by
 * processed interactions (items, properties, assignments, child configurations, connectivity
 * terminations), the action-performed flag comes from the project's SQL, the finder picks source and
 * target by the criteria (a configuration state is matched on the version's configuration state), and a
 * cancelled previous version is skipped.
 */
class ConfigurationDifferencesTest {

	/**
	 * Each test uses its own prefix, so the services, numbers and interactions it creates don't
	 * mix with those of other tests.
	 */
	private final InventoryWSPortImpl port = new InventoryWSPortImpl();

	@Test
	void secondInteractionShowsAsItemPropertyAndAssignmentDifferences() throws Exception {
		// Version 1 has items A (vlan 1) and B (port p1); the second capture makes version 2 with
		// A (vlan 2) and C (profile gold), so B and its property are deleted, C and its property
		// are added and vlan changes.
		String service = id(capture("CD1", null, null, configurationItem("A", "vlan", "1"), configurationItem("B", "port", "p1")));
		// Assigned on version 1, the newest at this point.
		assign(service, "A", number("CD1-tn1"), AssignmentState.ASSIGNED);
		capture("CD1b", service, null, configurationItem("A", "vlan", "2"), configurationItem("C", "profile", "gold"));
		// Assigned on version 2, so the comparison shows tn2 assigned and tn1 unassigned.
		assign(service, "A", number("CD1-tn2"), AssignmentState.ASSIGNED);
		GetConfigurationDifferencesRequestType request = request(serviceOption(service, null, null));
		// Asks for item-level differences as well, so added and deleted items appear next to the
		// property and assignment ones.
		request.setIncludeConfigItemDifferences(true);

		ConfigurationDifferenceType difference = only(port.getConfigurationDifferences(request));
		assertEquals(ConfigurationDifferenceTypeEnum.changed, difference.getAction());
		// The identifier is Service_BroadbandService_ followed by the service id.
		assertEquals("Service_BroadbandService_" + service, difference.getIdentifier());
		assertEquals(service, ((ServiceConfigurationDifferenceType) difference).getService().getId());
		assertEquals("1>2", versions(difference));
		List<String> items = describe(difference);
		assertTrue(items.containsAll(List.of("CONFIG_ITEM ADDED C", "CONFIG_ITEM DELETED B", "PROPERTY CHANGED vlan 1>2", "PROPERTY ADDED profile null>gold",
				"PROPERTY DELETED port p1>null", "RESOURCE ASSIGNED CD1-tn2", "RESOURCE UNASSIGNED CD1-tn1")), items.toString());
		// describe keeps the array order, so indexOf maps each string back to its array element;
		// the deleted property points to the deleted item through its configuration item
		// reference.
		ConfigurationItemDifferenceType deletedItem = difference.getConfigurationItemDifference()[items.indexOf("CONFIG_ITEM DELETED B")];
		ConfigurationItemDifferenceType deletedProperty = difference.getConfigurationItemDifference()[items.indexOf("PROPERTY DELETED port p1>null")];
		assertEquals(deletedItem.getIdentifier(), deletedProperty.getConfigurationItemRef());
	}

	@Test
	void interactionOptionComparesTheVersionsTheInteractionMade() throws Exception {
		String service = id(capture("CD2", null, null, configurationItem("A", "vlan", "1")));
		CaptureInteractionResponseType second = capture("CD2b", service, null, configurationItem("A", "vlan", "2"));
		// The id of the second interaction, the one that made version 2.
		String interaction = second.getInteraction().getHeader().getId();

		// The interaction option compares the version that interaction made (2) with the one
		// before it (1).
		ConfigurationDifferenceType difference = differences(interactionOption(interaction));
		assertEquals("Service_BroadbandService_" + service, difference.getIdentifier());
		assertEquals("1>2", versions(difference));
		assertTrue(describe(difference).contains("PROPERTY CHANGED vlan 1>2"), describe(difference).toString());
		// An unknown interaction id faults with the not-found key instead of returning an empty
		// result.
		InventoryFaultType fault = assertThrows(InventoryFaultType.class,
				() -> port.getConfigurationDifferences(request(interactionOption("CD2-unknown"))));
		assertTrue(fault.getMessage().contains("ws.BiNotFound"), fault.getMessage());
	}

	@Test
	void connectivityTerminationsShowAsAssignedAndUnassignedWithTheActionFlag() throws Exception {
		// The first capture creates the connectivity and the second passes its id to revise it,
		// giving versions 1 and 2.
		String connectivity = captureConnectivity("CD3-conn", null);
		captureConnectivity("CD3-conn", connectivity);
		// Version 1 ends on di1 and di2 and version 2 on di2 and di3, so di3 is assigned, di1 is
		// unassigned and di2, present in both, gives no difference.
		terminate(connectivity, 1, "CD3-di1", "CD3-di2");
		terminate(connectivity, 2, "CD3-di2", "CD3-di3");
		ConnectivityCriteriaType criteria = new ConnectivityCriteriaType();
		criteria.setIdentification("CD3-conn");
		ConnectivityConfigurationDifferencesSearchOption option = new ConnectivityConfigurationDifferencesSearchOption();
		option.setConnectivity(criteria);
		GetConfigurationDifferencesRequestType request = request(option);
		// Adds the action-performed flag to each line, so the expected strings end in true or
		// false.
		request.setIncludeActionPerformedInTargetVersion(true);

		ConfigurationDifferenceType difference = only(port.getConfigurationDifferences(request));
		assertEquals("CD3-conn", difference.getIdentifier());
		assertEquals(connectivity, ((ConnectivityConfigurationDifferenceType) difference).getConnectivity().getId());
		assertEquals(ConfigurationDifferenceTypeEnum.changed, difference.getAction());
		// Sorted, so the assertion does not depend on the order the differences come in.
		assertEquals(List.of("ASSIGNED CD3-di3 true", "UNASSIGNED CD3-di1 false"), sorted(describe(difference)));

		// The request is reused; only the identification changes, and an unknown value turns the
		// same request into a fault.
		criteria.setIdentification("CD3-unknown");
		InventoryFaultType unknown = assertThrows(InventoryFaultType.class, () -> port.getConfigurationDifferences(request));
		assertTrue(unknown.getMessage().contains("ws.configDiff.invalidConnectivityIdentifier"), unknown.getMessage());
	}

	@Test
	void childConfigurationDifferencesComeOnlyWhenAsked() throws Exception {
		// Increasing minutes order the effective dates as child version 1, parent version 1, child
		// version 2, parent version 2.
		String child = id(capture("CD4-child", null, at(1), configurationItem("X", "vlan", "10")));
		String parent = id(capture("CD4-parent", null, at(2), configurationItem("A", "vlan", "1")));
		Service childService = service(child);
		// Assigning the child service to item A of parent version 1 makes it a child configuration
		// of the parent.
		assign(parent, "A", childService, AssignmentState.ASSIGNED);
		capture("CD4-child2", child, at(3), configurationItem("X", "vlan", "20"));
		capture("CD4-parent2", parent, at(4), configurationItem("A", "vlan", "2"));
		// Assigned again on parent version 2, so both compared parent versions hold the child.
		assign(parent, "A", childService, AssignmentState.ASSIGNED);
		GetConfigurationDifferencesRequestType request = request(serviceOption(parent, null, null));

		// Child differences stay null until includeChildConfigDifferences is set.
		assertNull(only(port.getConfigurationDifferences(request)).getChildConfigurations());
		request.setIncludeChildConfigDifferences(true);
		ConfigurationDifferenceType difference = only(port.getConfigurationDifferences(request));
		assertEquals(1, difference.getChildConfigurations().length);
		ConfigurationDifferenceType childDifference = difference.getChildConfigurations()[0];
		assertEquals("Service_BroadbandService_" + child, childDifference.getIdentifier());
		assertEquals(difference.getIdentifier(), childDifference.getParentIdentifier());
		// The child difference records the parent's version number 2 and the parent item's
		// identifier, which begins with the item name and '('; the child compares its own
		// versions, 1>2.
		assertEquals("2", childDifference.getParentConfigurationVersionNumber());
		assertTrue(childDifference.getParentConfigItemIdentifier().startsWith("A("), childDifference.getParentConfigItemIdentifier());
		assertEquals("1>2", versions(childDifference));
		assertTrue(describe(childDifference).contains("PROPERTY CHANGED vlan 10>20"), describe(childDifference).toString());
	}

	@Test
	void actionPerformedFlagTellsWhetherTheTargetVersionMadeTheAssignment() throws Exception {
		String service = id(capture("CD5", null, null, configurationItem("A", "vlan", "1")));
		TelephoneNumber earlier = number("CD5-earlier");
		// CD5-earlier is pending on version 1 and becomes assigned on version 2, while CD5-new is
		// assigned only on version 2.
		assign(service, "A", earlier, AssignmentState.PENDING_ASSIGN);
		capture("CD5b", service, null, configurationItem("A", "vlan", "1"));
		assign(service, "A", earlier, AssignmentState.ASSIGNED);
		assign(service, "A", number("CD5-new"), AssignmentState.ASSIGNED);
		GetConfigurationDifferencesRequestType request = request(serviceOption(service, null, null));

		// Without the flag the text has no suffix, and both numbers show as assigned.
		assertTrue(describe(only(port.getConfigurationDifferences(request))).contains("RESOURCE ASSIGNED CD5-new"));
		request.setIncludeActionPerformedInTargetVersion(true);
		List<String> items = describe(only(port.getConfigurationDifferences(request)));
		// With the flag, true marks CD5-new, which the target version assigned, and false marks
		// CD5-earlier, whose assignment began on the earlier version.
		assertTrue(items.containsAll(List.of("RESOURCE ASSIGNED CD5-new true", "RESOURCE ASSIGNED CD5-earlier false")), items.toString());
	}

	@Test
	void sourceAndTargetCriteriaPickTheVersionsCompared() throws Exception {
		CaptureInteractionResponseType first = capture("CD6", null, null, configurationItem("A", "vlan", "1"));
		String service = id(first);
		// Approving the first interaction puts version 1 in the designed configuration state,
		// which the designed criteria below match; versions 2 and 3 are left as captured.
		update(first.getInteraction().getHeader().getId(), BusinessInteractionActionEnum.approve);
		capture("CD6b", service, null, configurationItem("A", "vlan", "2"));
		capture("CD6c", service, null, configurationItem("A", "vlan", "3"));

		ConfigurationCriteriaType designed = criteria(null, ConfigurationStateEnum.designed);
		// A source version with no target criteria compares against the newest version, 3.
		assertEquals("1>3", versions(differences(serviceOption(service, criteria("1", null), null))));
		// With both version numbers given, the comparison is exactly 1>2.
		assertEquals("1>2", versions(differences(serviceOption(service, criteria("1", null), criteria("2", null)))));
		// designed as the source criteria picks version 1, and the target defaults to the newest,
		// version 3.
		ConfigurationDifferenceType byState = differences(serviceOption(service, designed, null));
		assertEquals("1>3", versions(byState));
		assertTrue(describe(byState).contains("PROPERTY CHANGED vlan 1>3"), describe(byState).toString());
		// designed as the target criteria picks version 1.
		assertEquals(Integer.valueOf(1), differences(serviceOption(service, null, designed)).getTargetConfiguration().getVersion());
	}

	@Test
	void validatorFaultsForVersionsOutOfOrderAndNoService() throws Exception {
		String service = id(capture("CD7", null, null, configurationItem("A", "vlan", "1")));
		// Source version 2 with target version 1 is out of order and faults.
		InventoryFaultType order = assertThrows(InventoryFaultType.class,
				() -> port.getConfigurationDifferences(request(serviceOption(service, criteria("2", null), criteria("1", null)))));
		assertTrue(order.getMessage().contains("ws.configDiff.SrcTargetVersionInvalid"), order.getMessage());
		// A null service id faults with the invalid-service key.
		InventoryFaultType missing = assertThrows(InventoryFaultType.class,
				() -> port.getConfigurationDifferences(request(serviceOption(null, null, null))));
		assertTrue(missing.getMessage().contains("ws.configDiff.invalidService"), missing.getMessage());
	}

	@Test
	void noPreviousVersionGivesAdded() throws Exception {
		String service = id(capture("CD8", null, null, configurationItem("A", "vlan", "1")));
		// With a single version there is nothing before it, so the difference is added and each
		// property shows as added from null.
		ConfigurationDifferenceType difference = differences(serviceOption(service, null, null));
		assertEquals(ConfigurationDifferenceTypeEnum.added, difference.getAction());
		assertTrue(describe(difference).contains("PROPERTY ADDED vlan null>1"), describe(difference).toString());
	}

	@Test
	void cancelledPreviousVersionIsSkipped() throws Exception {
		String service = id(capture("CD9", null, null, configurationItem("A", "vlan", "1")));
		CaptureInteractionResponseType second = capture("CD9b", service, null, configurationItem("A", "vlan", "2"));
		capture("CD9c", service, null, configurationItem("A", "vlan", "3"));
		// Cancelling the second interaction after the third was captured cancels version 2, so the
		// comparison from the newest version skips it and reaches version 1.
		update(second.getInteraction().getHeader().getId(), BusinessInteractionActionEnum.cancel);

		ConfigurationDifferenceType difference = differences(serviceOption(service, null, null));
		assertEquals("1>3", versions(difference));
		assertTrue(describe(difference).contains("PROPERTY CHANGED vlan 1>3"), describe(difference).toString());
	}

	/**
	 * Sends a service order with one broadband service item; a null serviceId creates a new
	 * service, while an existing id revises it into a new version.
	 */
	private CaptureInteractionResponseType capture(String prefix, String serviceId, Calendar when, ConfigurationItemType... items) throws Exception {
		BusinessInteractionItemType item = new BusinessInteractionItemType();
		item.setService(broadbandService(serviceId, prefix + "-service", items));
		return capture(prefix, when, item);
	}

	private String captureConnectivity(String name, String connectivityId) throws Exception {
		ConnectivityType connectivity = new ConnectivityType();
		connectivity.setId(connectivityId);
		connectivity.setName(name);
		connectivity.setSpecification(spec("ConnectivitySpec"));
		BusinessInteractionItemType item = new BusinessInteractionItemType();
		item.setConnectivity(connectivity);
		// The connectivity id is read from the entity of the first item in the response body.
		return ((ConnectivityType) capture(name, null, item).getInteraction().getBody().getItem()[0].getEntity()).getId();
	}

	private CaptureInteractionResponseType capture(String prefix, Calendar when, BusinessInteractionItemType item) throws Exception {
		CaptureInteractionRequestType request = serviceOrder(prefix, item);
		// A null when leaves the effective date unset.
		request.getInteraction().getHeader().setEffectiveDate(when);
		return port.captureInteraction(request);
	}

	/**
	 * Sends only the header id and an action such as approve or cancel.
	 */
	private void update(String interactionId, BusinessInteractionActionEnum action) throws Exception {
		BusinessInteractionHeaderType header = new BusinessInteractionHeaderType();
		header.setId(interactionId);
		header.setAction(action);
		BusinessInteractionType interaction = new BusinessInteractionType();
		interaction.setHeader(header);
		UpdateInteractionRequestType request = new UpdateInteractionRequestType();
		request.setInteraction(interaction);
		port.updateInteraction(request);
	}

	private static String id(CaptureInteractionResponseType response) {
		return ((ServiceType) response.getInteraction().getBody().getItem()[0].getEntity()).getId();
	}

	/**
	 * A telephone number in the inventory, as on a real server.
	 */
	private static TelephoneNumber number(String id) {
		// Made and persisted straight in the store, not through an interaction, so assign can use
		// it as a resource.
		TelephoneNumber number = Store.make(TelephoneNumber.class);
		number.setId(id);
		number.setName(id);
		number.setSpecification(SpecCatalogue.find("TelephoneNumberSpec"));
		return Store.persist(number);
	}

	private static Service service(String id) {
		// Linear scan of all stored services; an unknown id fails the test with an AssertionError.
		for (Service service : Store.all(Service.class)) {
			if (id.equals(service.getId())) {
				return service;
			}
		}
		throw new AssertionError("no service " + id);
	}

	/**
	 * Assigns the resource on the item of the service's newest version, as the server's design does
	 * (an interaction carries assignment entities only with ws.includeEntityFromAssignment set).
	 */
	private static void assign(String serviceId, String itemName, ConsumableResource resource, AssignmentState state) {
		// Picks the version with the highest version number, so each assign lands on the latest
		// capture.
		InventoryConfigurationVersion newest = null;
		for (InventoryConfigurationVersion version : service(serviceId).getConfigurations()) {
			if (newest == null || version.getVersionNumber() > newest.getVersionNumber()) {
				newest = version;
			}
		}
		new BaseConfigurationManager().assign(newest, itemNamed(newest, itemName), resource, state);
	}

	private static InventoryConfigurationItem itemNamed(InventoryConfigurationVersion version, String name) {
		for (InventoryConfigurationItem item : version.getConfigItems()) {
			if (name.equals(item.getName())) {
				return item;
			}
		}
		throw new AssertionError("no item " + name);
	}

	/**
	 * Terminates the A end of the connectivity's version on device interfaces of those ids.
	 */
	private static void terminate(String connectivityId, int versionNumber, String... interfaceIds) {
		// Scans every pipe and each of its versions, acting only where the id and the version
		// number both match.
		for (Pipe pipe : Store.all(Pipe.class)) {
			for (PipeConfigurationVersion version : pipe.getConfigurations()) {
				if (!connectivityId.equals(pipe.getId()) || version.getVersionNumber() != versionNumber) {
					continue;
				}
				PipeConfigurationManager manager = new PipeConfigurationManager();
				for (String interfaceId : interfaceIds) {
					// Keeps the last stored interface with that id and creates and persists one
					// only if there is none, so an id used in two versions, such as CD3-di2, is
					// the same interface both times.
					DeviceInterface device = null;
					for (DeviceInterface d : Store.all(DeviceInterface.class)) {
						device = interfaceId.equals(d.getId()) ? d : device;
					}
					if (device == null) {
						device = Store.make(DeviceInterface.class);
						device.setId(interfaceId);
						device.setName(interfaceId);
						device.setSpecification(SpecCatalogue.find("DeviceInterfaceSpec"));
						Store.persist(device);
					}
					// Adds a config item named after the interface to the version's originating
					// group and assigns the interface to it as ASSIGNED.
					manager.assign(version, manager.addConfigItem(version, PipeHelper.getGroup(version, PipeHelper.ORIGINATING), interfaceId), device,
							AssignmentState.ASSIGNED);
				}
			}
		}
	}

	private ConfigurationDifferenceType differences(ConfigurationDifferencesSearchOption option) throws Exception {
		return only(port.getConfigurationDifferences(request(option)));
	}

	private static ServiceConfigurationDifferencesSearchOption serviceOption(String serviceId, ConfigurationCriteriaType source,
			ConfigurationCriteriaType target) {
		ServiceCriteriaType service = new ServiceCriteriaType();
		service.setServiceId(serviceId);
		ServiceConfigurationDifferencesSearchOption option = new ServiceConfigurationDifferencesSearchOption();
		option.setService(service);
		option.setSourceConfigurationCriteriaType(source);
		option.setTargetConfigurationCriteriaType(target);
		return option;
	}

	private static BusinessInteractionConfigurationDifferencesSearchOption interactionOption(String interactionId) {
		BusinessInteractionHeaderType header = new BusinessInteractionHeaderType();
		header.setId(interactionId);
		BusinessInteractionType interaction = new BusinessInteractionType();
		interaction.setHeader(header);
		BusinessInteractionConfigurationDifferencesSearchOption option = new BusinessInteractionConfigurationDifferencesSearchOption();
		option.setInteraction(interaction);
		return option;
	}

	/**
	 * The version number is a string and the state an enum; either may be null, leaving that part
	 * of the criteria unset.
	 */
	private static ConfigurationCriteriaType criteria(String versionNumber, ConfigurationStateEnum state) {
		ConfigurationCriteriaType criteria = new ConfigurationCriteriaType();
		criteria.setConfigurationVersionNumber(versionNumber);
		criteria.setConfigurationState(state);
		return criteria;
	}

	private static GetConfigurationDifferencesRequestType request(ConfigurationDifferencesSearchOption option) {
		GetConfigurationDifferencesRequestType request = new GetConfigurationDifferencesRequestType();
		request.setSearchOptions(option);
		return request;
	}

	private static ConfigurationDifferenceType only(GetConfigurationDifferencesResponseType response) {
		// Exactly one difference is expected; any other count fails here before indexing.
		assertEquals(1, response.getConfigurationDifferences().length);
		return response.getConfigurationDifferences()[0];
	}

	/**
	 * "source>target" version numbers of the compared configurations.
	 */
	private static String versions(ConfigurationDifferenceType difference) {
		// For example, source version 1 and target version 2 give "1>2".
		return difference.getSourceConfiguration().getVersion() + ">" + difference.getTargetConfiguration().getVersion();
	}

	/**
	 * Each item difference as "TYPE ACTION what [old>new] [flag]": an item by name, a property by
	 * name and values, an assignment by resource id; a connectivity node as "ACTION id".
	 */
	private static List<String> describe(ConfigurationDifferenceType difference) {
		List<String> result = new ArrayList<String>();
		for (ConfigurationItemDifferenceType d : difference.getConfigurationItemDifference()) {
			// Starts with type and action, such as "PROPERTY CHANGED ".
			String text = d.getType() + " " + d.getAction() + " ";
			if (d instanceof PropertyConfigurationItemDifferenceType) {
				PropertyConfigurationItemDifferenceType p = (PropertyConfigurationItemDifferenceType) d;
				// Properties show name and old>new, with null for a missing side, e.g. "vlan 1>2"
				// or "profile null>gold".
				text += p.getName() + " " + p.getOldValue() + ">" + p.getNewValue();
			} else if (d instanceof AssignmentConfigurationItemDifferenceType) {
				text += ((AssignmentConfigurationItemDifferenceType) d).getAssignmentId();
			} else if (d instanceof ConnectivityConfigurationItemDifferenceType) {
				// Connectivity differences drop the type, giving e.g. "ASSIGNED CD3-di3".
				text = d.getAction() + " " + ((ConnectivityConfigurationItemDifferenceType) d).getAssignmentId();
			} else {
				// Items are named by their identifier's text before the first '(', e.g. B from
				// B(...); an identifier without '(' would throw.
				text += d.getIdentifier().substring(0, d.getIdentifier().indexOf('('));
			}
			// The flag is appended only when it is non-null, so unflagged requests give the bare
			// text.
			result.add(d.getActionPerformedInTargetVersion() == null ? text : text + " " + d.getActionPerformedInTargetVersion());
		}
		return result;
	}

	private static List<String> sorted(List<String> list) {
		// A null comparator sorts in natural string order, in place.
		list.sort(null);
		return list;
	}

	/**
	 * Sets every field down to the second from the given minute, so calls with larger minutes give
	 * later effective dates.
	 */
	private static Calendar at(int minute) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(2030, Calendar.JANUARY, 1, 0, minute, 0);
		return calendar;
	}
}
