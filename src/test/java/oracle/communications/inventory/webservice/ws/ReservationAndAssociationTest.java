/*
 * Drives the reservation and association operations of InventoryWSPortImpl with request beans
 * built by the private helpers at the end, then checks both the response and the inventory's state
 * afterwards, either through findEntity searches or by reading Reservation objects straight from
 * Store. Each test first creates its own entities through createEntity and asserts that each one
 * succeeded, so a setup problem stops the test before the operation under test runs. Store is
 * reached statically and nothing here clears it, so every id carries a per-test prefix (t6-res-,
 * t6-asc- and so on) and each begins_WITH search sees only that test's entities.
 */
package oracle.communications.inventory.webservice.ws;

import static oracle.communications.inventory.webservice.ws.Requests.item;
import static oracle.communications.inventory.webservice.ws.Requests.spec;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.inventory.sfws.configuration.ReservationTypeEnum;
import oracle.communications.inventory.sfws.configuration.ReservedForTypeEnum;
import oracle.communications.inventory.sfws.configuration.ResourceReservationType;
import oracle.communications.inventory.sfws.customobject.CustomObjectType;
import oracle.communications.inventory.sfws.entity.AssociationTypeEnum;
import oracle.communications.inventory.sfws.entity.CriteriaOperatorEnum;
import oracle.communications.inventory.sfws.entity.EntityType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaItemType;
import oracle.communications.inventory.sfws.entity.SearchCriteriaType;
import oracle.communications.inventory.sfws.group.ExtendedInventoryGroupType;
import oracle.communications.inventory.sfws.group.InventoryGroupType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceType;
import oracle.communications.inventory.sfws.number.TelephoneNumberType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.AssociateEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.CreateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.DisassociateEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.FindEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.ReserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.SourceEntities;
import oracle.communications.inventory.webservice.nsrm.TargetEntities;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityRequestType;
import oracle.communications.inventory.webservice.nsrm.UnreserveEntityResponseType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationRequestType;
import oracle.communications.inventory.webservice.nsrm.UpdateReservationResponseType;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Through the endpoint: ReserveResource, UnreserveEntity and
 * UpdateReservation on telephone numbers and custom objects, AssociateEntity and
 * DisassociateEntity with associate and pair; and the rules they rest on: a reserved resource is
 * not reserved again, an update for another party is refused, an association needs its sources.
 */
class ReservationAndAssociationTest {

	/**
	 * JUnit 5 makes a new test instance for each test method by default, so each test gets its own
	 * port; the inventory data behind it lives in the static Store.
	 */
	private final InventoryWSPortImpl port = new InventoryWSPortImpl();

	@Test
	void reserveResourceReservesNamedAndFoundNumbers() throws Exception {
		// Only t6-other-4 is neither named in the request nor matched by the criteria prefix, so
		// it stays out of the reservation.
		create(tn("t6-res-1"), tn("t6-res-crit-2"), tn("t6-res-crit-3"), tn("t6-other-4"));
		// Calendar months start at zero, so this is 15 January 2031 at 10:00 UTC.
		Calendar expiry = date(2031, 0, 15);
		ReserveEntityRequestType request = new ReserveEntityRequestType();
		request.setResourceEntities(new EntityType[] { tn("t6-res-1") });
		// The prefix t6-res-crit- matches crit-2 and crit-3 but not t6-res-1, which is reserved by
		// name instead, so the request mixes both ways of choosing resources.
		request.setResourceCriteria(new SearchCriteriaType[] { byName(new TelephoneNumberType(), "t6-res-crit-") });
		// Number 0 in the request; the response's number is then checked to be positive, so the
		// service assigns it.
		request.setReservation(reservation(0, "t6-cust-1", "for a new line", expiry));

		ReserveEntityResponseType response = port.reserveResource(request);

		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		// The expected order is the named entity first, then the criteria matches.
		assertEquals(Arrays.asList("t6-res-1", "t6-res-crit-2", "t6-res-crit-3"), ids(response.getEntity()));
		ResourceReservationType reserved = response.getReservation();
		assertTrue(reserved.getReservationNumber() > 0);
		assertSame(ReservationTypeEnum.longterm, reserved.getReservationType());
		assertSame(ReservedForTypeEnum.customer, reserved.getReservedForType());
		assertEquals("t6-cust-1", reserved.getReservedFor());
		assertEquals("for a new line", reserved.getReason());
		// Milliseconds are compared rather than the Calendars themselves, because Calendar.equals
		// also compares time zone and calendar settings, which the returned value need not share.
		assertEquals(expiry.getTimeInMillis(), reserved.getExpiryDate().getTimeInMillis());
		// A search by reservation number shows that the reservation is stored against the
		// entities, and that the response does not just echo them.
		assertEquals(Arrays.asList("t6-res-1", "t6-res-crit-2", "t6-res-crit-3"), ids(findReserved(reserved.getReservationNumber())));
	}

