/*
 * Drives the create, find, update and delete operations of InventoryWSPortImpl with web-service
 * entity beans, then checks both the response and what a later find returns. The private helpers
 * build every request: entity() fills any registered kind through JavaBeans reflection, criteria()
 * and the two find() overloads search by criteria or by example, and names() reduces a response to
 * its ordered list of names. Each test gives its entities a name prefix of its own and narrows its
 * searches with that prefix, so a search only matches entities that the same test created. The
 * outcome is read from the response messages, where the first one is "Success" or "Failed".
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.item;
import static oracle.communications.inventory.webservice.ws.Requests.spec;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import oracle.communications.inventory.sfws.activity.ActivitySearchCriteriaType;
import oracle.communications.inventory.sfws.activity.ActivityType;
import oracle.communications.inventory.sfws.customnetworkaddress.CustomNetworkAddressType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaItemType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.group.ExtendedInventoryGroupType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.ipaddress.IPAddressSearchCriteriaType;
import oracle.communications.inventory.sfws.ipaddress.IPSubnetType;
import oracle.communications.inventory.sfws.ipaddress.IPv4AddressType;
import oracle.communications.inventory.sfws.ipaddress.IPv6AddressType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.sfws.physicaldevice.PhysicalDeviceType;
import oracle.communications.inventory.sfws.place.GeographicLocationType;
import oracle.communications.inventory.sfws.place.GeographicSiteType;
import oracle.communications.inventory.sfws.property.PropertyType;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.sfws.specification.SpecificationType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DeleteEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateEntityResponseType;

/**
 * CreateEntity, FindEntity, UpdateEntity and DeleteEntity through the endpoint for the
 * registered entity kinds, and the rules they rest on: criteria operators, unknown specifications,
 * kinds with no delegate, the inventory group of a create, and the fault path.
 */
class EntityOperationsTest {

	/**
	 * Each registered kind: its web-service type, a catalogue specification, one of its
	 * characteristics, and whether the response maps the specification back (the IP mappers don't).
	 */
	private static final Object[][] KINDS = {
			{ TelephoneNumberType.class, "TelephoneNumberSpec", "region", true },
			{ PhysicalDeviceType.class, "PhysicalDeviceSpec", "vendor", true },
			{ LogicalDeviceType.class, "LogicalDeviceSpec", "role", true },
			{ LogicalDeviceAccountType.class, "LogicalDeviceAccountSpec", "owner", true },
			{ GeographicLocationType.class, "GeographicLocationSpec", "zone", true },
			{ InventoryGroupType.class, "InventoryGroupSpec", "purpose", true },
			{ CustomObjectType.class, "CustomObjectSpec", "color", true },
			{ CustomNetworkAddressType.class, "CustomNetworkAddressSpec", "addressType", true },
			{ IPv4AddressType.class, "IPv4AddressSpec", "usage", false },
			{ IPv6AddressType.class, "IPv6AddressSpec", "usage", false },
			{ IPSubnetType.class, "IPSubnetSpec", "usage", false },
			{ ActivityType.class, "ActivitySpec", "priority", true } };

	/**
	 * The port under test. The helpers below only build request objects, and every operation goes
	 * through this instance.
	 */
	private final InventoryWSPortImpl port = new InventoryWSPortImpl();

