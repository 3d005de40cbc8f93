// Stand-in for the inventory server's finder.
package oracle.communications.platform.persistence;

import java.util.Collection;

/**
 * Queries the stored entities. A filter is a JPQL-like text over the alias "o" of the result class:
 * clauses "o.path = :param" or "o.path <> :param" joined by AND, a clause may be a parenthesised
 * group of such comparisons joined by OR. Paths are getter chains.
 */
public interface Finder {

	/**
	 * Stored entities of the class whose business id equals the given id; never null.
	 */
	<T> Collection<T> findById(Class<T> type, Object id);

	/**
	 * The stored entity with that oid if it is of the class, else null.
	 */
	<T> T get(Class<T> type, String oid, boolean flag);

	void setResultClass(Class<?> resultClass);

	void setJPQLFilter(String filter);

	void addParameter(String name, Object value);

	/**
	 * Orders the results by these paths, greatest first.
	 */
	void addDescendingOrdering(String[] paths);

	/**
	 * Stored entities of the result class that pass the filter, in storage order unless an ordering
	 * was added; never null.
	 */
	<T> Collection<T> findMatches();

	/**
	 * Runs "select o from Entity o [where ...]" with the parameters added; never null.
	 */
	<T> Collection<T> findByJPQL(String statement);

	void close();
}
