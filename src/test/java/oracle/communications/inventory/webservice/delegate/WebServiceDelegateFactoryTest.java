/*
 * Drives the delegate registry through InventoryWSPortImpl with ws.delegate system properties,
 * calling WebServiceDelegateFactory.init after each change. Each test builds small create requests
 * for an extended inventory group or a custom object and reads the outcome from the response
 * messages, or from the thrown fault. The after-each step undoes every property and registration
 * so later tests see only the built-in delegates.
 */
package oracle.communications.inventory.webservice.delegate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.group.ExtendedInventoryGroupType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.specification.SpecificationType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.ws.InventoryWSPortImpl;

/**
 * The delegate registry behind the entity operations: a ws.delegate.&lt;TypeName&gt; system property
 * naming a delegate class adds a delegate for a type that has none or replaces a built-in one; a
 * class that can't be made leaves the built-in in place; one that is no entity delegate ends in a
 * fault. Each test restores the registry.
 */
class WebServiceDelegateFactoryTest {

	/**
	 * Keys follow ws.delegate. plus the entity type's simple class name.
	 */
	private static final String CUSTOM_OBJECT = "ws.delegate.CustomObjectType";

	private static final String EXTENDED_GROUP = "ws.delegate.ExtendedInventoryGroupType";

	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own port.
	 */
	private final InventoryWSPortImpl port = new InventoryWSPortImpl();

	@AfterEach
	void restoreTheRegistry() {
		// The properties are cleared before init so the rebuild reads neither of them back; the
		// added group entry is also removed by name.
		System.clearProperty(CUSTOM_OBJECT);
		System.clearProperty(EXTENDED_GROUP);
		WebServiceDelegateFactory.deregisterWebServiceDelegate(EXTENDED_GROUP);
		WebServiceDelegateFactory.init();
	}

	@Test
	void aPropertyAddsADelegateForATypeWithoutOne() throws Exception {
		// With no delegate for the extended group type, the create reports "Failed" first instead
		// of throwing.
		assertEquals("Failed", port.createEntity(create(group("wdfAdd-0"))).getMessages()[0]);

		System.setProperty(EXTENDED_GROUP, InventoryGroupDelegate.class.getName());
		// The property only takes effect through this init call, not per request.
		WebServiceDelegateFactory.init();
		CreateEntityResponseType response = port.createEntity(create(group("wdfAdd-1")));

		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		assertEquals("wdfAdd-1", ((InventoryGroupType) response.getEntity()[0]).getName());
		FindEntityRequestType find = new FindEntityRequestType();
		find.setEntity(group("wdfAdd-1"));
		// Finding by the new name matches exactly the one group just created.
		assertEquals(1, port.findEntity(find).getEntity().length);
	}

	@Test
	void aPropertyReplacesABuiltInDelegateUnlessItsClassCannotBeMade() throws Exception {
		System.setProperty(CUSTOM_OBJECT, GenericWebServiceDelegate.class.getName());
		WebServiceDelegateFactory.init();
		CreateEntityResponseType replaced = port.createEntity(create(customObject("wdfReplace-1")));
		// The replacing generic delegate refuses creation through the response messages rather
		// than a fault; the full message list is printed if the check fails.
		assertEquals("Failed", replaced.getMessages()[0]);
		assertTrue(Arrays.asList(replaced.getMessages()).contains("createEntity is not supported by GenericWebServiceDelegate"),
				Arrays.toString(replaced.getMessages()));

		// A class name that cannot be loaded leaves the built-in custom object delegate in place,
		// so the create below succeeds.
		System.setProperty(CUSTOM_OBJECT, "wdf.NoSuchDelegate");
		WebServiceDelegateFactory.init();
		CreateEntityResponseType kept = port.createEntity(create(customObject("wdfReplace-2")));
		assertArrayEquals(new String[] { "Success" }, kept.getMessages());
		assertEquals("wdfReplace-2", ((CustomObjectType) kept.getEntity()[0]).getName());
	}

	@Test
	void aDelegateThatIsNoEntityDelegateEndsInAnInventoryFault() {
		System.setProperty(CUSTOM_OBJECT, ReservationDelegate.class.getName());
		WebServiceDelegateFactory.init();

		InventoryFaultType fault = assertThrows(InventoryFaultType.class, () -> port.createEntity(create(customObject("wdfFault-1"))));
		// Exactly InventoryFaultType, not a subclass such as ValidationFaultType, and its message
		// names the wrongly typed delegate class.
		assertSame(InventoryFaultType.class, fault.getClass());
		assertTrue(fault.getMessage().contains(ReservationDelegate.class.getName()), fault.getMessage());
	}

	/**
	 * No id is set here; the spec name InventoryGroupSpec is what the delegate added in the first
	 * test accepts.
	 */
	private static ExtendedInventoryGroupType group(String name) {
		ExtendedInventoryGroupType group = new ExtendedInventoryGroupType();
		group.setName(name);
		group.setSpecification(specification("InventoryGroupSpec"));
		return group;
	}

	private static CustomObjectType customObject(String name) {
		CustomObjectType object = new CustomObjectType();
		// The id is derived from the name, so "wdfReplace-2" gets the id "wdfReplace-2-id".
		object.setId(name + "-id");
		object.setName(name);
		object.setSpecification(specification("CustomObjectSpec"));
		return object;
	}

	private static SpecificationType specification(String name) {
		SpecificationType spec = new SpecificationType();
		spec.setName(name);
		return spec;
	}

	/**
	 * Wraps the one entity in a one-element array, which is the form the create operation takes.
	 */
	private static CreateEntityRequestType create(EntityType entity) {
		CreateEntityRequestType request = new CreateEntityRequestType();
		request.setEntity(new EntityType[] { entity });
		return request;
	}
}
