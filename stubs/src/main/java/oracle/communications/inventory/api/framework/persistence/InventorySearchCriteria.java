// Stand-in for the inventory server's search criteria base.
package oracle.communications.inventory.api.framework.persistence;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Base of every search criteria: criteria items keyed by the entity property path they test (a
 * getter chain such as "id" or "service.id"), an optional result class and an optional range.
 * Subclasses add setters like setId(item) that call setCriteriaItem("id", item). All items must
 * match (AND); a criteria without items matches everything.
 */
public class InventorySearchCriteria {

	private final Map<String, CriteriaItem> criteriaItems = new LinkedHashMap<String, CriteriaItem>();

	private Class<?> resultClass;

	private long rangeFrom = -1;

	private long rangeTo = -1;

	public InventorySearchCriteria() {
	}

	public InventorySearchCriteria(Class<?> resultClass) {
		this.resultClass = resultClass;
	}

	/**
	 * A new item with operator EQUALS and no value.
	 */
	public CriteriaItem makeCriteriaItem() {
		return new CriteriaItem();
	}

	/**
	 * Sets the item for a property path; null removes it.
	 */
	public void setCriteriaItem(String path, CriteriaItem item) {
		if (item == null) {
			criteriaItems.remove(path);
		} else {
			criteriaItems.put(path, item);
		}
	}

	public CriteriaItem getCriteriaItem(String path) {
		return criteriaItems.get(path);
	}

	/**
	 * Property path to item, in the order they were set.
	 */
	public Map<String, CriteriaItem> getCriteriaItems() {
		return criteriaItems;
	}

	public Class<?> getResultClass() {
		return resultClass;
	}

	public void setResultClass(Class<?> resultClass) {
		this.resultClass = resultClass;
	}

	/**
	 * Limits results to positions from..to (0-based, inclusive); a range past the end gives none.
	 */
	public void setRange(long from, long to) {
		this.rangeFrom = from;
		this.rangeTo = to;
	}

	public long getRangeFrom() {
		return rangeFrom;
	}

	public long getRangeTo() {
		return rangeTo;
	}

	/**
	 * Whether the entity passes every criteria item.
	 */
	public boolean matches(Object entity) {
		for (Map.Entry<String, CriteriaItem> entry : criteriaItems.entrySet()) {
			if (!entry.getValue().matches(getPathValue(entity, entry.getKey()))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The entities that match, in their order, cut to the range when one is set.
	 */
	public <T> List<T> filter(Collection<T> entities) {
		List<T> result = new ArrayList<T>();
		if (entities == null) {
			return result;
		}
		for (T entity : entities) {
			if (matches(entity)) {
				result.add(entity);
			}
		}
		if (rangeFrom < 0 && rangeTo < 0) {
			return result;
		}
		long from = Math.max(rangeFrom, 0);
		long to = rangeTo < 0 ? result.size() - 1 : Math.min(rangeTo, result.size() - 1);
		if (from > to) {
			return new ArrayList<T>();
		}
		return new ArrayList<T>(result.subList((int) from, (int) to + 1));
	}

	/**
	 * The value at the end of a getter chain ("a.b.c"), null when a link is null. A leading "o." is
	 * ignored. On stored entities a property with no getter is read from the store.
	 */
	public static Object getPathValue(Object entity, String path) {
		String chain = path.trim();
		if (chain.startsWith("o.")) {
			chain = chain.substring(2);
		}
		Object value = entity;
		for (String property : chain.split("\\.")) {
			if (value == null) {
				return null;
			}
			value = property(value, property);
		}
		return value;
	}

	/**
	 * One link of a getter chain: getX() or isX(), or on a stored entity the stored property.
	 */
	private static Object property(Object object, String property) {
		Class<?> type = Store.isEntity(object) ? Store.typeOf(object) : object.getClass();
		String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		Method getter = null;
		for (String name : new String[] { "get" + suffix, "is" + suffix }) {
			try {
				getter = type.getMethod(name);
				break;
			} catch (NoSuchMethodException e) {
				// try the next form
			}
		}
		if (getter == null) {
			if (Store.isEntity(object)) {
				return Store.get(object, property);
			}
			throw new IllegalArgumentException("No property " + property + " on " + type.getName());
		}
		try {
			try {
				return getter.invoke(object);
			} catch (IllegalAccessException e) {
				getter.setAccessible(true);
				return getter.invoke(object);
			}
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
