package oracle.communications.inventory.sfws.entity;

import java.io.Serializable;

/**
 * One criterion of a search: a name, an operator and the value to compare with. The value is any
 * object and is kept as given.
 */
public class SearchCriteriaItemType implements Serializable {
	private String name;
	private CriteriaOperatorEnum operator;
	private Object value;

	public SearchCriteriaItemType() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public CriteriaOperatorEnum getOperator() {
		return operator;
	}

	public void setOperator(CriteriaOperatorEnum operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