	@Test
	void createEntityReturnsEachKindWithItsIdNameSpecAndProperties() throws Exception {
		// Every registered kind is created separately. The kind's name is passed as each assertion
		// message, so a failure names the kind that broke.
		for (Object[] kind : KINDS) {
			Class<?> type = (Class<?>) kind[0];
			// For TelephoneNumberType this gives the name "eoCreate-TelephoneNumberType", the id
			// "eoCreate-TelephoneNumberType-id" and the value
			// "eoCreate-TelephoneNumberType-value".
			String name = "eoCreate-" + type.getSimpleName();
			EntityType given = entity(type, name + "-id", name, (String) kind[1], (String) kind[2], name + "-value");

			CreateEntityResponseType response = port.createEntity(create(given));

			assertArrayEquals(new String[] { "Success" }, response.getMessages(), name);
			assertEquals(1, response.getEntity().length, name);
			EntityType made = response.getEntity()[0];
			assertSame(type, made.getClass(), name);
			// property() returns null when the type has no writable id, so the id is checked only
			// for kinds whose bean can carry one.
			if (property(type, "id") != null) {
				assertEquals(name + "-id", get(made, "id"), name);
			}
			assertEquals(name, get(made, "name"), name);
			// The fourth column of the row is false for the three IP kinds, so their specification
			// is not checked.
			if ((Boolean) kind[3]) {
				assertEquals(kind[1], ((SpecificationType) get(made, "specification")).getName(), name);
			}
			// The one characteristic set by entity() must come back as exactly one property, with
			// its name and value unchanged.
			PropertyType[] properties = (PropertyType[]) get(made, "property");
			assertEquals(1, properties.length, name);
			assertEquals(kind[2], properties[0].getName(), name);
			assertEquals(name + "-value", properties[0].getValue(), name);
		}
	}

	@Test
	void findEntityReturnsTheMatchesOfCriteriaOrExampleAndOnlyThose() throws Exception {
		// Three numbers are created in a single request. Two share the "eoFind-1" prefix and two
		// share the region "north", so only one number passes both filters.
		port.createEntity(create(telephoneNumber("eoFind-1001", "north"), telephoneNumber("eoFind-1002", "south"),
				telephoneNumber("eoFind-2001", "north")));

		// The name criterion keeps eoFind-1001 and eoFind-1002, and the property criterion on
		// region then drops 1002 ("south"). eoFind-2001 is "north" but fails the name prefix,
		// which shows that the items must all hold together.
		SearchCriteriaType criteria = criteria(new TelephoneNumberType(), "TelephoneNumberSpec",
				item("name", CriteriaOperatorEnum.begins_WITH, "eoFind-1"));
		criteria.setProperty(new SearchCriteriaItemType[] { item("region", CriteriaOperatorEnum.equals, "north") });
		FindEntityResponseType byCriteria = port.findEntity(find(criteria));
		assertArrayEquals(new String[] { "Success" }, byCriteria.getMessages());
		assertEquals(List.of("eoFind-1001"), names(byCriteria.getEntity()));

		// Search by example. Because the region is null, the example carries no property and is
		// matched on its id, name and specification alone.
		assertEquals(List.of("eoFind-2001"), names(port.findEntity(find(telephoneNumber("eoFind-2001", null))).getEntity()));
	}

	@Test
	void updateEntityChangesTheEntityAndALaterFindShowsIt() throws Exception {
		// The object is created with a description so the update has a value to replace.
		CustomObjectType before = customObject("eoUpdate-1", "red");
		before.setDescription("before");
		port.createEntity(create(before));

		// The details carry the id that identifies the entity and only the fields to change. The
		// name is left unset, and the assertion on the name below shows that the stored name
		// survives the update.
		CustomObjectType details = new CustomObjectType();
		details.setId("eoUpdate-1-id");
		details.setDescription("after");
		details.setProperty(new PropertyType[] { Requests.property("color", "blue") });
		UpdateEntityRequestType request = new UpdateEntityRequestType();
		request.setEntityDetails(details);
		UpdateEntityResponseType response = port.updateEntity(request);

		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		CustomObjectType updated = (CustomObjectType) response.getEntity()[0];
		assertEquals("after", updated.getDescription());
		assertEquals("eoUpdate-1", updated.getName());
		assertEquals("blue", updated.getProperty()[0].getValue());

		// The details object is reused as the search example. This proves that the id, the new
		// description and the new colour are all stored, not just echoed back in the update
		// response.
		CustomObjectType found = (CustomObjectType) port.findEntity(find(details)).getEntity()[0];
		assertEquals("after", found.getDescription());
		assertEquals("blue", found.getProperty()[0].getValue());
	}

