// Stand-in for the inventory server's generic API entity delegate.
package oracle.communications.inventory.api.delegate;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.datatype.DatatypeFactory;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.characteristic.impl.CharacteristicHelper;
import oracle.communications.inventory.api.common.EntityUtils;
import oracle.communications.inventory.api.common.RowLockManager;
import oracle.communications.inventory.api.consumer.ConsumerUtils;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.InventoryState;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.entity.common.ConsumableResource;
import oracle.communications.inventory.api.entity.common.Reservation;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.inventory.api.specification.impl.SpecCatalogue;
import oracle.communications.inventory.xmlbeans.ActivitySearchCriteriaType;
import oracle.communications.inventory.xmlbeans.EntityType;
import oracle.communications.inventory.xmlbeans.IPAddressSearchCriteriaType;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.ResourceReservationType;
import oracle.communications.inventory.xmlbeans.SearchCriteriaItemType;
import oracle.communications.inventory.xmlbeans.SearchCriteriaType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Persistent;
import oracle.communications.platform.persistence.impl.Store;

/**
 * The one generic API delegate: creates, finds, updates, deletes, reserves and associates the
 * entities of one kind. E is the entity interface, X the xmlbeans type the web-service delegates
 * hand in. Entities live in the Store. xmlbeans fields are read by their property names and copied
 * onto the entity property of the same name (a few names differ, see ALIASES); a field the entity
 * has no getter for is kept in the store under its xml name. Every problem is recorded through Log
 * and the call then changes nothing and returns an empty result, as the server does.
 */
public class BaseEntityDelegate<E, X extends EntityType> {

	private static final Log log = LogFactory.getLog(BaseEntityDelegate.class);

	private static final String XMLBEANS_PACKAGE = "oracle.communications.inventory.xmlbeans.";

	/** Marks a field value that could not be turned into the entity's value (an error is logged). */
	private static final Object UNRESOLVED = new Object();

	/** xml property names whose entity property is named differently. */
	private static final Map<String, String> ALIASES = new HashMap<String, String>();

	/** xml properties handled apart from the field copy. */
	private static final Set<String> OWN_FIELDS = new HashSet<String>();

	static {
		ALIASES.put("state", "adminState");
		ALIASES.put("networkLocation", "networkLocationCode");
		ALIASES.put("ipAddressVersion", "addressVersion");
		ALIASES.put("ipAddressManagedBy", "ipSubnetManagedBy");
		OWN_FIELDS.add("Id");
		OWN_FIELDS.add("Specification");
		OWN_FIELDS.add("StartDate");
		OWN_FIELDS.add("EndDate");
		OWN_FIELDS.add("ExternalIdentity");
		OWN_FIELDS.add("RangeFrom");
		OWN_FIELDS.add("RangeTo");
	}

	private static long lastId;

	private final Class<E> entityClass;

	private final Class<X> xmlClass;

	protected BaseEntityDelegate(Class<E> entityClass, Class<X> xmlClass) {
		this.entityClass = entityClass;
		this.xmlClass = xmlClass;
	}

	/**
	 * The entity interface this delegate handles.
	 */
	public Class<E> getEntityClass() {
		return entityClass;
	}

	/**
	 * The xmlbeans type this delegate reads.
	 */
	public Class<X> getXmlClass() {
		return xmlClass;
	}

	// ---------------------------------------------------------------- create

	/**
	 * Creates and stores one entity per xml entity (a telephone number range gives one per number),
	 * in input order. When any of them fails (unknown specification, duplicate id, undefined
	 * characteristic, unknown referenced entity) none is stored and the list is empty.
	 */
	public List<E> createEntity(List<X> entities) {
		List<E> made = new ArrayList<E>();
		List<List<InventoryGroup>> groups = new ArrayList<List<InventoryGroup>>();
		Set<String> newIds = new HashSet<String>();
		boolean failed = false;
		if (entities != null) {
			for (X given : entities) {
				if (given == null) {
					continue;
				}
				for (X x : expand(given)) {
					E e = build(x, newIds);
					List<InventoryGroup> memberOf = groupsOf(x);
					if (e == null || memberOf == null) {
						failed = true;
					} else {
						made.add(e);
						groups.add(memberOf);
					}
				}
			}
		}
		if (failed) {
			return new ArrayList<E>();
		}
		for (int i = 0; i < made.size(); i++) {
			Store.persist(made.get(i));
			for (InventoryGroup group : groups.get(i)) {
				EntityUtils.link(made.get(i), group, EntityUtils.ASSOCIATED);
			}
		}
		return made;
	}

