package oracle.communications.inventory.sfws.entity;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AssociationTypeEnum implements Serializable
{
	private String value;

	private static Map map = new HashMap();

	public static final String _pair = "PAIR";
	public static final String _associate = "ASSOCIATE";

	protected AssociationTypeEnum(String value)
	{
		this.value = value;
	}

	public static final AssociationTypeEnum pair = new AssociationTypeEnum(_pair);
	public static final AssociationTypeEnum associate = new AssociationTypeEnum(_associate);

	/**
	 * Static initializers run in textual order, so this block must stay below the constants or it
	 * would store nulls in the map.
	 */
	static
	{
		map.put(_pair, pair);
		map.put(_associate, associate);
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Lookup is exact and case-sensitive. Null or any other string, such as "pair", throws
	 * IllegalArgumentException.
	 */
	public static AssociationTypeEnum fromValue(String value)
	{
		if (map.containsKey(value))
		{
			return (AssociationTypeEnum) map.get(value);
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	public static AssociationTypeEnum fromString(String value)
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
	 * Deserialization creates new instances, so compare with equals rather than ==. Equality
	 * depends on value alone.
	 */
	public boolean equals(Object obj)
	{
		// If both objects refer to the same instance, they are equal
		if (this == obj)
			return true;
		// If the other object is not an instance of the same class,
		// they are NOT equal.
		if (!(obj instanceof AssociationTypeEnum))
			return false;
		// Compare the values of the 'value' fields.
		AssociationTypeEnum x = (AssociationTypeEnum) obj;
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