	@Test
	void deleteEntityByEntityOrCriteriaRemovesWhatALaterFindWouldReturn() throws Exception {
		port.createEntity(create(physicalDevice("eoDelete-1"), physicalDevice("eoDelete-2"), physicalDevice("eoDelete-3")));

		DeleteEntityRequestType byEntity = new DeleteEntityRequestType();
		// Delete by example, using a bean built the same way as the created device (same id and
		// name).
		byEntity.setEntity(physicalDevice("eoDelete-1"));
		DeleteEntityResponseType response = port.deleteEntity(byEntity);
		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		// The example find for the deleted device now comes back as an empty array.
		assertEquals(0, port.findEntity(find(physicalDevice("eoDelete-1"))).getEntity().length);

		// No specification is given, so only the name prefix restricts this criteria. It is used
		// first to find and then to delete.
		SearchCriteriaType prefix = criteria(new PhysicalDeviceType(), null, item("name", CriteriaOperatorEnum.begins_WITH, "eoDelete-"));
		// Only the two devices that were not deleted by example are left for the prefix to match,
		// in this order.
		assertEquals(List.of("eoDelete-2", "eoDelete-3"), names(port.findEntity(find(prefix)).getEntity()));
		DeleteEntityRequestType byCriteria = new DeleteEntityRequestType();
		byCriteria.setCriteria(prefix);
		// Deleting by criteria removes everything the same criteria would find, so the repeated
		// find is empty.
		assertArrayEquals(new String[] { "Success" }, port.deleteEntity(byCriteria).getMessages());
		assertEquals(0, port.findEntity(find(prefix)).getEntity().length);
	}

	@Test
	void criteriaOperatorsCompareNamesAndPropertiesAsTheySay() throws Exception {
		// The colours are chosen so that "red" is a substring of two of them and not of "blue".
		port.createEntity(create(customObject("eoOp-a100", "dark red"), customObject("eoOp-b200", "light red"),
				customObject("eoOp-c300", "blue")));

		assertEquals(List.of("eoOp-b200"), findOp(CriteriaOperatorEnum.equals, "eoOp-b200"));
		assertEquals(List.of("eoOp-a100", "eoOp-c300"), findOp(CriteriaOperatorEnum.not_EQUALS, "eoOp-b200"));
		assertEquals(List.of("eoOp-c300"), findOp(CriteriaOperatorEnum.ends_WITH, "300"));
		// contains matches the substring "b2" anywhere in the name, here inside eoOp-b200.
		assertEquals(List.of("eoOp-b200"), findOp(CriteriaOperatorEnum.contains, "b2"));
		// Names are compared as strings. "eoOp-a100" sorts before "eoOp-b", and "eoOp-b200" sorts
		// after it because it extends that prefix, so b200 and c300 pass.
		assertEquals(List.of("eoOp-b200", "eoOp-c300"), findOp(CriteriaOperatorEnum.greater_THAN_EQUAL, "eoOp-b"));
		// The bound is inclusive: eoOp-b200 equals it and is kept, while eoOp-c300 sorts above it.
		assertEquals(List.of("eoOp-a100", "eoOp-b200"), findOp(CriteriaOperatorEnum.less_THAN_EQUAL, "eoOp-b200"));

		SearchCriteriaType byProperty = criteria(new CustomObjectType(), "CustomObjectSpec", item("name", CriteriaOperatorEnum.begins_WITH, "eoOp-"));
		// Property criteria combine with the name item. "dark red" and "light red" contain "red";
		// "blue" does not.
		byProperty.setProperty(new SearchCriteriaItemType[] { item("color", CriteriaOperatorEnum.contains, "red") });
		assertEquals(List.of("eoOp-a100", "eoOp-b200"), names(port.findEntity(find(byProperty)).getEntity()));
	}