	/**
	 * The xml entities one request entity stands for: itself, unless a kind overrides this.
	 */
	protected List<X> expand(X entity) {
		List<X> result = new ArrayList<X>();
		result.add(entity);
		return result;
	}

	/**
	 * A new, unsaved entity from the xml one, or null (with the error logged).
	 */
	private E build(X x, Set<String> newIds) {
		SpecificationType given = (SpecificationType) xget(x, "Specification");
		if (given == null || isBlank(given.getName())) {
			log.error("", "A specification is required to create a ", kind());
			return null;
		}
		Specification spec = specification(given.getName());
		if (spec == null) {
			return null;
		}
		String id = (String) xget(x, "Id");
		if (isBlank(id)) {
			id = nextId();
		} else if (newIds.contains(id) || !byId(id).isEmpty()) {
			log.error("", "A ", kind(), " with id ", id, " already exists");
			return null;
		}
		newIds.add(id);
		E e = Store.make(entityClass);
		Store.set(e, "id", id);
		Store.set(e, "specification", spec);
		Method state = getter(entityClass, "adminState");
		if (state != null && state.getReturnType() == InventoryState.class) {
			Store.set(e, "adminState", InventoryState.INSTALLED);
		}
		if (!apply(e, x)) {
			return null;
		}
		if (getter(entityClass, "validFor") != null && Store.get(e, "validFor") == null) {
			Store.set(e, "validFor", new TimePeriod(new Date(), null));
		}
		return e;
	}

	/**
	 * The stored inventory groups the xml entity names in its group list; null when one is unknown.
	 */
	private List<InventoryGroup> groupsOf(Object x) {
		List<InventoryGroup> result = new ArrayList<InventoryGroup>();
		Object groups = invoke(x, "getGroupArray");
		if (groups instanceof oracle.communications.inventory.xmlbeans.InventoryGroupType[]) {
			for (oracle.communications.inventory.xmlbeans.InventoryGroupType g : (oracle.communications.inventory.xmlbeans.InventoryGroupType[]) groups) {
				if (g == null) {
					continue;
				}
				InventoryGroup group = EntityUtils.getInventoryGroup(g);
				if (group == null) {
					log.error("", "Inventory group ", g.getName(), " not found");
					return null;
				}
				result.add(group);
			}
		}
		return result;
	}

	// ---------------------------------------------------------------- find

	/**
	 * The stored entities of this kind that meet the criteria, in creation order, at most quantity
	 * of them when a quantity is given. A criteria with a lock policy locks what it finds.
	 */
	public List<E> findEntity(SearchCriteriaType criteria) {
		return find(criteria, false);
	}

	/**
	 * The stored entities of this kind with the xml entity's id, or, when it has none, its name (and
	 * specification, when it names one).
	 */
	public List<E> findEntity(X entity) {
		List<E> result = new ArrayList<E>();
		if (entity == null) {
			return result;
		}
		String id = (String) xget(entity, "Id");
		if (!isBlank(id)) {
			return byId(id);
		}
		String name = (String) xget(entity, "Name");
		if (isBlank(name)) {
			return result;
		}
		SpecificationType spec = (SpecificationType) xget(entity, "Specification");
		for (E e : Store.all(entityClass)) {
			if (name.equals(Store.get(e, "name")) && (spec == null || isBlank(spec.getName()) || spec.getName().equals(specName(e)))) {
				result.add(e);
			}
		}
		return result;
	}

	/**
	 * findEntity(X) for an xml entity typed by its base type.
	 */
	List<E> findExample(EntityType entity) {
		return findEntity(xmlClass.cast(entity));
	}

	/**
	 * Criteria search; with availableOnly, only resources that are neither reserved nor assigned
	 * count (and count towards the quantity).
	 */
	List<E> find(SearchCriteriaType criteria, boolean availableOnly) {
		List<E> result = new ArrayList<E>();
		if (criteria == null) {
			log.error("", "Search criteria are required to find a ", kind());
			return result;
		}
		int quantity = criteria.isSetQuantity() ? criteria.getQuantity() : 0;
		for (E e : Store.all(entityClass)) {
			if (quantity > 0 && result.size() >= quantity) {
				break;
			}
			if (matches(e, criteria) && (!availableOnly || available(e))) {
				result.add(e);
			}
		}
		if (present(criteria.getLock())) {
			new RowLockManager().lock(result);
		}
		return result;
	}

	/**
	 * Criteria that find what findEntity(criteria) finds, for the export.
	 */
	public InventorySearchCriteria getSearchCriteria(SearchCriteriaType criteria) {
		return new EntitySearchCriteria(this, criteria);
	}

