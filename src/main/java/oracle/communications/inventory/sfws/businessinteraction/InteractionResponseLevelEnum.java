/*
 * Implements a fixed set of five response-level strings with the type-safe enum pattern: a
 * protected constructor, one shared public static instance per string, and a private static
 * HashMap from string to instance. fromValue and fromString turn a wire string back into the
 * shared instance. getValue, toString and toXML turn an instance into its string. equals and
 * hashCode go by the wrapped string, so two instances with the same text compare equal even when
 * they are different objects, as after deserialization.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import com.bea.xbean.util.XsTypeConverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InteractionResponseLevelEnum implements Serializable {
	private String value;

	/**
	 * Filled only by the static block below. Java runs static initializers in textual order, so
	 * this map exists before the puts and the instance fields are assigned before the block reads
	 * them.
	 */
	private static Map map = new HashMap();

	public static final String _interaction = "INTERACTION";

	public static final String _interaction_ITEM = "INTERACTION_ITEM";

	public static final String _interaction_ITEM_ENTITY = "INTERACTION_ITEM_ENTITY";

	public static final String _interaction_ITEM_ENTITY_CONFIGURATION = "INTERACTION_ITEM_ENTITY_CONFIGURATION";

	public static final String _interaction_ITEM_ENTITY_CONFIGURATION_EXPANDED = "INTERACTION_ITEM_ENTITY_CONFIGURATION_EXPANDED";

	protected InteractionResponseLevelEnum(String value) {
		this.value = value;
	}

	public static final InteractionResponseLevelEnum interaction = new InteractionResponseLevelEnum("INTERACTION");

	public static final InteractionResponseLevelEnum interaction_ITEM = new InteractionResponseLevelEnum(
			"INTERACTION_ITEM");

	public static final InteractionResponseLevelEnum interaction_ITEM_ENTITY = new InteractionResponseLevelEnum(
			"INTERACTION_ITEM_ENTITY");

	public static final InteractionResponseLevelEnum interaction_ITEM_ENTITY_CONFIGURATION = new InteractionResponseLevelEnum(
			"INTERACTION_ITEM_ENTITY_CONFIGURATION");

	public static final InteractionResponseLevelEnum interaction_ITEM_ENTITY_CONFIGURATION_EXPANDED = new InteractionResponseLevelEnum(
			"INTERACTION_ITEM_ENTITY_CONFIGURATION_EXPANDED");

	static {
		// The keys are literals rather than the _ constants above, so renaming one value means
		// editing the constant, the constructor argument and this key together.
		map.put("INTERACTION", interaction);

		map.put("INTERACTION_ITEM", interaction_ITEM);

		map.put("INTERACTION_ITEM_ENTITY", interaction_ITEM_ENTITY);

		map.put("INTERACTION_ITEM_ENTITY_CONFIGURATION", interaction_ITEM_ENTITY_CONFIGURATION);

		map.put("INTERACTION_ITEM_ENTITY_CONFIGURATION_EXPANDED", interaction_ITEM_ENTITY_CONFIGURATION_EXPANDED);
	}

	public String getValue() {
		return this.value;
	}

	/**
	 * Lookup is exact and case-sensitive: "INTERACTION_ITEM" returns the shared interaction_ITEM
	 * instance. "interaction_item", an unknown string or null fails containsKey and throws
	 * IllegalArgumentException with no message.
	 */
	public static InteractionResponseLevelEnum fromValue(String value) {
		if (map.containsKey(value))
			return (InteractionResponseLevelEnum) map.get(value);
		throw new IllegalArgumentException();
	}

	public static InteractionResponseLevelEnum fromString(String value) {
		return fromValue(value);
	}

	public String toXML() {
		return XsTypeConverter.printString(this.value).toString();
	}

	public String toString() {
		return String.valueOf(this.value);
	}

	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InteractionResponseLevelEnum)) {
			return false;
		}
		InteractionResponseLevelEnum x = (InteractionResponseLevelEnum) obj;
		if (x.value.equals(this.value)) {
			return true;
		}
		return false;
	}

	public int hashCode() {
		return this.value.hashCode();
	}
}