	@Test
	void ipAndActivityKindsAreFoundThroughTheirOwnCriteriaTypes() throws Exception {
		// Only this subnet is flagged as an IP network, and that flag decides the IP search below.
		IPSubnetType network = (IPSubnetType) entity(IPSubnetType.class, "eoIp-net-id", "eoIp-net", "IPSubnetSpec", "usage", "core");
		network.setIsIPNetwork(Boolean.TRUE);
		// The second subnet matches the same name prefix but has no network flag.
		port.createEntity(create(network, entity(IPSubnetType.class, "eoIp-sub-id", "eoIp-sub", "IPSubnetSpec", "usage", "core")));
		// The id is null, so entity() sets none. The characteristic used here is "owner", not the
		// "priority" used in the kind table.
		port.createEntity(create(entity(ActivityType.class, null, "eoActivity-1", "ActivitySpec", "owner", "ops")));

		// IP criteria without the network flag look for networks only
		IPAddressSearchCriteriaType ip = new IPAddressSearchCriteriaType();
		ip.setEntityType(new IPSubnetType());
		ip.setCriteriaItem(new SearchCriteriaItemType[] { item("name", CriteriaOperatorEnum.begins_WITH, "eoIp-") });
		// eoIp-sub matches the name prefix but is still left out of the result.
		assertEquals(List.of("eoIp-net"), names(port.findEntity(find(ip)).getEntity()));

		// subnets take only IP criteria
		FindEntityResponseType plain = port.findEntity(find(criteria(new IPSubnetType(), "IPSubnetSpec")));
		// This failure comes with an empty entity array, whereas the no-delegate case below leaves
		// the entity array null.
		assertEquals("Failed", plain.getMessages()[0]);
		assertEquals(0, plain.getEntity().length);

		// Activity search takes an example activity, matched here on its name alone.
		ActivitySearchCriteriaType activity = new ActivitySearchCriteriaType();
		ActivityType named = new ActivityType();
		named.setName("eoActivity-1");
		activity.setEntityType(named);
		FindEntityResponseType found = port.findEntity(find(activity));
		assertEquals(List.of("eoActivity-1"), names(found.getEntity()));
		// The characteristic given at create time comes back on the found activity.
		assertEquals("ops", ((ActivityType) found.getEntity()[0]).getProperty()[0].getValue());
	}

	@Test
	void unknownSpecificationFailsAndCreatesNothing() throws Exception {
		TelephoneNumberType unknown = telephoneNumber("eoSpec-1", null);
		// The name that entity() gave is replaced with a specification that has no entry.
		unknown.setSpecification(spec("eoNoSuchSpec"));

		CreateEntityResponseType response = port.createEntity(create(unknown));

		assertEquals("Failed", response.getMessages()[0]);
		// Beyond the "Failed" status, one of the messages must name the unknown specification. The
		// full message list is printed if it does not.
		assertTrue(Arrays.stream(response.getMessages()).anyMatch(m -> m.contains("eoNoSuchSpec")), Arrays.toString(response.getMessages()));
		assertEquals(0, response.getEntity().length);
		// The failed create stored nothing, since an example find by the same id and name is
		// empty.
		assertEquals(0, port.findEntity(find(telephoneNumber("eoSpec-1", null))).getEntity().length);
	}

	@Test
	void aKindWithNoDelegateFailsWithAnEmptyResponse() throws Exception {
		ServiceType service = new ServiceType();
		service.setName("eoNoDelegate-1");
		CreateEntityResponseType created = port.createEntity(create(service));
		assertEquals("Failed", created.getMessages()[0]);
		// A kind with no delegate gets a response whose entity array is null, not empty.
		assertNull(created.getEntity());

		// the key is the exact class name: a subtype of a registered kind has no delegate either
		FindEntityResponseType site = port.findEntity(find(criteria(new GeographicSiteType(), null)));
		assertEquals("Failed", site.getMessages()[0]);
		FindEntityResponseType extended = port.findEntity(find(criteria(new ExtendedInventoryGroupType(), null)));
		assertEquals("Failed", extended.getMessages()[0]);
	}