	@Test
	void unreserveEntityReleasesSoTheNumberCanBeReservedAgain() throws Exception {
		create(tn("t6-unres-1"));
		long number = reserve(tn("t6-unres-1"), "t6-cust-2").getReservation().getReservationNumber();
		UnreserveEntityRequestType request = new UnreserveEntityRequestType();
		request.setResourceEntities(new EntityType[] { tn("t6-unres-1") });
		// Unreserving names the reservation by its number and the same reservedFor party; reason
		// and expiry are left null.
		request.setReservation(reservation(number, "t6-cust-2", null, null));

		UnreserveEntityResponseType response = port.unreserveEntity(request);

		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		assertEquals(Arrays.asList("t6-unres-1"), ids(response.getEntity()));
		assertEquals(number, response.getReservation().getReservationNumber());
		// find turns a null result into an empty array, so a length of 0 means no number is held
		// under the old reservation any more.
		assertEquals(0, findReserved(number).length);
		ReserveEntityResponseType again = reserve(tn("t6-unres-1"), "t6-cust-3");
		assertArrayEquals(new String[] { "Success" }, again.getMessages());
		// Reserving the released number again opens a new reservation with a new number; it does
		// not reuse the old one.
		assertNotEquals(number, again.getReservation().getReservationNumber());
		assertEquals("t6-cust-3", again.getReservation().getReservedFor());
	}

	@Test
	void updateReservationChangesTheStoredReservationForItsOwnParty() throws Exception {
		// A custom object rather than a telephone number, so the update path is also exercised for
		// that entity kind; ids() can cast it.
		CustomObjectType object = new CustomObjectType();
		object.setId("t6-upd-co");
		object.setName("t6-upd-co");
		object.setSpecification(spec("CustomObjectSpec"));
		create(object);
		long number = reserve(object, "t6-cust-4").getReservation().getReservationNumber();
		// Month 5 is June, so this is 30 June 2032 at 10:00 UTC.
		Calendar expiry = date(2032, 5, 30);

		UpdateReservationResponseType response = port.updateReservation(update(object, reservation(number, "t6-cust-4", "moved out", expiry)));

		assertArrayEquals(new String[] { "Success" }, response.getMessages());
		assertEquals(Arrays.asList("t6-upd-co"), ids(response.getEntity()));
		// stored() reads the Reservation from Store directly, so these checks look past the
		// response mapping to what was persisted; its expiry is compared in milliseconds.
		assertEquals("moved out", stored(number).getReason());
		assertEquals(expiry.getTimeInMillis(), stored(number).getExpiry().getTime());

		// Same reservation number but another party, with the reason changed and no expiry.
		UpdateReservationResponseType refused = port.updateReservation(update(object, reservation(number, "t6-someone-else", "taken over", null)));

		// A refusal puts "Failed" first, with the reason among the later messages.
		assertEquals("Failed", refused.getMessages()[0]);
		assertTrue(Arrays.asList(refused.getMessages()).contains("Unable to update reservation because of invalid reservedFor information"));
		assertNull(refused.getEntity());
		// The reason is still the one from the accepted update, so the refused request wrote
		// nothing.
		assertEquals("moved out", stored(number).getReason());
	}

