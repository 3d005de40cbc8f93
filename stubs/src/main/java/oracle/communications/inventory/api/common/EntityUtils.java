// Stand-in for the inventory server's entity utilities: inventory group lookup and association.
package oracle.communications.inventory.api.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.InvGroupRef;
import oracle.communications.inventory.api.entity.InventoryGroup;
import oracle.communications.inventory.api.entity.common.GroupEnabled;
import oracle.communications.inventory.xmlbeans.InventoryGroupType;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Finds inventory groups and keeps relations between entities. A relation is kept on both ends, as
 * a list property of that name in the store. An association of an entity with an inventory group is
 * its membership: a group-enabled entity also gets an InvGroupRef in its groups.
 */
public final class EntityUtils {

	/** The relation made by associating entities (group and place membership too). */
	public static final String ASSOCIATED = "associatedEntities";

	/** The relation made by pairing entities. */
	public static final String PAIRED = "pairedEntities";

	private EntityUtils() {
	}

	/**
	 * The stored inventory group with the xml group's name (and specification, when it names one);
	 * null when there is none. The xml group carries no id.
	 */
	public static InventoryGroup getInventoryGroup(InventoryGroupType group) {
		if (group == null || group.getName() == null) {
			return null;
		}
		String spec = group.getSpecification() == null ? null : group.getSpecification().getName();
		for (InventoryGroup g : Store.all(InventoryGroup.class)) {
			if (group.getName().equals(g.getName())
					&& (spec == null || (g.getSpecification() != null && spec.equals(g.getSpecification().getName())))) {
				return g;
			}
		}
		return null;
	}

	/**
	 * Associates the place with the group.
	 */
	public static void associateToPlace(GeographicPlace place, InventoryGroup group) {
		link(place, group, ASSOCIATED);
	}

	/**
	 * Makes the entities members of the group.
	 */
	public static void associateToInventoryGroup(InventoryGroup group, Collection<? extends GroupEnabled> entities) {
		for (GroupEnabled entity : entities) {
			link(entity, group, ASSOCIATED);
		}
	}

	/**
	 * Relates two entities; false when they are the same or already related so.
	 */
	public static boolean link(Object a, Object b, String relation) {
		if (a == b || contains(linked(a, relation), b)) {
			return false;
		}
		list(a, relation).add(b);
		list(b, relation).add(a);
		if (ASSOCIATED.equals(relation)) {
			member(a, b, true);
			member(b, a, true);
		}
		return true;
	}

	/**
	 * Removes the relation between two entities; false when there was none.
	 */
	public static boolean unlink(Object a, Object b, String relation) {
		if (!contains(linked(a, relation), b)) {
			return false;
		}
		remove(list(a, relation), b);
		remove(list(b, relation), a);
		if (ASSOCIATED.equals(relation)) {
			member(a, b, false);
			member(b, a, false);
		}
		return true;
	}

	/**
	 * The entities related to this one (a live list; empty when none).
	 */
	@SuppressWarnings("unchecked")
	public static List<Object> linked(Object entity, String relation) {
		Object related = Store.isEntity(entity) ? Store.get(entity, relation) : null;
		return related instanceof List ? (List<Object>) related : new ArrayList<Object>();
	}

	private static List<Object> list(Object entity, String relation) {
		List<Object> related = linked(entity, relation);
		if (Store.get(entity, relation) != related) {
			Store.set(entity, relation, related);
		}
		return related;
	}

	/**
	 * Adds or removes the group reference of a group-enabled entity for a group.
	 */
	private static void member(Object entity, Object group, boolean add) {
		if (!(entity instanceof GroupEnabled) || !(group instanceof InventoryGroup)) {
			return;
		}
		Collection<InvGroupRef> refs = ((GroupEnabled) entity).getGroups();
		if (add) {
			InvGroupRef ref = Store.make(InvGroupRef.class);
			ref.setInvGroup((InventoryGroup) group);
			ref.setEntity((GroupEnabled) entity);
			refs.add(ref);
		} else {
			for (Iterator<InvGroupRef> i = refs.iterator(); i.hasNext();) {
				if (i.next().getInvGroup() == group) {
					i.remove();
				}
			}
		}
	}

	private static boolean contains(List<Object> list, Object o) {
		for (Object x : list) {
			if (x == o) {
				return true;
			}
		}
		return false;
	}

	private static void remove(List<Object> list, Object o) {
		for (Iterator<Object> i = list.iterator(); i.hasNext();) {
			if (i.next() == o) {
				i.remove();
			}
		}
	}
}