	@Test
	void createWithAnInventoryGroupGroupsTheNewEntities() throws Exception {
		// The group must exist before a create can refer to it by name.
		port.createEntity(create(entity(InventoryGroupType.class, null, "eoGroup-1", "InventoryGroupSpec", "purpose", "test")));
		InventoryGroupType group = new InventoryGroupType();
		group.setName("eoGroup-1");

		// Both numbers are created in the group named on the request.
		CreateEntityRequestType numbers = create(telephoneNumber("eoGroup-tn1", "north"), telephoneNumber("eoGroup-tn2", "north"));
		numbers.setInventoryGroup(group);
		assertArrayEquals(new String[] { "Success" }, port.createEntity(numbers).getMessages());
		// This number matches the same name prefix but is created outside the group, so the group
		// criterion must exclude it.
		port.createEntity(create(telephoneNumber("eoGroup-tn3", "north")));
		SearchCriteriaType inGroup = criteria(new TelephoneNumberType(), null, item("name", CriteriaOperatorEnum.begins_WITH, "eoGroup-"));
		// The criteria names the group with the extended group type. Only the name is set, and the
		// match is made on it.
		ExtendedInventoryGroupType member = new ExtendedInventoryGroupType();
		member.setName("eoGroup-1");
		inGroup.setInventoryGroup(member);
		// Only the two numbers created with the group pass. eoGroup-tn3 fails even though its name
		// matches.
		assertEquals(List.of("eoGroup-tn1", "eoGroup-tn2"), names(port.findEntity(find(inGroup)).getEntity()));

		CreateEntityRequestType place = create(entity(GeographicLocationType.class, "eoGroup-place-id", "eoGroup-place", "GeographicLocationSpec", "zone", "z1"));
		// A location created with the group links the group to that place. A search for groups by
		// location then finds eoGroup-1.
		place.setInventoryGroup(group);
		assertArrayEquals(new String[] { "Success" }, port.createEntity(place).getMessages());
		SearchCriteriaType atPlace = criteria(new InventoryGroupType(), null);
		GeographicLocationType location = new GeographicLocationType();
		location.setName("eoGroup-place");
		atPlace.setGeographicLocation(location);
		assertEquals(List.of("eoGroup-1"), names(port.findEntity(find(atPlace)).getEntity()));

		InventoryGroupType missing = new InventoryGroupType();
		missing.setName("eoGroup-missing");
		CreateEntityRequestType ungrouped = create(telephoneNumber("eoGroup-tn4", "north"));
		// The named group was never created.
		ungrouped.setInventoryGroup(missing);
		CreateEntityResponseType response = port.createEntity(ungrouped);
		assertEquals("Failed", response.getMessages()[0]);
		// A group that cannot be found fails the whole create, and no entity comes back.
		assertEquals(0, response.getEntity().length);
	}

	@Test
	void aThrowableInsideTheOperationBecomesAnInventoryFault() {
		// An empty associate request makes the operation throw inside the port. The port must turn
		// that into an InventoryFaultType rather than let the original throwable escape.
		InventoryFaultType fault = assertThrows(InventoryFaultType.class, () -> port.associateEntity(new AssociateEntityRequestType()));
		// The exact class is required, so a subclass of the fault would fail this check.
		assertSame(InventoryFaultType.class, fault.getClass());
		// The fault's error message must carry text from the inner failure, namely the name
		// getSourceEntities.
		assertTrue(fault.getFaultInfo().getErrorMessage().contains("getSourceEntities"), fault.getMessage());
	}

	private List<String> findOp(CriteriaOperatorEnum operator, String value) throws Exception {
		// Both items constrain the name. The prefix keeps the search to this test's objects, and
		// the second item applies the operator under test.
		SearchCriteriaType c = criteria(new CustomObjectType(), null, item("name", CriteriaOperatorEnum.begins_WITH, "eoOp-"), item("name", operator, value));
		return names(port.findEntity(find(c)).getEntity());
	}