	@Test
	void associateThenDisassociateNumbersWithAGroup() throws Exception {
		create(tn("t6-asc-1"), tn("t6-asc-2"));
		InventoryGroupType group = new InventoryGroupType();
		group.setName("t6-asc-group");
		group.setSpecification(spec("InventoryGroupSpec"));
		create(group);
		// This criteria adds a group condition, so find returns only numbers that are members of
		// the group: both of them after associating and none after disassociating.
		SearchCriteriaType members = byName(new TelephoneNumberType(), "t6-asc-");
		members.setInventoryGroup(new ExtendedInventoryGroupType());
		members.getInventoryGroup().setName("t6-asc-group");

		// The sources are found by name alone; the group-filtered criteria would match nothing
		// before the association exists.
		AssociateEntityResponseType made = port.associateEntity(associate(new AssociateEntityRequestType(), AssociationTypeEnum.associate,
				byName(new TelephoneNumberType(), "t6-asc-"), group));

		assertArrayEquals(new String[] { "Success" }, made.getMessages());
		// Count 2 is the two numbers t6-asc-1 and t6-asc-2, both matched by the prefix.
		assertEquals(2, made.getCount());
		assertEquals(Arrays.asList("t6-asc-1", "t6-asc-2"), ids(find(members)));
		// The helper returns the object it was given, so the cast back to
		// DisassociateEntityRequestType holds.
		AssociateEntityResponseType removed = port.disassociateEntity((DisassociateEntityRequestType) associate(new DisassociateEntityRequestType(),
				AssociationTypeEnum.associate, byName(new TelephoneNumberType(), "t6-asc-"), group));
		assertArrayEquals(new String[] { "Success" }, removed.getMessages());
		assertEquals(2, removed.getCount());
		assertEquals(0, find(members).length);
	}

	@Test
	void pairThenUnpairANumberWithALogicalDevice() throws Exception {
		create(tn("t6-pair-1"));
		create(device("t6-pair-ld"));
		SearchCriteriaType paired = byName(new TelephoneNumberType(), "t6-pair-");
		// This replaces the whole item array that byName set, so the name prefix is dropped and
		// the criteria asks only for numbers paired with t6-pair-ld.
		paired.setCriteriaItem(new SearchCriteriaItemType[] { item("pairedEntities", CriteriaOperatorEnum.equals, "t6-pair-ld") });
		// begins_WITH on the full id matches only t6-pair-1 here, because no other number with
		// that prefix exists.
		SearchCriteriaType source = byName(new TelephoneNumberType(), "t6-pair-1");

		AssociateEntityResponseType made = port.associateEntity(associate(new AssociateEntityRequestType(), AssociationTypeEnum.pair, source,
				device("t6-pair-ld")));

		assertEquals(1, made.getCount());
		assertEquals(Arrays.asList("t6-pair-1"), ids(find(paired)));
		AssociateEntityResponseType removed = port.disassociateEntity((DisassociateEntityRequestType) associate(new DisassociateEntityRequestType(),
				AssociationTypeEnum.pair, byName(new TelephoneNumberType(), "t6-pair-1"), device("t6-pair-ld")));
		assertEquals(1, removed.getCount());
		assertEquals(0, find(paired).length);
	}

