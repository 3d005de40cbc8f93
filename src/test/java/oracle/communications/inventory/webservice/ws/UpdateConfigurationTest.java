/*
 * Each test builds its own InventoryWSPortImpl and uses processedService to capture a broadband
 * service order through captureInteraction, which yields a service with one configuration version.
 * It then sends updateConfiguration requests built by serviceRequest and configurationRequest.
 * States are read from the returned service and its first configuration, and faults are checked
 * through assertFault by their exact class and the start of their error message. Steps within a
 * test run in order: after a rejected request, a legal action shows which state the service and
 * configuration were left in.
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.broadbandService;
import static oracle.communications.inventory.webservice.ws.Requests.serviceOrder;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import oracle.communications.inventory.sfws.businessinteraction.BusinessInteractionItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemType;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationResponseType;
import oracle.communications.inventory.sfws.service.ServiceActionEnum;
import oracle.communications.inventory.sfws.service.ServiceCriteriaType;
import oracle.communications.inventory.sfws.service.ServiceStateEnum;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;

/**
 * UpdateConfiguration: a configuration action moves a service's configuration version and a
 * service action moves the service, each through its life cycle; the response shows the service and
 * the configuration in their new states, and an illegal transition, an invalid request or an unknown
 * service gives a fault.
 */
class UpdateConfigurationTest {

	@Test
	void configurationAndServiceActionsMoveTheStatesTheyName() throws Exception {
		// Service names carry a per-test prefix (UC-job, UC-illegal and so on), so each test works
		// on its own service.
		InventoryWSPortImpl port = new InventoryWSPortImpl();
		ServiceType captured = processedService(port, "UC-job", null);
		String serviceId = captured.getId();
		// The captured service has exactly one configuration, version 1, whose id the later
		// requests name.
		String configId = captured.getConfiguration()[0].getId();

		// The three arrays are read together by index: after action i the configuration is in
		// states[i] and the service in serviceStates[i]. For example, at i = 2, complete leaves
		// the configuration completed and the service in_SERVICE, while approve and issue keep the
		// service pending.
		ConfigurationActionEnum[] actions = { ConfigurationActionEnum.approve, ConfigurationActionEnum.issue, ConfigurationActionEnum.complete };
		ConfigurationStateEnum[] states = { ConfigurationStateEnum.designed, ConfigurationStateEnum.issued, ConfigurationStateEnum.completed };
		ServiceStateEnum[] serviceStates = { ServiceStateEnum.pending, ServiceStateEnum.pending, ServiceStateEnum.in_SERVICE };
		for (int i = 0; i < actions.length; i++) {
			ServiceType service = port.updateConfiguration(configurationRequest(serviceId, configId, null, actions[i])).getService();
			assertEquals(serviceId, service.getId());
			assertSame(serviceStates[i], service.getState());
			assertEquals(configId, service.getConfiguration()[0].getId());
			assertSame(states[i], service.getConfiguration()[0].getState());
		}

		// Disconnect is accepted only once the service is in service (the next test sees it fault
		// right after capture); it moves the service to pending_DISCONNECT and leaves the
		// configuration completed.
		UpdateConfigurationResponseType response = port.updateConfiguration(serviceRequest(serviceId, ServiceActionEnum.disconnect));
		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		// The name comes from processedService: the prefix plus "-service".
		assertEquals("UC-job-service", response.getService().getName());
		assertSame(ServiceStateEnum.pending_DISCONNECT, response.getService().getState());
		assertEquals(configId, response.getService().getConfiguration()[0].getId());
		assertSame(ConfigurationStateEnum.completed, response.getService().getConfiguration()[0].getState());
	}

	@Test
	void anIllegalTransitionFaultsAndLeavesTheStatesAsTheyWere() throws Exception {
		InventoryWSPortImpl port = new InventoryWSPortImpl();
		ServiceType captured = processedService(port, "UC-illegal", null);
		String serviceId = captured.getId();
		String configId = captured.getConfiguration()[0].getId();

		// Right after capture, the service action disconnect and the configuration actions
		// complete and update are all refused with ws.failStateTransition.
		assertFault(InventoryFaultType.class, "ws.failStateTransition",
				() -> port.updateConfiguration(serviceRequest(serviceId, ServiceActionEnum.disconnect)));
		assertFault(InventoryFaultType.class, "ws.failStateTransition",
				() -> port.updateConfiguration(configurationRequest(serviceId, configId, null, ConfigurationActionEnum.complete)));
		assertFault(InventoryFaultType.class, "ws.failStateTransition",
				() -> port.updateConfiguration(configurationRequest(serviceId, configId, null, ConfigurationActionEnum.update)));

		// Cancel is legal from the captured state and still works after the three faults; it
		// cancels the service as well as its configuration.
		ServiceType service = port.updateConfiguration(configurationRequest(serviceId, configId, null, ConfigurationActionEnum.cancel)).getService();
		assertSame(ConfigurationStateEnum.cancelled, service.getConfiguration()[0].getState());
		assertSame(ServiceStateEnum.cancelled, service.getState());
	}

