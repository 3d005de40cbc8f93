/*
 * Type-safe enumeration of four external arrangement kinds. Each kind is one shared instance,
 * created at class load and indexed in a static map by its string. fromValue maps a string to that
 * instance, and getValue or toXML give the string back. ExternalIdentityType holds one of these.
 */
package oracle.communications.inventory.sfws.entity;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ExternalArrangementTypeEnum implements Serializable
{
	private String value;

	/**
	 * Must be declared before the static block, because static initializers run in the order they
	 * appear.
	 */
	private static Map map = new HashMap();

	public static final String _leased_IN = "LEASED_IN";
	public static final String _federated = "FEDERATED";
	public static final String _leased_OUT = "LEASED_OUT";
	public static final String _shared = "SHARED";

	protected ExternalArrangementTypeEnum(String value)
	{
		this.value = value;
	}

	public static final ExternalArrangementTypeEnum leased_IN = new ExternalArrangementTypeEnum(_leased_IN);
	public static final ExternalArrangementTypeEnum federated = new ExternalArrangementTypeEnum(_federated);
	public static final ExternalArrangementTypeEnum leased_OUT = new ExternalArrangementTypeEnum(_leased_OUT);
	public static final ExternalArrangementTypeEnum shared = new ExternalArrangementTypeEnum(_shared);

	static
	{
		map.put(_leased_IN, leased_IN);
		map.put(_federated, federated);
		map.put(_leased_OUT, leased_OUT);
		map.put(_shared, shared);
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Keys must match exactly, including case: "SHARED" yields shared, while "Shared" or null
	 * throws IllegalArgumentException with no message.
	 */
	public static ExternalArrangementTypeEnum fromValue(String value)
	{
		if (map.containsKey(value))
		{
			return (ExternalArrangementTypeEnum) map.get(value);
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	public static ExternalArrangementTypeEnum fromString(String value)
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

	public boolean equals(Object obj)
	{
		// If both objects refer to the same instance, they are equal
		if (this == obj)
			return true;
		// If the other object is not an instance of the same class,
		// they are NOT equal.
		if (!(obj instanceof ExternalArrangementTypeEnum))
			return false;
		// Compare the values of the 'value' fields.
		ExternalArrangementTypeEnum x = (ExternalArrangementTypeEnum) obj;
		if (x.value.equals(this.value))
			return true;
		else
			return false;
	}

	/**
	 * Uses the string's hash so it agrees with equals, which keeps map and set lookups right for
	 * equal instances.
	 */
	public int hashCode()
	{
		return value.hashCode();
	}
}