	@Test
	void aReservedNumberIsNotReservedAgain() throws Exception {
		create(tn("t6-twice-1"), tn("t6-twice-2"));
		long number = reserve(tn("t6-twice-1"), "t6-cust-5").getReservation().getReservationNumber();

		// Naming an already reserved number fails the whole request: the response has neither a
		// reservation nor entities.
		ReserveEntityResponseType named = reserve(tn("t6-twice-1"), "t6-cust-6");

		assertEquals("Failed", named.getMessages()[0]);
		assertTrue(Arrays.asList(named.getMessages()).contains("TelephoneNumber t6-twice-1 is already reserved"));
		assertNull(named.getReservation());
		assertNull(named.getEntity());
		// The first reservation is untouched and still belongs to t6-cust-5.
		assertEquals("t6-cust-5", stored(number).getReservedFor());

		ReserveEntityRequestType byCriteria = new ReserveEntityRequestType();
		// The prefix matches both numbers, but a criteria search passes over the reserved one
		// rather than failing, so only t6-twice-2 is reserved.
		byCriteria.setResourceCriteria(new SearchCriteriaType[] { byName(new TelephoneNumberType(), "t6-twice-") });
		byCriteria.setReservation(reservation(0, "t6-cust-6", null, null));
		ReserveEntityResponseType found = port.reserveResource(byCriteria);
		assertArrayEquals(new String[] { "Success" }, found.getMessages());
		assertEquals(Arrays.asList("t6-twice-2"), ids(found.getEntity()));
	}

	@Test
	void anAssociationWhoseSourcesAreNotFoundMakesNothing() throws Exception {
		// Only the target device exists; no telephone number has the t6-nosrc- prefix.
		create(device("t6-nosrc-ld"));

		AssociateEntityResponseType made = port.associateEntity(associate(new AssociateEntityRequestType(), AssociationTypeEnum.pair,
				byName(new TelephoneNumberType(), "t6-nosrc-"), device("t6-nosrc-ld")));

		// With no sources found, nothing is associated: the count is 0 and the messages start with
		// "Failed".
		assertEquals(0, made.getCount());
		assertEquals("Failed", made.getMessages()[0]);
		assertTrue(Arrays.asList(made.getMessages()).contains("Source entities not found to create association."));

		// With null criteria the helper still creates SourceEntities, so the next statement can
		// put a single entity on it, one that was never created.
		DisassociateEntityRequestType unknown = (DisassociateEntityRequestType) associate(new DisassociateEntityRequestType(),
				AssociationTypeEnum.pair, null, device("t6-nosrc-ld"));
		unknown.getSourceEntities().setEntity(tn("t6-nosrc-unknown"));
		AssociateEntityResponseType removed = port.disassociateEntity(unknown);
		assertEquals(0, removed.getCount());
		// Disassociation reports the same case with its own wording ("delete" rather than
		// "create").
		assertTrue(Arrays.asList(removed.getMessages()).contains("Source entities not found to delete association."));
	}

	// ---------------------------------------------------------------- requests

	private void create(EntityType... entities) throws Exception {
		// One createEntity call per entity, each asserted on its own.
		for (EntityType entity : entities) {
			CreateEntityRequestType request = new CreateEntityRequestType();
			request.setEntity(new EntityType[] { entity });
			assertArrayEquals(new String[] { "Success" }, port.createEntity(request).getMessages());
		}
	}

	private EntityType[] find(SearchCriteriaType criteria) throws Exception {
		FindEntityRequestType request = new FindEntityRequestType();
		request.setCriteria(criteria);
		EntityType[] found = port.findEntity(request).getEntity();
		// The response holds null when nothing matches; returning an empty array lets callers use
		// length and ids() unchanged.
		return found == null ? new EntityType[0] : found;
	}

	private EntityType[] findReserved(long number) throws Exception {
		SearchCriteriaType criteria = new SearchCriteriaType();
		criteria.setEntityType(new TelephoneNumberType());
		// The search is for telephone numbers only and uses the reservation number alone: with a
		// null reservedFor, reservedForType stays null too.
		criteria.setReservation(reservation(number, null, null, null));
		return find(criteria);
	}

