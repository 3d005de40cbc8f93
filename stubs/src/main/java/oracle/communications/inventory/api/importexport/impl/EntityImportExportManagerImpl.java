// Stand-in for the inventory server's entity import/export manager.
package oracle.communications.inventory.api.importexport.impl;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.schema.DocumentFactory;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.delegate.BaseEntityDelegate;
import oracle.communications.inventory.api.delegate.EntityDelegateFactory;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.CharacteristicExtensible;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.persistence.InventorySearchCriteria;
import oracle.communications.inventory.xmlbeans.PropertyType;
import oracle.communications.inventory.xmlbeans.SpecificationType;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Imports and exports entities as a sheet: UTF-8 text, one row per entity, cells separated by tabs,
 * a first row naming the columns:
 *
 * <pre>
 * kind  specification  id  name  description  state  startDate  endDate  fields  properties
 * </pre>
 *
 * kind is the entity kind (TelephoneNumber, LogicalDevice, LogicalDeviceAccount, PhysicalDevice, or
 * any other kind an API delegate creates), state an inventory state name, dates ISO-8601 date-times,
 * fields the kind's other fields and properties its characteristics, both as name=value pairs
 * separated by ';'. In a cell, a backslash escapes a tab (\t), a line end (\n, \r), ';', '=' and
 * itself. Empty lines and lines starting with '#' are skipped.
 */
public class EntityImportExportManagerImpl {

	private static final Log log = LogFactory.getLog(EntityImportExportManagerImpl.class);

	private static final String XMLBEANS_PACKAGE = "oracle.communications.inventory.xmlbeans.";

	private static final String[] COLUMNS = { "kind", "specification", "id", "name", "description", "state", "startDate",
			"endDate", "fields", "properties" };

	/** xml fields that have their own column, or none. */
	private static final List<String> NOT_FIELDS = List.of("Id", "Name", "Description", "Specification", "State", "StartDate",
			"EndDate", "RangeFrom", "RangeTo", "ExternalIdentity");

	public EntityImportExportManagerImpl() {
	}

	/**
	 * Creates one entity per row through the API delegate of its kind (as CreateEntity does) and
	 * returns how many were created. A row that can't be created is logged and skipped.
	 */
	public int importEntities(String fileName, InputStream stream) {
		int count = 0;
		if (stream == null) {
			return count;
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
			String line;
			int number = 0;
			while ((line = reader.readLine()) != null) {
				number++;
				if (line.trim().isEmpty() || line.startsWith("#") || line.startsWith(COLUMNS[0] + "\t")) {
					continue;
				}
				count += importRow(fileName, number, splitRaw(line, '\t'));
			}
		} catch (IOException e) {
			log.error("", "Reading ", fileName, " failed: ", e.getMessage());
		}
		return count;
	}

