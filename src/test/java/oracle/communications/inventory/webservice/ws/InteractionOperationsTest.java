/*
 * Drives the interaction operations of InventoryWSPortImpl end to end and checks both their
 * replies and their faults. Every interaction is built by the capture helper as a ServiceOrder
 * holding one added broadband service, whose configuration has an "access" item with a vlan
 * property and whose header carries a priority property and the external object id "prefix-EXT".
 * Tests find an interaction again either by the header id the capture returns or by that external
 * id. The lifecycle tests chain calls in a fixed order: capture, then process or update, then get,
 * which confirms that the state was stored and not only returned.
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.broadbandService;
import static oracle.communications.inventory.webservice.ws.Requests.configurationItem;
import static oracle.communications.inventory.webservice.ws.Requests.serviceOrder;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionHeaderType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemActionEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemType;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionStateEnum;
import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.InteractionResponseLevelEnum;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionResponseType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.entity.ExternalIdentityType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.service.ServiceStateEnum;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;

/**
 * The business interactions through the endpoint and AdapterRouter: capture (with and
 * without processing), process, update and get, and the request rules of InteractionValidator and
 * the not-found paths of InteractionAdapter.
 */
class InteractionOperationsTest {

	/**
	 * JUnit Jupiter creates a new test instance for each test method by default, so each test
	 * calls a fresh endpoint object. Each test also passes its own prefix, so every name, value
	 * and external id it checks belongs to that test alone.
	 */
	private final InventoryWSPortImpl port = new InventoryWSPortImpl();

	@Test
	void captureStoresTheInteractionWithItsHeaderAndItems() throws Exception {
		// With executeProcess false the capture only stores the interaction, so the header state
		// stays created and nothing is processed yet.
		BusinessInteractionType captured = port.captureInteraction(capture("t4cap", false)).getInteraction();

		BusinessInteractionHeaderType header = captured.getHeader();
		// The request sets no header id, so a non-blank id here shows that the capture assigned
		// one; the get below must return the same id.
		assertFalse(header.getId().isBlank());
		assertEquals("t4cap-order", header.getName());
		assertEquals("ServiceOrder", header.getSpecification().getName());
		assertEquals(BusinessInteractionStateEnum.created, header.getState());
		assertEquals("priority", header.getProperty()[0].getName());
		assertEquals("t4cap-high", header.getProperty()[0].getValue());
		assertEquals(1, captured.getBody().getItem().length);
		assertEquals(BusinessInteractionItemActionEnum.add, captured.getBody().getItem()[0].getAction());
		// The item's entity comes back as the posted service, still holding its bandwidth
		// property.
		ServiceType service = service(captured);
		assertEquals("t4cap-broadband", service.getName());
		assertEquals("t4cap-100M", property(service.getProperty(), "bandwidth"));

		// The read uses only the external object id set at capture and no response level. It must
		// return the generated id with the state still created, which shows the unprocessed
		// interaction was stored.
		BusinessInteractionType read = port.getInteraction(get(byExternalId("t4cap-EXT"), null)).getInteraction();
		assertEquals(header.getId(), read.getHeader().getId());
		assertEquals(BusinessInteractionStateEnum.created, read.getHeader().getState());
	}

	@Test
	void captureWithExecuteProcessReturnsTheProcessedInteraction() throws Exception {
		// With executeProcess true the capture also processes the interaction. The state becomes
		// in_PROGRESS, and the service gains a BroadbandServiceConfiguration, also in_PROGRESS,
		// whose access item keeps the vlan "t4exe-101" from the request.
		BusinessInteractionType processed = port.captureInteraction(capture("t4exe", true)).getInteraction();

		assertEquals(BusinessInteractionStateEnum.in_PROGRESS, processed.getHeader().getState());
		assertEquals(BusinessInteractionItemActionEnum.add, processed.getBody().getItem()[0].getAction());
		assertEquals("t4exe-broadband", service(processed).getName());
		assertEquals(ConfigurationStateEnum.in_PROGRESS, configuration(processed).getState());
		assertEquals("BroadbandServiceConfiguration", configuration(processed).getConfigSpec().getName());
		assertEquals("t4exe-101", vlan(processed));
	}

