// Stand-in for the inventory server's criteria item.
package oracle.communications.platform.persistence;

/**
 * A value and an operator (EQUALS when none is set) for one field of a search criteria.
 */
public class CriteriaItem {

	private Object value;

	private CriteriaOperator operator = CriteriaOperator.EQUALS;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public CriteriaOperator getOperator() {
		return operator;
	}

	public void setOperator(CriteriaOperator operator) {
		this.operator = operator;
	}

	/**
	 * Whether an entity's value passes this item.
	 */
	public boolean matches(Object actual) {
		return (operator == null ? CriteriaOperator.EQUALS : operator).test(actual, value);
	}
}