	private ReserveEntityResponseType reserve(EntityType entity, String reservedFor) throws Exception {
		ReserveEntityRequestType request = new ReserveEntityRequestType();
		request.setResourceEntities(new EntityType[] { entity });
		// Number 0, as in the first test, leaves the number to the service; reason and expiry stay
		// unset.
		request.setReservation(reservation(0, reservedFor, null, null));
		return port.reserveResource(request);
	}

	private static UpdateReservationRequestType update(EntityType entity, ResourceReservationType reservation) {
		UpdateReservationRequestType request = new UpdateReservationRequestType();
		// UpdateReservationRequestType takes a single entity here, where the reserve and unreserve
		// requests take arrays.
		request.setResourceEntities(entity);
		request.setReservation(reservation);
		return request;
	}

	private static AssociateEntityRequestType associate(AssociateEntityRequestType request, AssociationTypeEnum type,
			SearchCriteriaType sources, EntityType target) {
		// The request is filled in and returned as it was passed, so the same helper serves both
		// associate and disassociate requests.
		request.setAssociationType(type);
		request.setSourceEntities(new SourceEntities());
		request.getSourceEntities().setCriteria(sources);
		request.setTargetEntities(new TargetEntities());
		request.getTargetEntities().setEntity(target);
		return request;
	}

	// ---------------------------------------------------------------- data

	private static ResourceReservationType reservation(long number, String reservedFor, String reason, Calendar expiry) {
		ResourceReservationType reservation = new ResourceReservationType();
		reservation.setReservationNumber(number);
		// Every reservation built here is longterm, which the first test reads back from the
		// response.
		reservation.setReservationType(ReservationTypeEnum.longterm);
		reservation.setReservedFor(reservedFor);
		// A customer type only when a party is named, so a criteria built from a number alone
		// carries no party.
		reservation.setReservedForType(reservedFor == null ? null : ReservedForTypeEnum.customer);
		reservation.setReason(reason);
		reservation.setExpiryDate(expiry);
		return reservation;
	}

	private static TelephoneNumberType tn(String id) {
		TelephoneNumberType tn = new TelephoneNumberType();
		tn.setId(id);
		// The name equals the id, so name-prefix criteria match the same strings that ids()
		// returns for the assertions.
		tn.setName(id);
		tn.setSpecification(spec("TelephoneNumberSpec"));
		return tn;
	}

	private static LogicalDeviceType device(String id) {
		LogicalDeviceType device = new LogicalDeviceType();
		device.setId(id);
		device.setName(id);
		device.setSpecification(spec("LogicalDeviceSpec"));
		return device;
	}

	private static SearchCriteriaType byName(EntityType kind, String prefix) {
		SearchCriteriaType criteria = new SearchCriteriaType();
		criteria.setEntityType(kind);
		criteria.setCriteriaItem(new SearchCriteriaItemType[] { item("name", CriteriaOperatorEnum.begins_WITH, prefix) });
		return criteria;
	}

	private static Calendar date(int year, int month, int day) {
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// getInstance starts at the current time and set() leaves seconds and milliseconds alone;
		// clearing first makes the value exact, so the millisecond comparisons can match.
		c.clear();
		c.set(year, month, day, 10, 0);
		return c;
	}

	private static List<String> ids(EntityType[] entities) {
		List<String> ids = new ArrayList<String>();
		for (EntityType e : entities) {
			// Only telephone numbers and custom objects are handled; any other entity kind would
			// fail the cast, so this is applied only to results of those two kinds.
			ids.add(e instanceof TelephoneNumberType ? ((TelephoneNumberType) e).getId() : ((CustomObjectType) e).getId());
		}
		return ids;
	}

	/** The reservation the inventory holds under that number. */
	private static Reservation stored(long number) {
		// A linear scan over every stored Reservation; it returns null when none has the number.
		for (Reservation r : Store.all(Reservation.class)) {
			if (r.getReservationNumber() == number) {
				return r;
			}
		}
		return null;
	}
}