	@Test
	void invalidRequestsAndUnknownServicesGiveTheirFaults() throws Exception {
		InventoryWSPortImpl port = new InventoryWSPortImpl();
		ServiceType captured = processedService(port, "UC-invalid", null);
		String configId = captured.getConfiguration()[0].getId();

		// assertFault compares the exact class, so this fault must be UpdateConfigurationFaultType
		// and not a plain InventoryFaultType.
		assertFault(UpdateConfigurationFaultType.class, "ws.noServiceId",
				() -> port.updateConfiguration(configurationRequest(null, configId, null, ConfigurationActionEnum.approve)));
		UpdateConfigurationRequestType both = configurationRequest(captured.getId(), configId, null, ConfigurationActionEnum.approve);
		// A configuration action and a service action in one request are refused together.
		both.setServiceAction(ServiceActionEnum.complete);
		assertFault(UpdateConfigurationFaultType.class, "ws.serviceOrConfigurationActionRequired", () -> port.updateConfiguration(both));

		// For an unknown id a service action gives ws.serviceNotFound and a configuration action
		// gives ws.scvFetchError; both messages end with the id.
		assertFault(InventoryFaultType.class, "ws.serviceNotFound: UC-invalid-unknown",
				() -> port.updateConfiguration(serviceRequest("UC-invalid-unknown", ServiceActionEnum.complete)));
		assertFault(InventoryFaultType.class, "ws.scvFetchError: UC-invalid-unknown",
				() -> port.updateConfiguration(configurationRequest("UC-invalid-unknown", null, null, ConfigurationActionEnum.approve)));

		// none of the rejected requests moved the configuration
		ServiceType service = port.updateConfiguration(configurationRequest(captured.getId(), configId, null, ConfigurationActionEnum.approve)).getService();
		// Approve gives pending and designed, the same result as the first approve in the first
		// test.
		assertSame(ServiceStateEnum.pending, service.getState());
		assertSame(ConfigurationStateEnum.designed, service.getConfiguration()[0].getState());
	}

	@Test
	void aVersionNumberChoosesThatVersionOfTheService() throws Exception {
		InventoryWSPortImpl port = new InventoryWSPortImpl();
		ServiceType first = processedService(port, "UC-version", null);
		// Passing the first service's id makes the capture add version 2 to that service instead
		// of creating a new one.
		ServiceType second = processedService(port, "UC-version", first.getId());
		assertEquals(first.getId(), second.getId());

		// The version number goes in as the string "1", with no configuration id.
		ConfigurationType v1 = port.updateConfiguration(configurationRequest(first.getId(), null, "1", ConfigurationActionEnum.approve))
				.getService().getConfiguration()[0];
		assertEquals(first.getConfiguration()[0].getId(), v1.getId());
		assertEquals(Integer.valueOf(1), v1.getVersion());
		assertSame(ConfigurationStateEnum.designed, v1.getState());

		// version 2 was left in progress, so it can still be approved; with no number the newest is taken
		ConfigurationType v2 = port.updateConfiguration(configurationRequest(first.getId(), null, null, ConfigurationActionEnum.approve))
				.getService().getConfiguration()[0];
		assertEquals(second.getConfiguration()[0].getId(), v2.getId());
		assertEquals(Integer.valueOf(2), v2.getVersion());
		// Version 2 records version 1 as its previous version.
		assertEquals(Integer.valueOf(1), v2.getPreviousVersion());
		assertSame(ConfigurationStateEnum.designed, v2.getState());

		// a version number that names no version is an error, and the transition fails
		assertFault(InventoryFaultType.class, "ws.failStateTransition",
				() -> port.updateConfiguration(configurationRequest(first.getId(), null, "0", ConfigurationActionEnum.issue)));
		assertFault(InventoryFaultType.class, "ws.scvFetchError",
				() -> port.updateConfiguration(configurationRequest(first.getId(), null, "3", ConfigurationActionEnum.issue)));
	}

