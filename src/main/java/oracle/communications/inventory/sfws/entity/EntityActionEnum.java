package oracle.communications.inventory.sfws.entity;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Action values ADD, UPDATE and DELETE are held as shared constants and looked up by exact string.
 */
public class EntityActionEnum implements Serializable
{
	private String value;

	private static Map map = new HashMap();

	public static final String _add = "ADD";
	public static final String _update = "UPDATE";
	public static final String _delete = "DELETE";

	protected EntityActionEnum(String value)
	{
		this.value = value;
	}

	public static final EntityActionEnum add = new EntityActionEnum(_add);
	public static final EntityActionEnum update = new EntityActionEnum(_update);
	public static final EntityActionEnum delete = new EntityActionEnum(_delete);

	static
	{
		map.put(_add, add);
		map.put(_update, update);
		map.put(_delete, delete);
	}

	public String getValue()
	{
		return value;
	}

	/**
	 * Throws IllegalArgumentException for null or any string other than the three keys. fromString
	 * behaves the same.
	 */
	public static EntityActionEnum fromValue(String value)
	{
		if (map.containsKey(value))
		{
			return (EntityActionEnum) map.get(value);
		}
		else
		{
			throw new IllegalArgumentException();
		}
	}

	public static EntityActionEnum fromString(String value)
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
	 * Two instances are equal when their value strings match, even if one came from
	 * deserialization rather than the constant.
	 */
	public boolean equals(Object obj)
	{
		// If both objects refer to the same instance, they are equal
		if (this == obj)
			return true;
		// If the other object is not an instance of the same class,
		// they are NOT equal.
		if (!(obj instanceof EntityActionEnum))
			return false;
		// Compare the values of the 'value' fields.
		EntityActionEnum x = (EntityActionEnum) obj;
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