	@Test
	void processByIdOrExternalIdMakesAConfigurationVersion() throws Exception {
		// Two unprocessed interactions are captured. The first is later addressed only by its
		// generated id and the second only by its external id, so both lookup paths of process are
		// covered.
		String id = port.captureInteraction(capture("t4pid", false)).getInteraction().getHeader().getId();
		port.captureInteraction(capture("t4pext", false));

		// Each process request carries only a header with one key, so the name, items and vlan in
		// the reply must come from the stored interaction.
		BusinessInteractionType byId = port.processInteraction(process(byId(id))).getInteraction();
		BusinessInteractionType byExt = port.processInteraction(process(byExternalId("t4pext-EXT"))).getInteraction();

		assertEquals(id, byId.getHeader().getId());
		assertEquals(BusinessInteractionStateEnum.in_PROGRESS, byId.getHeader().getState());
		assertEquals("t4pid-101", vlan(byId));
		assertEquals("t4pext-order", byExt.getHeader().getName());
		assertEquals(BusinessInteractionStateEnum.in_PROGRESS, byExt.getHeader().getState());
		assertEquals(ConfigurationStateEnum.in_PROGRESS, configuration(byExt).getState());
		assertEquals("t4pext-101", vlan(byExt));

		// Re-reading after process checks that the in_PROGRESS state and the configuration were
		// stored, not just returned.
		BusinessInteractionType read = port.getInteraction(get(byId(id), null)).getInteraction();
		assertEquals(BusinessInteractionStateEnum.in_PROGRESS, read.getHeader().getState());
		assertEquals("t4pid-101", vlan(read));
	}

	@Test
	void updateApproveThenCompleteMovesTheInteractionAndItsConfiguration() throws Exception {
		// Capturing with processing makes the configuration exist before the updates. Approve and
		// complete are then sent in that order.
		String id = port.captureInteraction(capture("t4upd", true)).getInteraction().getHeader().getId();

		UpdateInteractionResponseType approved = port.updateInteraction(update(id, BusinessInteractionActionEnum.approve));
		// A successful update returns no messages, unlike the failed updates later, which return
		// "Failed" and a message key.
		assertNull(approved.getMessages());
		assertEquals(BusinessInteractionStateEnum.in_PROGRESS, approved.getInteraction().getHeader().getState());
		BusinessInteractionType read = port.getInteraction(get(byId(id), null)).getInteraction();
		// Approve leaves the interaction in_PROGRESS but moves its configuration to designed,
		// which only a fresh read shows.
		assertEquals(ConfigurationStateEnum.designed, configuration(read).getState());

		// Complete moves the interaction and its configuration to completed and the service to
		// in_SERVICE. Both the reply and the re-read are checked.
		UpdateInteractionResponseType completed = port.updateInteraction(update(id, BusinessInteractionActionEnum.complete));
		assertEquals(BusinessInteractionStateEnum.completed, completed.getInteraction().getHeader().getState());
		read = port.getInteraction(get(byId(id), null)).getInteraction();
		assertEquals(BusinessInteractionStateEnum.completed, read.getHeader().getState());
		assertEquals(ConfigurationStateEnum.completed, configuration(read).getState());
		assertEquals(ServiceStateEnum.in_SERVICE, service(read).getState());
	}

	@Test
	void getMapsItemsOnlyAboveTheInteractionLevel() throws Exception {
		String id = port.captureInteraction(capture("t4get", true)).getInteraction().getHeader().getId();

		// At the interaction level only the header is mapped; the body comes back with a null item
		// array.
		BusinessInteractionType headerOnly = port.getInteraction(get(byId(id), InteractionResponseLevelEnum.interaction)).getInteraction();
		assertEquals("t4get-order", headerOnly.getHeader().getName());
		assertEquals(BusinessInteractionStateEnum.in_PROGRESS, headerOnly.getHeader().getState());
		assertNull(headerOnly.getBody().getItem());

		// At the level naming items, entities and configuration, a lookup by external id returns
		// the whole tree down to the vlan, with the same id as the lookup by id.
		BusinessInteractionType full = port.getInteraction(
				get(byExternalId("t4get-EXT"), InteractionResponseLevelEnum.interaction_ITEM_ENTITY_CONFIGURATION)).getInteraction();
		assertEquals(id, full.getHeader().getId());
		assertEquals("t4get-broadband", service(full).getName());
		assertEquals("t4get-101", vlan(full));
	}