	@Test
	void aConfigurationOrServiceStateChoosesOnlyAVersionInThatState() throws Exception {
		InventoryWSPortImpl port = new InventoryWSPortImpl();
		ServiceType first = processedService(port, "UC-state", null);
		processedService(port, "UC-state", first.getId());
		// With version 1 approved, the request below can tell the versions apart by state.
		port.updateConfiguration(configurationRequest(first.getId(), null, "1", ConfigurationActionEnum.approve));

		// version 1 is designed and version 2 in progress: the state picks version 1, which can be issued
		UpdateConfigurationRequestType designed = configurationRequest(first.getId(), null, null, ConfigurationActionEnum.issue);
		// The state filter goes on the configuration criteria that configurationRequest created;
		// neither an id nor a version number is given.
		designed.getConfigurationCriteria().setConfigurationState(ConfigurationStateEnum.designed);
		ConfigurationType issued = port.updateConfiguration(designed).getService().getConfiguration()[0];
		assertEquals(first.getConfiguration()[0].getId(), issued.getId());
		assertSame(ConfigurationStateEnum.issued, issued.getState());

		// the service is still pending, so asking for one in service or suspended finds no version
		for (ServiceStateEnum state : new ServiceStateEnum[] { ServiceStateEnum.in_SERVICE, ServiceStateEnum.suspended }) {
			UpdateConfigurationRequestType other = configurationRequest(first.getId(), null, null, ConfigurationActionEnum.approve);
			other.getServiceCriteria().setServiceState(state);
			assertFault(InventoryFaultType.class, "ws.scvFetchError", () -> port.updateConfiguration(other));
		}
	}

	private static void assertFault(Class<? extends InventoryFaultType> type, String message, Executable call) {
		// assertThrows accepts any subclass of InventoryFaultType; the getClass check then narrows
		// it to the exact type. startsWith allows more text after the expected message, and the
		// actual message is shown if the check fails.
		InventoryFaultType fault = assertThrows(InventoryFaultType.class, call);
		assertSame(type, fault.getClass());
		assertTrue(fault.getFaultInfo().getErrorMessage().startsWith(message), fault.getFaultInfo().getErrorMessage());
	}

	/**
	 * Captures and processes one broadband service (a new one, or a new version of the given one) with
	 * one configuration item; returns it as mapped with its new configuration.
	 */
	private static ServiceType processedService(InventoryWSPortImpl port, String prefix, String serviceId) throws Exception {
		// One configuration item, named with the prefix plus "-port".
		ConfigurationItemType item = new ConfigurationItemType();
		item.setName(prefix + "-port");
		BusinessInteractionItemType biItem = new BusinessInteractionItemType();
		// A null serviceId makes broadbandService describe a new service; a non-null one describes
		// a new version of that service.
		biItem.setService(broadbandService(serviceId, prefix + "-service", item));
		// The captured service is read back as the entity of the interaction's first body item.
		return (ServiceType) port.captureInteraction(serviceOrder(prefix, biItem)).getInteraction().getBody().getItem()[0].getEntity();
	}

	private static UpdateConfigurationRequestType serviceRequest(String serviceId, ServiceActionEnum action) {
		UpdateConfigurationRequestType request = new UpdateConfigurationRequestType();
		ServiceCriteriaType criteria = new ServiceCriteriaType();
		criteria.setServiceId(serviceId);
		request.setServiceCriteria(criteria);
		request.setServiceAction(action);
		return request;
	}

	private static UpdateConfigurationRequestType configurationRequest(String serviceId, String configId, String versionNumber,
			ConfigurationActionEnum action) {
		// The service action is left null, so only the configuration action is set; one test adds
		// a service action on top to provoke a fault.
		UpdateConfigurationRequestType request = serviceRequest(serviceId, null);
		ConfigurationCriteriaType criteria = new ConfigurationCriteriaType();
		// Either the configuration id or the version number may be null, so a request can pick its
		// version by id, by number, by state, or by neither.
		criteria.setConfigurationId(configId);
		criteria.setConfigurationVersionNumber(versionNumber);
		request.setConfigurationCriteria(criteria);
		request.setConfigurationAction(action);
		return request;
	}
}