	private static TelephoneNumberType telephoneNumber(String name, String region) throws Exception {
		// A null region passes a null characteristic name, which makes entity() leave the property
		// array unset.
		return (TelephoneNumberType) entity(TelephoneNumberType.class, name + "-id", name, "TelephoneNumberSpec", region == null ? null : "region", region);
	}

	private static CustomObjectType customObject(String name, String color) throws Exception {
		return (CustomObjectType) entity(CustomObjectType.class, name + "-id", name, "CustomObjectSpec", "color", color);
	}

	private static PhysicalDeviceType physicalDevice(String name) throws Exception {
		// Devices get no characteristic, so their beans carry only id, name and specification.
		return (PhysicalDeviceType) entity(PhysicalDeviceType.class, name + "-id", name, "PhysicalDeviceSpec", null, null);
	}

	/**
	 * An entity of the web-service type with the fields every kind has: id (when the type has one),
	 * name, specification and one property.
	 */
	private static EntityType entity(Class<?> type, String id, String name, String spec, String property, String value) throws Exception {
		// Every kind must have a public no-argument constructor for this reflective call.
		EntityType e = (EntityType) type.getConstructor().newInstance();
		// Kinds without a writable id property skip the id even when one is given.
		if (id != null && property(type, "id") != null) {
			property(type, "id").getWriteMethod().invoke(e, id);
		}
		property(type, "name").getWriteMethod().invoke(e, name);
		property(type, "specification").getWriteMethod().invoke(e, spec(spec));
		if (property != null) {
			// The array is cast to Object so invoke() passes it as the setter's single argument
			// instead of spreading it as the varargs argument list.
			property(type, "property").getWriteMethod().invoke(e, (Object) new PropertyType[] { Requests.property(property, value) });
		}
		return e;
	}

	/**
	 * Introspector gives every bean property of the type. The first one with this name and a
	 * setter is returned, and null is returned when the property is absent or read-only.
	 */
	private static PropertyDescriptor property(Class<?> type, String name) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(type);
		for (PropertyDescriptor p : info.getPropertyDescriptors()) {
			if (p.getName().equals(name) && p.getWriteMethod() != null) {
				return p;
			}
		}
		return null;
	}

	private static Object get(Object bean, String name) throws Exception {
		// Reading goes through property(), so only properties that also have a setter can be read.
		return property(bean.getClass(), name).getReadMethod().invoke(bean);
	}

	/**
	 * The order of the response is kept, and the tests compare these lists with List.of, so they
	 * also check the order in which matches are returned.
	 */
	private static List<String> names(EntityType[] entities) throws Exception {
		List<String> names = new ArrayList<String>();
		for (EntityType e : entities) {
			names.add((String) get(e, "name"));
		}
		return names;
	}

	/**
	 * The specification is optional. With no items, the varargs array is empty rather than null.
	 */
	private static SearchCriteriaType criteria(EntityType type, String spec, SearchCriteriaItemType... items) {
		SearchCriteriaType c = new SearchCriteriaType();
		c.setEntityType(type);
		if (spec != null) {
			c.setSpecification(spec(spec));
		}
		c.setCriteriaItem(items);
		return c;
	}

	private static CreateEntityRequestType create(EntityType... entities) {
		CreateEntityRequestType request = new CreateEntityRequestType();
		request.setEntity(entities);
		return request;
	}

	/**
	 * Search by criteria. The overload below searches by an example entity instead.
	 */
	private static FindEntityRequestType find(SearchCriteriaType criteria) {
		FindEntityRequestType request = new FindEntityRequestType();
		request.setCriteria(criteria);
		return request;
	}

	private static FindEntityRequestType find(EntityType example) {
		FindEntityRequestType request = new FindEntityRequestType();
		request.setEntity(example);
		return request;
	}
}