	/**
	 * The rows of every entity the criteria find, in the sheet format, once each.
	 */
	public OutputStream exportEntityData(Collection<InventorySearchCriteria> criteria) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StringBuilder sheet = new StringBuilder(String.join("\t", COLUMNS)).append('\n');
		List<Object> written = new ArrayList<Object>();
		if (criteria != null) {
			for (InventorySearchCriteria c : criteria) {
				if (c == null) {
					continue;
				}
				List<?> found;
				if (c instanceof BaseEntityDelegate.EntitySearchCriteria) {
					found = ((BaseEntityDelegate.EntitySearchCriteria) c).find();
				} else {
					Class<?> type = c.getResultClass() == null ? Object.class : c.getResultClass();
					found = c.filter(Store.all(type));
				}
				for (Object e : found) {
					if (!written.contains(e) && Store.isEntity(e)) {
						written.add(e);
						sheet.append(row(e)).append('\n');
					}
				}
			}
		}
		out.writeBytes(sheet.toString().getBytes(StandardCharsets.UTF_8));
		return out;
	}

	// ---------------------------------------------------------------- import

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private int importRow(String fileName, int number, List<String> cells) {
		String kind = cell(cells, 0);
		Class<?> xmlClass;
		try {
			xmlClass = Class.forName(XMLBEANS_PACKAGE + kind + "Type");
		} catch (ClassNotFoundException e) {
			xmlClass = null;
		}
		Object delegate = xmlClass == null ? null : EntityDelegateFactory.getEntityDelegate(xmlClass);
		if (!(delegate instanceof BaseEntityDelegate)) {
			log.error("", fileName, " line ", number, ": entities of kind ", kind, " can't be imported");
			return 0;
		}
		XmlObject x;
		try {
			x = (XmlObject) ((DocumentFactory<?>) xmlClass.getField("Factory").get(null)).newInstance();
		} catch (ReflectiveOperationException e) {
			log.error("", fileName, " line ", number, ": ", e.getMessage());
			return 0;
		}
		if (!cell(cells, 1).isEmpty()) {
			SpecificationType spec = SpecificationType.Factory.newInstance();
			spec.setName(cell(cells, 1));
			set(x, "Specification", spec);
		}
		for (int i = 2; i <= 7; i++) {
			String name = Character.toUpperCase(COLUMNS[i].charAt(0)) + COLUMNS[i].substring(1);
			if (!set(x, name, cell(cells, i))) {
				log.error("", fileName, " line ", number, ": ", cell(cells, i), " is not a valid ", COLUMNS[i], " of a ", kind);
				return 0;
			}
		}
		for (Map.Entry<String, String> field : pairs(raw(cells, 8)).entrySet()) {
			String name = Character.toUpperCase(field.getKey().charAt(0)) + field.getKey().substring(1);
			if (!set(x, name, field.getValue())) {
				log.error("", fileName, " line ", number, ": a ", kind, " has no field ", field.getKey());
				return 0;
			}
		}
		for (Map.Entry<String, String> property : pairs(raw(cells, 9)).entrySet()) {
			PropertyType p;
			try {
				p = (PropertyType) x.getClass().getMethod("addNewProperty").invoke(x);
			} catch (ReflectiveOperationException e) {
				log.error("", fileName, " line ", number, ": a ", kind, " has no properties");
				return 0;
			}
			p.setName(property.getKey());
			p.setValue(property.getValue());
		}
		List rows = new ArrayList();
		rows.add(x);
		return ((BaseEntityDelegate) delegate).createEntity(rows).size();
	}

	/**
	 * Sets an xml field from its text; an empty text leaves it unset. False when there is no such
	 * field or the text doesn't fit it.
	 */
	private static boolean set(XmlObject x, String field, Object text) {
		if (text instanceof String && ((String) text).isEmpty()) {
			return true;
		}
		for (Method m : x.getClass().getMethods()) {
			if (!m.getName().equals("set" + field) || m.getParameterCount() != 1) {
				continue;
			}
			Class<?> type = m.getParameterTypes()[0];
			try {
				Object value;
				if (type.isInstance(text)) {
					value = text;
				} else if (type == String.class) {
					value = text;
				} else if (type == boolean.class) {
					value = Boolean.valueOf((String) text);
				} else if (type == int.class) {
					value = Integer.valueOf((String) text);
				} else if (type == long.class) {
					value = Long.valueOf((String) text);
				} else if (type == BigInteger.class) {
					value = new BigInteger((String) text);
				} else if (type == Calendar.class) {
					value = GregorianCalendar.from(OffsetDateTime.parse((String) text).toZonedDateTime());
				} else if (StringEnumAbstractBase.class.isAssignableFrom(type)) {
					value = type.getMethod("forString", String.class).invoke(null, text);
					if (value == null) {
						return false;
					}
				} else {
					continue;
				}
				m.invoke(x, value);
				return true;
			} catch (ReflectiveOperationException | RuntimeException e) {
				return false;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- export

	/**
	 * An entity's row: its columns, then the fields its kind's xml type has, read from the entity
	 * property of the same name (or the name the delegates copy it to).
	 */
	private static String row(Object e) {
		Class<?> type = Store.typeOf(e);
		List<String> cells = new ArrayList<String>();
		cells.add(type.getSimpleName());
		Object spec = Store.get(e, "specification");
		cells.add(spec instanceof Specification ? ((Specification) spec).getName() : null);
		cells.add(text(Store.get(e, "id")));
		cells.add(text(Store.get(e, "name")));
		cells.add(text(Store.get(e, "description")));
		cells.add(text(Store.get(e, "adminState")));
		Object validFor = Store.get(e, "validFor");
		cells.add(validFor instanceof TimePeriod ? date(((TimePeriod) validFor).getStartDate()) : null);
		cells.add(validFor instanceof TimePeriod ? date(((TimePeriod) validFor).getEndDate()) : null);
		Map<String, String> fields = new LinkedHashMap<String, String>();
		try {
			Class<?> xmlClass = Class.forName(XMLBEANS_PACKAGE + type.getSimpleName() + "Type");
			for (Method m : xmlClass.getMethods()) {
				String n = m.getName();
				if (!n.startsWith("set") || m.getParameterCount() != 1 || NOT_FIELDS.contains(n.substring(3))
						|| !m.getDeclaringClass().getName().startsWith(XMLBEANS_PACKAGE)) {
					continue;
				}
				Class<?> param = m.getParameterTypes()[0];
				if (param.isArray() || (XmlObject.class.isAssignableFrom(param) && !StringEnumAbstractBase.class.isAssignableFrom(param))) {
					continue;
				}
				String field = Character.toLowerCase(n.charAt(3)) + n.substring(4);
				Object value = fieldValue(e, field);
				if (value != null) {
					fields.put(field, text(value));
				}
			}
		} catch (ClassNotFoundException noXmlType) {
			// a kind with no xml type has no further fields
		}
		Map<String, String> properties = new LinkedHashMap<String, String>();
		if (e instanceof CharacteristicExtensible) {
			for (CharValue c : ((CharacteristicExtensible) e).getCharacteristics()) {
				properties.put(c.getName(), c.getValue());
			}
		}
		StringBuilder row = new StringBuilder();
		for (String cell : cells) {
			row.append(escape(cell == null ? "" : cell)).append('\t');
		}
		return row.append(join(fields)).append('\t').append(join(properties)).toString();
	}

	/**
	 * The entity's value for an xml field: the property of that name, else of the name the
	 * delegates copy it to.
	 */
	private static Object fieldValue(Object e, String field) {
		Object value = Store.get(e, field);
		if (value == null && "networkLocation".equals(field)) {
			value = Store.get(e, "networkLocationCode");
		}
		if (value == null && "ipAddressVersion".equals(field)) {
			value = Store.get(e, "addressVersion");
		}
		return value;
	}

	/**
	 * The text of a value: an entity's id, a date in ISO-8601, anything else by toString.
	 */
	private static String text(Object value) {
		if (value == null) {
			return null;
		}
		if (Store.isEntity(value)) {
			return text(Store.get(value, "id"));
		}
		if (value instanceof Date) {
			return date((Date) value);
		}
		return value.toString();
	}

	private static String date(Date date) {
		return date == null ? null : OffsetDateTime.ofInstant(date.toInstant(), ZoneOffset.UTC).toString();
	}

	// ---------------------------------------------------------------- cells

	/**
	 * A cell's text.
	 */
	private static String cell(List<String> cells, int i) {
		return unescape(raw(cells, i)).trim();
	}

	/**
	 * A cell as written, escapes kept.
	 */
	private static String raw(List<String> cells, int i) {
		return i < cells.size() ? cells.get(i) : "";
	}

	private static String join(Map<String, String> pairs) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> pair : pairs.entrySet()) {
			if (text.length() > 0) {
				text.append(';');
			}
			text.append(escape(pair.getKey())).append('=').append(escape(pair.getValue() == null ? "" : pair.getValue()));
		}
		return text.toString();
	}

	/**
	 * The name=value pairs of a cell as written.
	 */
	private static Map<String, String> pairs(String cell) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (String pair : splitRaw(cell, ';')) {
			if (pair.isEmpty()) {
				continue;
			}
			List<String> nameValue = splitRaw(pair, '=');
			result.put(unescape(nameValue.get(0)), nameValue.size() > 1 ? unescape(nameValue.get(1)) : "");
		}
		return result;
	}

	private static String escape(String s) {
		StringBuilder out = new StringBuilder();
		for (char c : s.toCharArray()) {
			switch (c) {
			case '\\': out.append("\\\\"); break;
			case '\t': out.append("\\t"); break;
			case '\n': out.append("\\n"); break;
			case '\r': out.append("\\r"); break;
			case ';': out.append("\\;"); break;
			case '=': out.append("\\="); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	private static String unescape(String s) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				out.append(n == 't' ? '\t' : n == 'n' ? '\n' : n == 'r' ? '\r' : n);
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Splits at separators that are not escaped, keeping escapes in the parts.
	 */
	private static List<String> splitRaw(String s, char separator) {
		List<String> result = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				part.append(c).append(s.charAt(++i));
			} else if (c == separator) {
				result.add(part.toString());
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		result.add(part.toString());
		return result;
	}
}