	/**
	 * Whether an entity meets every part of the criteria that is set: specification, admin state,
	 * assignment state, criteria items, characteristics (property items), inventory group,
	 * geographic location, reservation, and the IP address and activity fields.
	 */
	private boolean matches(Object e, SearchCriteriaType c) {
		SpecificationType spec = present(c.getSpecification()) ? c.getSpecification() : null;
		if (spec != null && !isBlank(spec.getName()) && !spec.getName().equals(specName(e))) {
			return false;
		}
		if (c.getAdminState() != null) {
			Object state = property(e, "adminState");
			if (state == null || !c.getAdminState().toString().equalsIgnoreCase(state.toString())) {
				return false;
			}
		}
		if (c.getAssignmentState() != null) {
			if (!(e instanceof ConsumableResource)) {
				return false;
			}
			String status = ConsumerUtils.getResourceAssignmentStatus((ConsumableResource) e);
			if (!c.getAssignmentState().toString().equalsIgnoreCase(status.replace(' ', '_'))) {
				return false;
			}
		}
		for (SearchCriteriaItemType item : c.getCriteriaItemArray()) {
			if (!matches(e, item)) {
				return false;
			}
		}
		for (SearchCriteriaItemType item : c.getPropertyArray()) {
			if (!matches(e, item)) {
				return false;
			}
		}
		if (present(c.getInventoryGroup()) && !isBlank(c.getInventoryGroup().getName())
				&& !linkedTo(e, InventoryGroup.class, null, c.getInventoryGroup().getName())) {
			return false;
		}
		if (present(c.getGeographicLocation())
				&& !(isBlank(c.getGeographicLocation().getId()) && isBlank(c.getGeographicLocation().getName()))
				&& !linkedTo(e, GeographicPlace.class, c.getGeographicLocation().getId(), c.getGeographicLocation().getName())) {
			return false;
		}
		if (present(c.getReservation()) && c.getReservation().getReservationNumber() != 0) {
			List<ConsumableResource> resource = new ArrayList<ConsumableResource>();
			if (e instanceof ConsumableResource) {
				resource.add((ConsumableResource) e);
			}
			if (resource.isEmpty() || findReservations(c.getReservation(), resource, null).isEmpty()) {
				return false;
			}
		}
		if (c instanceof IPAddressSearchCriteriaType) {
			IPAddressSearchCriteriaType ip = (IPAddressSearchCriteriaType) c;
			if (getter(Store.typeOf(e), "isIPNetwork") != null && ip.isSetIsIPNetwork()
					&& !Boolean.valueOf(ip.getIsIPNetwork()).equals(property(e, "isIPNetwork"))) {
				return false;
			}
			if (ip.getIpAddressVersion() != null && getter(Store.typeOf(e), "addressVersion") != null) {
				Object version = property(e, "addressVersion");
				if (version == null || !version.toString().equalsIgnoreCase(ip.getIpAddressVersion().toString())) {
					return false;
				}
			}
		}
		if (c instanceof ActivitySearchCriteriaType) {
			ActivitySearchCriteriaType a = (ActivitySearchCriteriaType) c;
			if (!isBlank(a.getName()) && !a.getName().equals(property(e, "name"))) {
				return false;
			}
			if (!isBlank(a.getBusinessInteractionId()) && !a.getBusinessInteractionId().equals(property(e, "businessInteractionId"))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Whether one of the values at the item's property path (a getter chain such as "name" or
	 * "logicalDevice.name"; a name the entity has no property for is read as a characteristic) passes
	 * the item's operator. Entity values compare by id and by name.
	 */
	private static boolean matches(Object e, SearchCriteriaItemType item) {
		if (isBlank(item.getName())) {
			return true;
		}
		CriteriaOperator operator = item.getOperator() == null ? CriteriaOperator.EQUALS : CriteriaOperator.valueOf(item.getOperator().toString());
		String wanted = text(item.getValue());
		List<Object> actual = new ArrayList<Object>();
		actual.add(e);
		for (String step : item.getName().split("\\.")) {
			List<Object> next = new ArrayList<Object>();
			for (Object o : actual) {
				Object v = o == null ? null : property(o, step);
				if (v instanceof Collection) {
					next.addAll((Collection<?>) v);
				} else {
					next.add(v);
				}
			}
			actual = next;
		}
		if (operator == CriteriaOperator.NOT_EQUALS) {
			for (Object v : actual) {
				if (passes(v, CriteriaOperator.EQUALS, wanted)) {
					return false;
				}
			}
			return true;
		}
		for (Object v : actual) {
			if (passes(v, operator, wanted)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One entity value against the criteria text, with the value's own type deciding the comparison.
	 */
	private static boolean passes(Object actual, CriteriaOperator operator, String wanted) {
		if (actual != null && Store.isEntity(actual)) {
			return passes(Store.get(actual, "id"), operator, wanted) || passes(Store.get(actual, "name"), operator, wanted);
		}
		Object expected = wanted;
		if (wanted != null && (actual instanceof Date || actual instanceof Calendar)) {
			try {
				expected = DatatypeFactory.newInstance().newXMLGregorianCalendar(wanted.trim()).toGregorianCalendar();
			} catch (Exception notADate) {
				actual = actual.toString();
			}
		} else if (wanted != null && actual instanceof Number) {
			try {
				expected = new BigDecimal(wanted.trim());
				actual = new BigDecimal(actual.toString());
			} catch (NumberFormatException notANumber) {
				actual = actual.toString();
			}
		} else if (actual instanceof Boolean) {
			actual = actual.toString();
		}
		return operator.test(actual, expected);
	}

	/**
	 * Whether the entity is linked (associated) to a stored entity of the type with that id or name.
	 */
	private static boolean linkedTo(Object e, Class<?> type, String id, String name) {
		for (Object other : EntityUtils.linked(e, EntityUtils.ASSOCIATED)) {
			if (type.isInstance(other) && ((!isBlank(id) && id.equals(Store.get(other, "id")))
					|| (isBlank(id) && !isBlank(name) && name.equals(Store.get(other, "name"))))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether a resource can be reserved: neither reserved nor assigned.
	 */
	static boolean available(Object e) {
		if (!(e instanceof ConsumableResource)) {
			return false;
		}
		List<ConsumableResource> resource = new ArrayList<ConsumableResource>();
		resource.add((ConsumableResource) e);
		return findReservations(null, resource, null).isEmpty()
				&& ConsumerUtils.UNASSIGNED.equals(ConsumerUtils.getResourceAssignmentStatus((ConsumableResource) e));
	}

	// ---------------------------------------------------------------- update and delete

	/**
	 * Applies the xml entity's set fields and properties (never its id) to the entities the criteria
	 * find, or, without criteria, to the entity it names by id or name; returns them. Nothing is
	 * changed when a field is invalid for any of them.
	 */
	public List<E> updateEntity(X entity, SearchCriteriaType criteria) {
		List<E> result = new ArrayList<E>();
		if (entity == null) {
			log.error("", "No ", kind(), " details to update");
			return result;
		}
		List<E> targets = criteria != null ? findEntity(criteria) : findEntity(entity);
		if (targets.isEmpty()) {
			log.error("", "No ", kind(), " found to update");
			return result;
		}
		SpecificationType given = (SpecificationType) xget(entity, "Specification");
		Specification spec = null;
		if (given != null && !isBlank(given.getName())) {
			spec = specification(given.getName());
			if (spec == null) {
				return result;
			}
		}
		for (E e : targets) {
			E scratch = Store.make(entityClass);
			Store.set(scratch, "specification", spec != null ? spec : Store.get(e, "specification"));
			Store.set(scratch, "characteristics", new HashSet<CharValue>());
			if (!apply(scratch, entity)) {
				return result;
			}
		}
		for (E e : targets) {
			if (spec != null) {
				Store.set(e, "specification", spec);
			}
			apply(e, entity);
			result.add(e);
		}
		return result;
	}

	/**
	 * Removes the stored entities each xml entity names (by id, or name) and returns them; an xml
	 * entity that names none is an error, and then nothing is removed.
	 */
	public List<E> deleteEntity(List<X> entities) {
		List<E> found = new ArrayList<E>();
		boolean failed = false;
		if (entities != null) {
			for (X x : entities) {
				if (x == null) {
					continue;
				}
				List<E> matches = findEntity(x);
				if (matches.isEmpty()) {
					log.error("", "No ", kind(), " ", describe(x), " found to delete");
					failed = true;
				}
				for (E e : matches) {
					if (!found.contains(e)) {
						found.add(e);
					}
				}
			}
		}
		if (failed) {
			return new ArrayList<E>();
		}
		return remove(found);
	}

	/**
	 * Removes the stored entities the criteria find and returns them.
	 */
	public List<E> deleteEntity(SearchCriteriaType criteria) {
		return remove(findEntity(criteria));
	}

	/**
	 * Takes the entities out of the store with their relations and reservations.
	 */
	private List<E> remove(List<E> entities) {
		for (E e : entities) {
			for (String relation : new String[] { EntityUtils.ASSOCIATED, EntityUtils.PAIRED }) {
				for (Object other : new ArrayList<Object>(EntityUtils.linked(e, relation))) {
					EntityUtils.unlink(e, other, relation);
				}
			}
			if (e instanceof ConsumableResource) {
				List<ConsumableResource> resource = new ArrayList<ConsumableResource>();
				resource.add((ConsumableResource) e);
				for (Reservation r : findReservations(null, resource, null)) {
					Store.remove(r);
				}
			}
			Store.remove(e);
		}
		return entities;
	}

	// ---------------------------------------------------------------- reservations

	/**
	 * Reserves the entities the xml entities name under one new reservation; see
	 * ReservationDelegateImpl.
	 */
	public List<E> reserveEntity(List<X> entities, ResourceReservationType reservation) {
		List<Object> resources = examples(entities);
		return resources == null ? new ArrayList<E>() : ofKind(ReservationDelegateImpl.reserve(resources, reservation));
	}

	/**
	 * Reserves the available entities the criteria find (up to its quantity).
	 */
	public List<E> reserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
		return ofKind(ReservationDelegateImpl.reserve(new ArrayList<Object>(find(criteria, true)), reservation));
	}

	/**
	 * Releases the reservation of the entities the xml entities name.
	 */
	public List<E> unreserveEntity(List<X> entities, ResourceReservationType reservation) {
		List<Object> resources = examples(entities);
		return resources == null ? new ArrayList<E>() : ofKind(ReservationDelegateImpl.unreserve(resources, reservation));
	}

	/**
	 * Releases the reservation of the entities the criteria find.
	 */
	public List<E> unreserveEntity(SearchCriteriaType criteria, ResourceReservationType reservation) {
		return ofKind(ReservationDelegateImpl.unreserve(new ArrayList<Object>(findEntity(criteria)), reservation));
	}

	/**
	 * Updates the reservation with the request's number and returns its resources of this kind.
	 */
	public List<E> updateReservation(ResourceReservationType reservation) {
		return ofKind(ReservationDelegateImpl.update(new ArrayList<Object>(), reservation));
	}

	/**
	 * Updates the reservation with the request's number, which must hold the entities named.
	 */
	public List<E> updateReservation(List<X> entities, ResourceReservationType reservation) {
		List<Object> resources = examples(entities);
		return resources == null ? new ArrayList<E>() : ofKind(ReservationDelegateImpl.update(resources, reservation));
	}

	/**
	 * The stored reservations with the lookup's reservation number (any, when it is null or 0), of
	 * one of the resources (any, when null) and for that party (any, when null).
	 */
	public static List<Reservation> findReservations(ResourceReservationType reservation,
			Collection<? extends ConsumableResource> resources, String reservedFor) {
		List<Reservation> result = new ArrayList<Reservation>();
		for (Reservation r : Store.all(Reservation.class)) {
			if (reservation != null && reservation.getReservationNumber() != 0 && reservation.getReservationNumber() != r.getReservationNumber()) {
				continue;
			}
			if (resources != null && !containsSame(resources, r.getResource())) {
				continue;
			}
			if (reservedFor != null && !reservedFor.equals(r.getReservedFor())) {
				continue;
			}
			result.add(r);
		}
		return result;
	}

	/**
	 * The stored entities the xml entities name; null (errors logged) when one names none.
	 */
	private List<Object> examples(List<X> entities) {
		List<Object> result = new ArrayList<Object>();
		boolean failed = false;
		if (entities != null) {
			for (X x : entities) {
				if (x == null) {
					continue;
				}
				List<E> found = findEntity(x);
				if (found.isEmpty()) {
					log.error("", "No ", kind(), " ", describe(x), " found");
					failed = true;
				}
				result.addAll(found);
			}
		}
		return failed ? null : result;
	}

	private List<E> ofKind(List<?> entities) {
		List<E> result = new ArrayList<E>();
		for (Object o : entities) {
			if (entityClass.isInstance(o)) {
				result.add(entityClass.cast(o));
			}
		}
		return result;
	}

	// ---------------------------------------------------------------- pairs and associations

	/**
	 * Pairs each source with each target; returns the number of new pairs.
	 */
	public int pairAllEntities(List<E> sources, List<Persistent> targets) {
		return relate(sources, targets, EntityUtils.PAIRED, true);
	}

	/**
	 * Associates each source with each target (with an inventory group: makes it a member); returns
	 * the number of new associations.
	 */
	public int associateEntities(List<E> sources, List<Persistent> targets) {
		return relate(sources, targets, EntityUtils.ASSOCIATED, true);
	}

	/**
	 * Removes the pairs between the sources and the targets; returns how many there were.
	 */
	public int unpairAllEntities(List<E> sources, List<Persistent> targets) {
		return relate(sources, targets, EntityUtils.PAIRED, false);
	}

	/**
	 * Removes the associations between the sources and the targets; returns how many there were.
	 */
	public int disassociateEntities(List<E> sources, List<Persistent> targets) {
		return relate(sources, targets, EntityUtils.ASSOCIATED, false);
	}

	private static int relate(List<?> sources, List<?> targets, String relation, boolean make) {
		int count = 0;
		if (sources == null || targets == null) {
			return count;
		}
		for (Object s : sources) {
			for (Object t : targets) {
				if (s != null && t != null && (make ? EntityUtils.link(s, t, relation) : EntityUtils.unlink(s, t, relation))) {
					count++;
				}
			}
		}
		return count;
	}

	// ---------------------------------------------------------------- copying xml fields

	/**
	 * Copies the xml entity's set fields, dates and properties onto the entity; false (errors
	 * logged) when one can't be taken.
	 */
	private boolean apply(Object entity, XmlObject xml) {
		boolean ok = copy(entity, xml);
		XmlObject external = (XmlObject) xget(xml, "ExternalIdentity");
		if (external != null) {
			ok &= copy(entity, external);
		}
		Calendar start = (Calendar) xget(xml, "StartDate");
		Calendar end = (Calendar) xget(xml, "EndDate");
		if ((start != null || end != null) && getter(Store.typeOf(entity), "validFor") != null) {
			TimePeriod old = (TimePeriod) Store.get(entity, "validFor");
			Date from = start != null ? start.getTime() : old != null ? old.getStartDate() : new Date();
			Date to = end != null ? end.getTime() : old != null ? old.getEndDate() : null;
			Store.set(entity, "validFor", new TimePeriod(from, to));
		}
		ok &= characteristics(entity, xml);
		return ok;
	}

	/**
	 * Copies the single-valued set fields of an xml object onto the entity.
	 */
	private boolean copy(Object entity, XmlObject xml) {
		boolean ok = true;
		for (String p : xmlProperties(xml.schemaType().getJavaClass())) {
			if (OWN_FIELDS.contains(p)) {
				continue;
			}
			Object value = xget(xml, p);
			if (value != null) {
				ok &= put(entity, decapitalize(p), value);
			}
		}
		return ok;
	}

	/**
	 * Sets one entity property from an xml value, converted to the type of the entity's getter.
	 */
	private boolean put(Object entity, String property, Object value) {
		Class<?> type = Store.typeOf(entity);
		String target = property;
		Method getter = getter(type, target);
		if (getter == null && ALIASES.containsKey(property)) {
			target = ALIASES.get(property);
			getter = getter(type, target);
		}
		if (getter == null) {
			Object plain = plain(value);
			if (plain != null) {
				Store.set(entity, property, plain);
			}
			return true;
		}
		Object converted = convert(value, getter.getReturnType(), target);
		if (converted == UNRESOLVED) {
			return false;
		}
		if (converted != null) {
			Store.set(entity, target, converted);
		}
		return true;
	}

	/**
	 * The value as the entity property's type wants it: null to skip it, UNRESOLVED on an error.
	 */
	private Object convert(Object value, Class<?> type, String property) {
		if (value instanceof Calendar) {
			if (type == Calendar.class) {
				return value;
			}
			value = ((Calendar) value).getTime();
			return type.isInstance(value) ? value : null;
		}
		if (value instanceof StringEnumAbstractBase) {
			value = value.toString();
		}
		if (type.isInstance(value) && !(value instanceof XmlObject)) {
			return value;
		}
		if (type.isEnum()) {
			for (Object constant : type.getEnumConstants()) {
				if (((Enum<?>) constant).name().equalsIgnoreCase(String.valueOf(value))) {
					return constant;
				}
			}
			log.error("", "Value ", value, " is not valid for ", property, " of a ", kind());
			return UNRESOLVED;
		}
		if (type.isInterface() && Persistent.class.isAssignableFrom(type)) {
			return reference(type, value, property);
		}
		if (value instanceof XmlObject) {
			return null;
		}
		String text = String.valueOf(value);
		try {
			if (type == String.class) {
				return text;
			}
			if (type == boolean.class || type == Boolean.class) {
				return Boolean.valueOf(text);
			}
			if (type == int.class || type == Integer.class) {
				return Integer.valueOf(new BigDecimal(text).intValueExact());
			}
			if (type == long.class || type == Long.class) {
				return Long.valueOf(new BigDecimal(text).longValueExact());
			}
			if (type == BigInteger.class) {
				return new BigInteger(text);
			}
			if (type == BigDecimal.class) {
				return new BigDecimal(text);
			}
		} catch (ArithmeticException | NumberFormatException e) {
			log.error("", "Value ", text, " is not valid for ", property, " of a ", kind());
			return UNRESOLVED;
		}
		return null;
	}

	/**
	 * The entity an xml value refers to. Inventory entities (resources and characteristic-carrying
	 * entities) must exist and are found by id, then name; other types are values made from the xml.
	 */
	private Object reference(Class<?> type, Object value, String property) {
		String id = value instanceof XmlObject ? (String) xget(value, "Id") : String.valueOf(value);
		String name = value instanceof XmlObject ? (String) xget(value, "Name") : String.valueOf(value);
		if (CharacteristicExtensible.class.isAssignableFrom(type) || ConsumableResource.class.isAssignableFrom(type)) {
			for (String key : new String[] { "id", "name" }) {
				String wanted = key.equals("id") ? id : name;
				if (isBlank(wanted)) {
					continue;
				}
				for (Object o : Store.all(type)) {
					if (wanted.equals(Store.get(o, key))) {
						return o;
					}
				}
			}
			log.error("", type.getSimpleName(), " ", isBlank(id) ? name : id, " not found for ", property, " of a ", kind());
			return UNRESOLVED;
		}
		Object made = Store.make(type);
		if (value instanceof XmlObject) {
			copy(made, (XmlObject) value);
		} else {
			Store.set(made, "name", name);
		}
		return made;
	}

	/**
	 * Sets (or adds) one characteristic per xml property. Each must be defined on the entity's
	 * specification.
	 */
	private boolean characteristics(Object entity, XmlObject xml) {
		Object given = invoke(xml, "getPropertyArray");
		if (!(given instanceof PropertyType[]) || !(entity instanceof CharacteristicExtensible)) {
			return true;
		}
		CharacteristicExtensible e = (CharacteristicExtensible) entity;
		Specification spec = e.getSpecification();
		Collection<CharacteristicSpecification> defined = CharacteristicHelper.getCharacteristicSpecifications(spec);
		boolean ok = true;
		for (PropertyType p : (PropertyType[]) given) {
			if (p == null || isBlank(p.getName())) {
				continue;
			}
			CharacteristicSpecification charSpec = null;
			if (defined != null) {
				for (CharacteristicSpecification cs : defined) {
					if (p.getName().equals(cs.getName())) {
						charSpec = cs;
					}
				}
			}
			if (charSpec == null) {
				log.error("", "Characteristic ", p.getName(), " is not defined on specification ", spec == null ? null : spec.getName());
				ok = false;
				continue;
			}
			CharValue value = null;
			for (CharValue c : e.getCharacteristics()) {
				if (p.getName().equals(c.getName())) {
					value = c;
				}
			}
			if (value == null) {
				value = e.makeCharacteristicInstance();
				e.getCharacteristics().add(value);
			}
			value.setName(p.getName());
			value.setValue(p.getValue());
			value.setCharacteristicSpecification(charSpec);
		}
		return ok;
	}

	// ---------------------------------------------------------------- small helpers

	/**
	 * The catalogue specification of that name for this kind; null (error logged) when unknown or
	 * of another kind.
	 */
	private Specification specification(String name) {
		Specification spec = SpecCatalogue.find(name);
		if (spec == null) {
			log.error("", "Specification ", name, " not found");
			return null;
		}
		Class<?> type = spec.getEntityType();
		if (type != null && !type.isAssignableFrom(entityClass) && !entityClass.isAssignableFrom(type)) {
			log.error("", "Specification ", name, " is not a ", kind(), " specification");
			return null;
		}
		return spec;
	}

	private List<E> byId(String id) {
		List<E> result = new ArrayList<E>();
		for (E e : Store.all(entityClass)) {
			if (id.equals(Store.get(e, "id"))) {
				result.add(e);
			}
		}
		return result;
	}

	/**
	 * A new business id, numeric, not used by another entity of this kind.
	 */
	private String nextId() {
		synchronized (BaseEntityDelegate.class) {
			do {
				lastId++;
			} while (!byId(String.valueOf(lastId)).isEmpty());
			return String.valueOf(lastId);
		}
	}

	String kind() {
		return entityClass.getSimpleName();
	}

	private static String specName(Object e) {
		Object spec = Store.get(e, "specification");
		return spec instanceof Specification ? ((Specification) spec).getName() : null;
	}

	private static String describe(Object x) {
		String id = (String) xget(x, "Id");
		return isBlank(id) ? String.valueOf(xget(x, "Name")) : id;
	}

	/**
	 * An entity property by getter (name matched ignoring case), else as kept in the store, else a
	 * characteristic of that name; null when there is none.
	 */
	static Object property(Object entity, String name) {
		if (!Store.isEntity(entity)) {
			return null;
		}
		for (Method m : Store.typeOf(entity).getMethods()) {
			String n = m.getName();
			String p = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null;
			if (p != null && m.getParameterCount() == 0 && p.equalsIgnoreCase(name)) {
				try {
					return m.invoke(entity);
				} catch (ReflectiveOperationException e) {
					return null;
				}
			}
		}
		Object kept = Store.get(entity, name);
		if (kept != null) {
			return kept;
		}
		if (entity instanceof CharacteristicExtensible) {
			for (CharValue c : ((CharacteristicExtensible) entity).getCharacteristics()) {
				if (name.equals(c.getName())) {
					return c.getValue();
				}
			}
		}
		return null;
	}

	/**
	 * The getter of a property (getX or isX) on an interface, or null.
	 */
	static Method getter(Class<?> type, String property) {
		String p = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		for (String prefix : new String[] { "get", "is" }) {
			try {
				return type.getMethod(prefix + p);
			} catch (NoSuchMethodException e) {
				// try the next form
			}
		}
		return null;
	}

	/**
	 * The single-valued properties an xmlbeans type declares (X of getX), sorted by name.
	 */
	static Set<String> xmlProperties(Class<?> xml) {
		Set<String> result = new TreeSet<String>();
		for (Method m : xml.getMethods()) {
			String n = m.getName();
			if (m.getParameterCount() == 0 && n.startsWith("get") && !n.endsWith("Array") && !n.endsWith("List")
					&& m.getDeclaringClass().getName().startsWith(XMLBEANS_PACKAGE)) {
				result.add(n.substring(3));
			}
		}
		return result;
	}

	/**
	 * An xmlbeans property's value, or null when it is not set or nil.
	 */
	static Object xget(Object xml, String property) {
		Object set = invoke(xml, "isSet" + property);
		if (Boolean.FALSE.equals(set)) {
			return null;
		}
		Object value = invoke(xml, "get" + property);
		return value instanceof XmlObject && !present((XmlObject) value) ? null : value;
	}

	/**
	 * Whether an xml value is there: not null and not nil (a setter given null writes a nil element).
	 */
	static boolean present(XmlObject value) {
		return value != null && !value.isNil();
	}

	/**
	 * Calls a public no-argument method by name; null when there is none.
	 */
	static Object invoke(Object o, String method) {
		try {
			return o.getClass().getMethod(method).invoke(o);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/**
	 * The text of an xml value: an entity's id (or name), else its text content.
	 */
	static String text(XmlObject value) {
		if (!present(value)) {
			return null;
		}
		if (value instanceof EntityType) {
			String id = (String) xget(value, "Id");
			return isBlank(id) ? (String) xget(value, "Name") : id;
		}
		try (XmlCursor cursor = value.newCursor()) {
			return cursor.getTextValue();
		}
	}

	/**
	 * A simple xml value as kept in the store: dates as Date, enumeration values as their text,
	 * complex values not at all (null).
	 */
	private static Object plain(Object value) {
		if (value instanceof Calendar) {
			return ((Calendar) value).getTime();
		}
		if (value instanceof StringEnumAbstractBase) {
			return value.toString();
		}
		return value instanceof XmlObject ? null : value;
	}

	private static boolean containsSame(Collection<?> c, Object o) {
		for (Object x : c) {
			if (x == o) {
				return true;
			}
		}
		return false;
	}

	static String decapitalize(String s) {
		return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/**
	 * The criteria getSearchCriteria makes: the xmlbeans criteria, evaluated by the delegate that
	 * made them.
	 */
	public static class EntitySearchCriteria extends InventorySearchCriteria {

		private final BaseEntityDelegate<?, ?> delegate;

		private final SearchCriteriaType criteria;

		EntitySearchCriteria(BaseEntityDelegate<?, ?> delegate, SearchCriteriaType criteria) {
			super(delegate.getEntityClass());
			this.delegate = delegate;
			this.criteria = criteria;
		}

		@Override
		public boolean matches(Object entity) {
			return delegate.getEntityClass().isInstance(entity) && criteria != null && delegate.matches(entity, criteria);
		}

		/**
		 * What the delegate's findEntity(criteria) finds.
		 */
		public List<?> find() {
			return delegate.findEntity(criteria);
		}
	}
}
