// Stand-in for the inventory server's finder implementation.
package oracle.communications.platform.persistence.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.communications.inventory.api.framework.persistence.InventoryFinder;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.platform.persistence.CriteriaOperator;

/**
 * Evaluates finder queries on the stored entities (Store.all of the result class). A filter is
 * clauses joined by AND; a clause is "alias.path = :param", "alias.path <> :param" or a parenthesised
 * group of those joined by OR. Paths are getter chains; values compare as CriteriaOperator does.
 */
public class FinderImpl implements InventoryFinder {

	private static final Pattern COMPARISON = Pattern.compile("(\\w+)\\.([\\w.]+)\\s*(<>|!=|=)\\s*:(\\w+)");

	private static final Pattern SELECT = Pattern.compile(
			"(?is)\\s*select\\s+(\\w+)\\s+from\\s+(\\w+)\\s+(?:as\\s+)?(\\w+)(?:\\s+where\\s+(.*?))?\\s*");

	private static final String[] ENTITY_PACKAGES = { "oracle.communications.inventory.api.entity.",
			"oracle.communications.inventory.api.entity.common." };

	private final Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	private final List<String> descending = new ArrayList<String>();

	private Class<?> resultClass;

	private String filter = "";

	public FinderImpl() {
	}

	/**
	 * Entities of the class whose id equals the given one; those made as exactly that class come
	 * first, so a business interaction comes before a configuration version with the same id.
	 */
	public <T> Collection<T> findById(Class<T> type, Object id) {
		List<T> result = new ArrayList<T>();
		for (T entity : Store.all(type)) {
			if (CriteriaOperator.same(InventorySearchCriteria.getPathValue(entity, "id"), id)) {
				result.add(entity);
			}
		}
		result.sort(Comparator.comparingInt(e -> Store.typeOf(e) == type ? 0 : 1));
		return result;
	}

	/**
	 * The stored entity with that oid when it is of the class, else null. The flag is not used.
	 */
	public <T> T get(Class<T> type, String oid, boolean flag) {
		Object entity = Store.byOid(oid);
		return type.isInstance(entity) ? type.cast(entity) : null;
	}

	public <T> T get(String attribute, Object value, Class<T> type) {
		for (T entity : Store.all(type)) {
			if (CriteriaOperator.same(InventorySearchCriteria.getPathValue(entity, attribute), value)) {
				return entity;
			}
		}
		return null;
	}

	public void setResultClass(Class<?> resultClass) {
		this.resultClass = resultClass;
	}

	public void setJPQLFilter(String filter) {
		this.filter = filter == null ? "" : filter;
	}

	public void addParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public void addDescendingOrdering(String[] paths) {
		if (paths != null) {
			for (String path : paths) {
				descending.add(path);
			}
		}
	}

	public <T> Collection<T> findMatches() {
		if (resultClass == null) {
			throw new IllegalStateException("No result class set");
		}
		return run(resultClass, "o", filter);
	}

	public <T> Collection<T> findByJPQL(String statement) {
		Matcher m = SELECT.matcher(statement == null ? "" : statement);
		if (!m.matches() || !m.group(1).equals(m.group(3))) {
			throw new IllegalArgumentException("Statement not understood: " + statement);
		}
		return run(entityClass(m.group(2)), m.group(3), m.group(4) == null ? "" : m.group(4));
	}

	public void close() {
		parameters.clear();
		descending.clear();
	}

	/**
	 * The stored instances of the class that pass the where text, ordered as asked.
	 */
	@SuppressWarnings("unchecked")
	private <T> List<T> run(Class<?> type, String alias, String where) {
		List<List<String[]>> clauses = parse(alias, where);
		List<T> result = new ArrayList<T>();
		for (Object entity : Store.all(type)) {
			if (passes(entity, clauses)) {
				result.add((T) entity);
			}
		}
		for (int i = descending.size() - 1; i >= 0; i--) {
			String path = descending.get(i);
			result.sort((a, b) -> descending(InventorySearchCriteria.getPathValue(a, path), InventorySearchCriteria.getPathValue(b, path)));
		}
		return result;
	}

	/**
	 * Greatest first, nulls last.
	 */
	private static int descending(Object a, Object b) {
		if (a == null || b == null) {
			return a == b ? 0 : a == null ? 1 : -1;
		}
		return CriteriaOperator.compare(b, a);
	}

	/**
	 * Each clause (joined by AND) as its alternatives (joined by OR); each alternative is
	 * {path, operator, parameter}.
	 */
	private List<List<String[]>> parse(String alias, String where) {
		List<List<String[]>> clauses = new ArrayList<List<String[]>>();
		if (where.trim().length() == 0) {
			return clauses;
		}
		for (String clause : where.trim().split("(?i)\\s+and\\s+")) {
			String text = clause.trim();
			while (text.startsWith("(") && text.endsWith(")")) {
				text = text.substring(1, text.length() - 1).trim();
			}
			List<String[]> alternatives = new ArrayList<String[]>();
			for (String comparison : text.split("(?i)\\s+or\\s+")) {
				Matcher m = COMPARISON.matcher(comparison.trim());
				if (!m.matches() || !m.group(1).equals(alias)) {
					throw new IllegalArgumentException("Clause not understood: " + comparison);
				}
				if (!parameters.containsKey(m.group(4))) {
					throw new IllegalArgumentException("No value for parameter " + m.group(4));
				}
				alternatives.add(new String[] { m.group(2), m.group(3), m.group(4) });
			}
			clauses.add(alternatives);
		}
		return clauses;
	}

	private boolean passes(Object entity, List<List<String[]>> clauses) {
		for (List<String[]> alternatives : clauses) {
			boolean any = false;
			for (String[] c : alternatives) {
				Object actual = InventorySearchCriteria.getPathValue(entity, c[0]);
				CriteriaOperator operator = c[1].equals("=") ? CriteriaOperator.EQUALS : CriteriaOperator.NOT_EQUALS;
				if (operator.test(actual, parameters.get(c[2]))) {
					any = true;
					break;
				}
			}
			if (!any) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The entity interface of an entity name.
	 */
	private static Class<?> entityClass(String name) {
		for (String pkg : ENTITY_PACKAGES) {
			try {
				return Class.forName(pkg + name);
			} catch (ClassNotFoundException e) {
				// try the next package
			}
		}
		throw new IllegalArgumentException("Unknown entity " + name);
	}
}
