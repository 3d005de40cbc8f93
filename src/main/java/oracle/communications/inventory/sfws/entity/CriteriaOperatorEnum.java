/*
 * Models a fixed set of comparison operators as a type-safe enumeration. Each operator is one
 * shared instance, built at class load and registered in a static map under its string. fromValue
 * and fromString turn a string back into that instance, and getValue, toString and toXML give the
 * string. Equality and hashing rest on the string alone.
 */
package oracle.communications.inventory.sfws.entity;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CriteriaOperatorEnum implements Serializable
{
	private String value;

	/**
	 * Static initializers run top to bottom, so this map must exist before the static block below
	 * fills it; placed after that block it would still be null there.
	 */
	private static Map map = new HashMap();

	public static final String _equals = "EQUALS";
	public static final String _not_EQUALS = "NOT_EQUALS";
	public static final String _begins_WITH = "BEGINS_WITH";
	public static final String _ends_WITH = "ENDS_WITH";
	public static final String _contains = "CONTAINS";
	public static final String _greater_THAN_EQUAL = "GREATER_THAN_EQUAL";
	public static final String _less_THAN_EQUAL = "LESS_THAN_EQUAL";

	/**
	 * Protected, so code outside the package and subclasses cannot make new operators; callers use
	 * the constants below.
	 */
	protected CriteriaOperatorEnum(String value)
	{
		this.value = value;
	}

	public static final CriteriaOperatorEnum equals = new CriteriaOperatorEnum(_equals);
	public static final CriteriaOperatorEnum not_EQUALS = new CriteriaOperatorEnum(_not_EQUALS);
	public static final CriteriaOperatorEnum begins_WITH = new CriteriaOperatorEnum(_begins_WITH);
	public static final CriteriaOperatorEnum ends_WITH = new CriteriaOperatorEnum(_ends_WITH);
	public static final CriteriaOperatorEnum contains = new CriteriaOperatorEnum(_contains);
	public static final CriteriaOperatorEnum greater_THAN_EQUAL = new CriteriaOperatorEnum(_greater_THAN_EQUAL);
	public static final CriteriaOperatorEnum less_THAN_EQUAL = new CriteriaOperatorEnum(_less_THAN_EQUAL);

	/**
	 * Runs after the constants above are built, so the map holds real instances rather than nulls.
	 */
	static
	{
		map.put(_equals, equals);
		map.put(_not_EQUALS, not_EQUALS);
		map.put(_begins_WITH, begins_WITH);
		map.put(_ends_WITH, ends_WITH);
		map.put(_contains, contains);
		map.put(_greater_THAN_EQUAL, greater_THAN_EQUAL);
		map.put(_less_THAN_EQUAL, less_THAN_EQUAL);
	}

	public String getValue()
	{
		return value;
	}

	public static CriteriaOperatorEnum fromValue(String value)
	{
		// The lookup is exact and case-sensitive: fromValue("EQUALS") returns the equals constant,
		// while "equals" or null finds no key and throws.
		if (map.containsKey(value))
		{
			return (CriteriaOperatorEnum) map.get(value);
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	public static CriteriaOperatorEnum fromString(String value)
	{
		return fromValue(value);
	}

	public String toXML()
	{
		return XsTypeConverter.printString(value).toString();
	}

	public String toString()
	{
		return String.valueOf(value);
	}

	/**
	 * A deserialized copy is a new object, not the constant, so == fails but this value comparison
	 * still matches it.
	 */
	public boolean equals(Object obj)
	{
		// If both objects refer to the same instance, they are equal
		if (this == obj)
			return true;
		// If the other object is not an instance of the same class,
		// they are NOT equal.
		if (!(obj instanceof CriteriaOperatorEnum))
			return false;
		// Compare the values of the 'value' fields.
		CriteriaOperatorEnum x = (CriteriaOperatorEnum) obj;
		if (x.value.equals(this.value))
			return true;
		else
			return false;
	}

	public int hashCode()
	{
		return value.hashCode();
	}
}