	@Test
	void captureRejectsItemsWithoutTheAddAction() throws Exception {
		// One capture has an item with no action and another has an item with the change action.
		// Only add is accepted on capture.
		CaptureInteractionRequestType noAction = capture("t4noact", false);
		noAction.getInteraction().getBody().getItem()[0].setAction(null);
		CaptureInteractionRequestType change = capture("t4chact", false);
		change.getInteraction().getBody().getItem()[0].setAction(BusinessInteractionItemActionEnum.change);

		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(noAction))).contains("ws.noInputAction"));
		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(change))).contains("ws.invalidInputAction"));
		// Getting either external id fails, which shows that a rejected capture stores nothing.
		assertThrows(GetInteractionFaultType.class, () -> port.getInteraction(get(byExternalId("t4noact-EXT"), null)));
		assertThrows(GetInteractionFaultType.class, () -> port.getInteraction(get(byExternalId("t4chact-EXT"), null)));
	}

	@Test
	void captureRequiresAnActionASpecNameToCreateAndAnIdToChange() throws Exception {
		// A null header action and a null header (below) both fault with biActionNotDefined. The
		// follow-up get shows that nothing was stored.
		CaptureInteractionRequestType noAction = capture("t4noheaderact", false);
		noAction.getInteraction().getHeader().setAction(null);
		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(noAction))).contains("businessInteraction.biActionNotDefined"));
		assertThrows(GetInteractionFaultType.class, () -> port.getInteraction(get(byExternalId("t4noheaderact-EXT"), null)));
		CaptureInteractionRequestType noHeader = capture("t4noheader", false);
		noHeader.getInteraction().setHeader(null);
		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(noHeader))).contains("businessInteraction.biActionNotDefined"));

		// Both a specification with a null name and a missing specification give specIsNull.
		CaptureInteractionRequestType noSpecName = capture("t4s1create", false);
		noSpecName.getInteraction().getHeader().getSpecification().setName(null);
		// The capture never sets a header id, so clearing the external identity on a change leaves
		// neither key, which gives needBIidOrExtBiId.
		CaptureInteractionRequestType changeWithoutId = capture("t4s1change", false);
		changeWithoutId.getInteraction().getHeader().setAction(BusinessInteractionActionEnum.change);
		changeWithoutId.getInteraction().getHeader().setExternalIdentity(null);

		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(noSpecName))).contains("businessInteraction.specIsNull"));
		CaptureInteractionRequestType noSpec = capture("t4s1nospec", false);
		noSpec.getInteraction().getHeader().setSpecification(null);
		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(noSpec))).contains("businessInteraction.specIsNull"));
		assertTrue(message(assertThrows(CaptureInteractionFaultType.class, () -> port.captureInteraction(changeWithoutId))).contains("businessInteraction.needBIidOrExtBiId"));
	}

	@Test
	void unknownInteractionIdGivesEachOperationsNotFoundFault() {
		// The nanoTime suffix makes an id that no stored interaction is expected to have.
		String unknown = "unknown-" + System.nanoTime();

		// Each operation raises its own fault type. The process message carries the key
		// biNotFound, while the get and update messages contain the unknown id itself. For the
		// external-id get only the fault type is checked.
		assertTrue(message(assertThrows(ProcessInteractionFaultType.class, () -> port.processInteraction(process(byId(unknown))))).contains("businessInteraction.biNotFound"));
		assertTrue(message(assertThrows(GetInteractionFaultType.class, () -> port.getInteraction(get(byId(unknown), null)))).contains(unknown));
		assertThrows(GetInteractionFaultType.class, () -> port.getInteraction(get(byExternalId(unknown), null)));
		assertTrue(message(assertThrows(UpdateInteractionFaultType.class,
				() -> port.updateInteraction(update(unknown, BusinessInteractionActionEnum.approve)))).contains(unknown));
	}

	@Test
	void blankIdAndExternalIdOrAMissingActionAreRejected() throws Exception {
		// The external id is a single space and the id is empty, so whitespace-only and empty keys
		// must both count as missing.
		BusinessInteractionType blank = byExternalId(" ");
		blank.getHeader().setId("");

		// Process faults with ws.svcflfmtNoBiExtId, while get raises a ValidationFaultType with
		// ws.invalidRequest.
		assertTrue(message(assertThrows(ProcessInteractionFaultType.class, () -> port.processInteraction(process(blank)))).contains("ws.svcflfmtNoBiExtId"));
		assertTrue(message(assertThrows(ValidationFaultType.class, () -> port.getInteraction(get(blank, null)))).contains("ws.invalidRequest"));
		UpdateInteractionRequestType updateBlank = new UpdateInteractionRequestType();
		// The action is set so that only the blank keys can make the update fail. Update does not
		// throw: it returns the messages "Failed" and "ws.invalidRequest".
		blank.getHeader().setAction(BusinessInteractionActionEnum.approve);
		updateBlank.setInteraction(blank);
		assertArrayEquals(new String[] { "Failed", "ws.invalidRequest" }, port.updateInteraction(updateBlank).getMessages());

		String id = port.captureInteraction(capture("t4noaction", false)).getInteraction().getHeader().getId();
		// An update with a null action on an existing interaction also returns "Failed" and
		// "ws.invalidRequest", and the later read shows the state still created.
		UpdateInteractionResponseType noAction = port.updateInteraction(update(id, null));
		assertArrayEquals(new String[] { "Failed", "ws.invalidRequest" }, noAction.getMessages());
		assertEquals(BusinessInteractionStateEnum.created, port.getInteraction(get(byId(id), null)).getInteraction().getHeader().getState());
	}

	/**
	 * Builds a capture whose names, vlan, bandwidth, priority and external id all carry the
	 * prefix. For example, "t4cap" gives the order "t4cap-order", the vlan "t4cap-101" and the
	 * external id "t4cap-EXT".
	 */
	private static CaptureInteractionRequestType capture(String prefix, boolean executeProcess) {
		ServiceType service = broadbandService(null, prefix + "-broadband", configurationItem("access", "vlan", prefix + "-101"));
		service.setProperty(new PropertyType[] { Requests.property("bandwidth", prefix + "-100M") });
		BusinessInteractionItemType item = new BusinessInteractionItemType();
		item.setService(service);

		// serviceOrder always sets executeProcess to true, so the flag is reset from the argument
		// afterwards.
		CaptureInteractionRequestType request = serviceOrder(prefix, item);
		BusinessInteractionHeaderType header = request.getInteraction().getHeader();
		header.setProperty(new PropertyType[] { Requests.property("priority", prefix + "-high") });
		// Reuses byExternalId only to build the ExternalIdentityType, then moves that identity
		// onto the capture header.
		header.setExternalIdentity(byExternalId(prefix + "-EXT").getHeader().getExternalIdentity());
		request.setExecuteProcess(executeProcess);
		return request;
	}

	/**
	 * The interaction may hold only a header with an id or an external id; the tests rely on
	 * process finding the rest of the interaction from that key.
	 */
	private static ProcessInteractionRequestType process(BusinessInteractionType interaction) {
		ProcessInteractionRequestType request = new ProcessInteractionRequestType();
		request.setInteraction(interaction);
		return request;
	}

	/**
	 * The action may be null, which one test uses to check the missing-action reply.
	 */
	private static UpdateInteractionRequestType update(String id, BusinessInteractionActionEnum action) {
		UpdateInteractionRequestType request = new UpdateInteractionRequestType();
		request.setInteraction(byId(id));
		request.getInteraction().getHeader().setAction(action);
		return request;
	}

	/**
	 * The level may be null, which the tests use for plain reads.
	 */
	private static GetInteractionRequestType get(BusinessInteractionType interaction, InteractionResponseLevelEnum level) {
		GetInteractionRequestType request = new GetInteractionRequestType();
		request.setInteraction(interaction);
		request.setResponseLevel(level);
		return request;
	}

	/**
	 * Builds an interaction with only a header id set and no body, as the process, update and get
	 * lookups take.
	 */
	private static BusinessInteractionType byId(String id) {
		BusinessInteractionType interaction = new BusinessInteractionType();
		interaction.setHeader(new BusinessInteractionHeaderType());
		interaction.getHeader().setId(id);
		return interaction;
	}

	/**
	 * Builds an interaction whose header holds only an external identity with the given external
	 * object id.
	 */
	private static BusinessInteractionType byExternalId(String externalObjectId) {
		ExternalIdentityType identity = new ExternalIdentityType();
		identity.setExternalObjectId(externalObjectId);
		BusinessInteractionType interaction = new BusinessInteractionType();
		interaction.setHeader(new BusinessInteractionHeaderType());
		interaction.getHeader().setExternalIdentity(identity);
		return interaction;
	}

	/**
	 * The tests match this text with contains, so only the message key or the id has to appear
	 * somewhere in it.
	 */
	private static String message(InventoryFaultType fault) {
		return fault.getFaultInfo().getErrorMessage();
	}

	/**
	 * Takes the first item's entity and casts it; a reply whose first entity is not a ServiceType
	 * fails here with a ClassCastException.
	 */
	private static ServiceType service(BusinessInteractionType interaction) {
		return (ServiceType) interaction.getBody().getItem()[0].getEntity();
	}

	private static ConfigurationType configuration(BusinessInteractionType interaction) {
		return service(interaction).getConfiguration()[0];
	}

	/**
	 * Returns the value of the first property with the name, or null if none has it. A null array
	 * throws a NullPointerException.
	 */
	private static String property(PropertyType[] properties, String name) {
		for (PropertyType property : properties) {
			if (name.equals(property.getName())) {
				return property.getValue();
			}
		}
		return null;
	}

	/**
	 * The vlan of the "access" item below the root item of the item's configuration.
	 */
	private static String vlan(BusinessInteractionType interaction) {
		// Indexes the root item and then its first child. A reply without that nesting fails here
		// with an index error instead of returning null.
		ConfigurationItemType access = configuration(interaction).getConfigurationItem()[0].getConfigurationItem()[0];
		assertEquals("access", access.getName());
		for (ConfigurationItemPropertyType property : access.getProperty()) {
			if ("vlan".equals(property.getName())) {
				return property.getValue();
			}
		}
		// A null result fails the caller's assertEquals, so a missing vlan shows up as a mismatch.
		return null;
	}
}
