// Stand-in for the inventory server's reservation API delegate.
package oracle.communications.inventory.api.delegate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.consumer.ConsumerUtils;
import oracle.communications.inventory.api.consumer.ReservationManager;
import oracle.communications.inventory.api.entity.ReservationType;
import oracle.communications.inventory.api.entity.ReservedForType;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.xmlbeans.EntityType;
import oracle.communications.inventory.xmlbeans.ResourceReservationType;
import oracle.communications.inventory.xmlbeans.SearchCriteriaType;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Reserves resources of any kind. A reservation is one Reservation consumer per reserved resource,
 * all carrying the same reservation number. Resources are named by xml entities (found by id or
 * name through their kind's delegate) and by search criteria (whose entity type picks the kind).
 * Any problem is recorded through Log, and then nothing changes and the result is empty.
 */
public class ReservationDelegateImpl extends BaseEntityDelegate<Reservation, ResourceReservationType> {

	private static final Log log = LogFactory.getLog(ReservationDelegateImpl.class);

	/** Days a reservation lasts when the request gives no expiry: short term, long term. */
	private static final int SHORT_TERM_DAYS = 7;

	private static final int LONG_TERM_DAYS = 365;

	private static long lastNumber;

	public ReservationDelegateImpl() {
		super(Reservation.class, ResourceReservationType.class);
	}

	/**
	 * Reserves the named resources and the available resources the criteria find (up to each
	 * criteria's quantity) under a new reservation number; returns the reserved resources.
	 */
	public List<Persistent> reserveEntity(List<EntityType> entities, List<SearchCriteriaType> criteria,
			ResourceReservationType reservation) {
		List<Object> resources = resources(entities, criteria, true);
		return persistents(resources == null ? new ArrayList<Object>() : reserve(resources, reservation));
	}

	/**
	 * Releases the reservation of the named resources and of those the criteria find, or, when none
	 * are named, of every resource held under the request's reservation number.
	 */
	public List<Persistent> unreserveEntity(List<EntityType> entities, List<SearchCriteriaType> criteria,
			ResourceReservationType reservation) {
		List<Object> resources = resources(entities, criteria, false);
		return persistents(resources == null ? new ArrayList<Object>() : unreserve(resources, reservation));
	}

	/**
	 * Updates the reservation with the request's number (reason, reservation type, expiry) after
	 * checking the request's reservedFor and reservedForType against it; returns the named resources
	 * (which it must hold), or all of its resources when none are named.
	 */
	public List<Persistent> updateReservation(List<EntityType> entities, List<SearchCriteriaType> criteria,
			ResourceReservationType reservation) {
		List<Object> resources = resources(entities, criteria, false);
		return persistents(resources == null ? new ArrayList<Object>() : update(resources, reservation));
	}

	/**
	 * Reserves the resources under one new reservation number. Each must be a consumable resource
	 * that is neither reserved nor assigned.
	 */
	static List<Object> reserve(List<Object> resources, ResourceReservationType request) {
		List<Object> result = new ArrayList<Object>();
		if (request == null) {
			log.error("", "Reservation details are required to reserve resources");
			return result;
		}
		if (isBlank(request.getReservedFor()) || request.getReservedForType() == null) {
			log.error("", "A reservation needs reservedFor and reservedForType");
			return result;
		}
		if (resources.isEmpty()) {
			log.error("", "No resources found to reserve");
			return result;
		}
		boolean failed = false;
		for (Object r : resources) {
			if (!(r instanceof ConsumableResource)) {
				log.error("", kindOf(r), " ", idOf(r), " cannot be reserved");
				failed = true;
			} else if (!findReservations(null, one(r), null).isEmpty()) {
				log.error("", kindOf(r), " ", idOf(r), " is already reserved");
				failed = true;
			} else {
				String status = ConsumerUtils.getResourceAssignmentStatus((ConsumableResource) r);
				if (!ConsumerUtils.UNASSIGNED.equals(status)) {
					log.error("", kindOf(r), " ", idOf(r), " is ", status, " and cannot be reserved");
					failed = true;
				}
			}
		}
		if (failed) {
			return result;
		}
		long number = nextReservationNumber();
		ReservationType type = request.getReservationType() == null ? ReservationType.SHORTTERM
				: ReservationType.getEnum(request.getReservationType().toString());
		Date start = new Date();
		Date expiry;
		if (request.getExpiryDate() != null) {
			expiry = request.getExpiryDate().getTime();
		} else {
			Calendar c = Calendar.getInstance();
			c.setTime(start);
			c.add(Calendar.DAY_OF_MONTH, type == ReservationType.LONGTERM ? LONG_TERM_DAYS : SHORT_TERM_DAYS);
			expiry = c.getTime();
		}
		for (Object r : resources) {
			Reservation reservation = Store.make(Reservation.class);
			reservation.setReservationNumber(number);
			reservation.setReservationType(type);
			reservation.setReservedFor(request.getReservedFor());
			reservation.setReservedForType(ReservedForType.getEnum(request.getReservedForType().toString()));
			reservation.setReason(request.getReason());
			reservation.setExpiry(expiry);
			reservation.setValidFor(new TimePeriod(start, expiry));
			reservation.setResource((ConsumableResource) r);
			Store.persist(reservation);
			result.add(r);
		}
		return result;
	}

	/**
	 * Removes the reservations the resources hold under the request's reservation number (any, when
	 * 0) and for its reservedFor (any, when blank). Without resources, every resource held under the
	 * reservation number is released.
	 */
	static List<Object> unreserve(List<Object> resources, ResourceReservationType request) {
		List<Object> result = new ArrayList<Object>();
		if (request == null) {
			log.error("", "Reservation details are required to unreserve resources");
			return result;
		}
		String reservedFor = isBlank(request.getReservedFor()) ? null : request.getReservedFor();
		List<Object> targets = new ArrayList<Object>(resources);
		if (targets.isEmpty() && request.getReservationNumber() != 0) {
			for (Reservation r : findReservations(request, null, reservedFor)) {
				if (!targets.contains(r.getResource())) {
					targets.add(r.getResource());
				}
			}
		}
		if (targets.isEmpty()) {
			log.error("", "No reserved resources found to unreserve");
			return result;
		}
		List<Reservation> release = new ArrayList<Reservation>();
		boolean failed = false;
		for (Object r : targets) {
			List<Reservation> held = r instanceof ConsumableResource ? findReservations(request, one(r), reservedFor)
					: new ArrayList<Reservation>();
			if (held.isEmpty()) {
				log.error("", kindOf(r), " ", idOf(r), " is not reserved",
						request.getReservationNumber() != 0 ? " under reservation " + request.getReservationNumber() : "",
						reservedFor != null ? " for " + reservedFor : "");
				failed = true;
			}
			release.addAll(held);
		}
		if (failed) {
			return result;
		}
		for (Reservation r : release) {
			Store.remove(r);
		}
		result.addAll(targets);
		return result;
	}

	/**
	 * Updates every reservation record with the request's number; see updateReservation.
	 */
	static List<Object> update(List<Object> resources, ResourceReservationType request) {
		List<Object> result = new ArrayList<Object>();
		if (request == null || request.getReservationNumber() == 0) {
			log.error("", "reservationNumber has to be specified");
			return result;
		}
		List<Reservation> found = findReservations(request, null, null);
		if (found.isEmpty()) {
			log.error("", "No Reservations found with ID ", request.getReservationNumber());
			return result;
		}
		boolean failed = false;
		for (Object r : resources) {
			if (!(r instanceof ConsumableResource) || findReservations(request, one(r), null).isEmpty()) {
				log.error("", kindOf(r), " ", idOf(r), " is not reserved under reservation ", request.getReservationNumber());
				failed = true;
			}
		}
		String reservedForType = request.getReservedForType() == null ? null : request.getReservedForType().toString();
		for (Reservation res : found) {
			if (!isBlank(request.getReservedFor()) && res.getReservedFor() != null && !res.getReservedFor().equals(request.getReservedFor())) {
				log.error("", "Unable to update reservation because of invalid reservedFor information");
				failed = true;
				break;
			}
			if (reservedForType != null && res.getReservedForType() != null && !res.getReservedForType().toString().equals(reservedForType)) {
				log.error("", "Unable to update reservation because of invalid reservedForType Info");
				failed = true;
				break;
			}
		}
		if (failed) {
			return result;
		}
		for (Reservation res : found) {
			if (request.getReason() != null) {
				res.setReason(request.getReason());
			}
			if (request.getReservationType() != null) {
				res.setReservationType(ReservationType.getEnum(request.getReservationType().toString()));
			}
			if (request.getExpiryDate() != null) {
				res.setExpiry(request.getExpiryDate().getTime());
			}
		}
		new ReservationManager().updateReservation(found);
		if (!resources.isEmpty()) {
			result.addAll(resources);
		} else {
			for (Reservation res : found) {
				if (!result.contains(res.getResource())) {
					result.add(res.getResource());
				}
			}
		}
		return result;
	}

	/**
	 * The stored resources the xml entities name plus those the criteria find; null (errors logged)
	 * when an entity names none or a kind has no delegate.
	 */
	private static List<Object> resources(List<EntityType> entities, List<SearchCriteriaType> criteria, boolean availableOnly) {
		List<Object> result = new ArrayList<Object>();
		boolean failed = false;
		if (entities != null) {
			for (EntityType x : entities) {
				if (x == null) {
					continue;
				}
				BaseEntityDelegate<?, ?> delegate = delegateFor(x);
				if (delegate == null) {
					failed = true;
					continue;
				}
				List<?> found = delegate.findExample(x);
				if (found.isEmpty()) {
					Object id = xget(x, "Id");
					log.error("", "No ", delegate.kind(), " ", id != null ? id : xget(x, "Name"), " found");
					failed = true;
				}
				addNew(result, found);
			}
		}
		if (criteria != null) {
			for (SearchCriteriaType c : criteria) {
				if (c == null) {
					continue;
				}
				BaseEntityDelegate<?, ?> delegate = present(c.getEntityType()) ? delegateFor(c.getEntityType()) : null;
				if (delegate == null) {
					log.error("", "The search criteria name no entity type that can be reserved");
					failed = true;
					continue;
				}
				addNew(result, delegate.find(c, availableOnly));
			}
		}
		return failed ? null : result;
	}

	/**
	 * The delegate of an xml entity's kind; null (error logged) for a kind no delegate reserves.
	 */
	private static BaseEntityDelegate<?, ?> delegateFor(EntityType x) {
		Object delegate = EntityDelegateFactory.getEntityDelegate(x.getClass());
		if (!(delegate instanceof BaseEntityDelegate) || delegate instanceof ReservationDelegateImpl) {
			log.error("", x.schemaType().getName() == null ? x.getClass().getSimpleName() : x.schemaType().getName().getLocalPart(),
					" entities cannot be reserved");
			return null;
		}
		return (BaseEntityDelegate<?, ?>) delegate;
	}

	private static synchronized long nextReservationNumber() {
		for (Reservation r : Store.all(Reservation.class)) {
			lastNumber = Math.max(lastNumber, r.getReservationNumber());
		}
		return ++lastNumber;
	}

	private static void addNew(List<Object> to, List<?> from) {
		for (Object o : from) {
			if (!to.contains(o)) {
				to.add(o);
			}
		}
	}

	private static List<ConsumableResource> one(Object r) {
		List<ConsumableResource> result = new ArrayList<ConsumableResource>();
		result.add((ConsumableResource) r);
		return result;
	}

	private static List<Persistent> persistents(List<Object> objects) {
		List<Persistent> result = new ArrayList<Persistent>();
		for (Object o : objects) {
			result.add((Persistent) o);
		}
		return result;
	}

	private static String kindOf(Object r) {
		return Store.isEntity(r) ? Store.typeOf(r).getSimpleName() : String.valueOf(r);
	}

	private static Object idOf(Object r) {
		return Store.isEntity(r) ? Store.get(r, "id") : null;
	}
}
