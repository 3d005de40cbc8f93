// Stand-in for the inventory server's specification catalogue: specifications.properties loaded into the store once.
package oracle.communications.inventory.api.specification.impl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.CharacteristicSpecUsage;
import oracle.communications.inventory.api.entity.CharacteristicSpecification;
import oracle.communications.inventory.api.entity.NetworkOrientedServiceType;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Reads the catalogue file (format described at its top) and stores one Specification entity per
 * line: an instance of the named specification interface with its name, entity type, instance type,
 * validity (from 2000-01-01, open ended) and one characteristic specification usage per
 * characteristic name. A configuration option is kept as the spec's "defaultConfigSpec" property.
 */
public final class SpecCatalogue {

	/** The catalogue resource on the class path. */
	public static final String RESOURCE = "specifications.properties";

	private static final String ENTITY_PACKAGE = "oracle.communications.inventory.api.entity.";

	private static boolean loaded;

	private SpecCatalogue() {
	}

	/**
	 * The stored specification of that name, or null when there is none.
	 */
	public static Specification find(String name) {
		load();
		if (name == null) {
			return null;
		}
		for (Specification spec : Store.all(Specification.class)) {
			if (name.equals(spec.getName())) {
				return spec;
			}
		}
		return null;
	}

	/**
	 * The specification a new configuration version of an entity with this specification gets, or
	 * null when the catalogue names none.
	 */
	public static Specification defaultConfigSpec(Specification spec) {
		load();
		return spec == null ? null : (Specification) Store.get(spec, "defaultConfigSpec");
	}

	/**
	 * Loads the catalogue into the store, once per JVM.
	 */
	public static synchronized void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		Map<Specification, String> configSpecs = new LinkedHashMap<Specification, String>();
		for (String line : lines()) {
			int eq = line.indexOf('=');
			if (eq < 0) {
				continue;
			}
			String name = line.substring(0, eq).trim();
			String[] parts = line.substring(eq + 1).split("\\|", -1);
			Class<?> specType = type(parts[0]);
			Class<?> entityType = parts.length > 1 ? type(parts[1]) : null;
			if (name.isEmpty() || specType == null || !Specification.class.isAssignableFrom(specType)) {
				System.err.println("specification catalogue: line ignored: " + line);
				continue;
			}
			Specification spec = (Specification) Store.make(specType);
			Store.set(spec, "name", name);
			Store.set(spec, "entityType", entityType);
			Store.set(spec, "instanceType", entityType != null ? entityType.getSimpleName() : null);
			Store.set(spec, "validFor", new TimePeriod(new GregorianCalendar(2000, Calendar.JANUARY, 1).getTime(), null));
			Collection<CharacteristicSpecUsage> usages = new LinkedHashSet<CharacteristicSpecUsage>();
			if (parts.length > 2) {
				for (String charName : parts[2].split(",")) {
					if (!charName.trim().isEmpty()) {
						usages.add(usage(charName.trim()));
					}
				}
			}
			Store.set(spec, "characteristicSpecUsages", usages);
			if (parts.length > 3) {
				for (String option : parts[3].split(",")) {
					int oeq = option.indexOf('=');
					if (oeq < 0) {
						continue;
					}
					String key = option.substring(0, oeq).trim();
					String value = option.substring(oeq + 1).trim();
					if (key.equals("configuration")) {
						configSpecs.put(spec, value);
					} else if (key.equals("networkOrientedServiceType")) {
						Store.set(spec, key, NetworkOrientedServiceType.valueOf(value));
					} else {
						Store.set(spec, key, value);
					}
				}
			}
			Store.persist(spec);
		}
		for (Map.Entry<Specification, String> e : configSpecs.entrySet()) {
			Store.set(e.getKey(), "defaultConfigSpec", find(e.getValue()));
		}
	}

	private static CharacteristicSpecUsage usage(String name) {
		CharacteristicSpecification cs = Store.make(CharacteristicSpecification.class);
		Store.set(cs, "name", name);
		Store.set(cs, "isEntityReference", Boolean.FALSE);
		Store.persist(cs);
		CharacteristicSpecUsage usage = Store.make(CharacteristicSpecUsage.class);
		Store.set(usage, "characteristicSpecification", cs);
		return Store.persist(usage);
	}

	private static Class<?> type(String simpleName) {
		String name = simpleName.trim();
		if (name.isEmpty()) {
			return null;
		}
		try {
			return Class.forName(ENTITY_PACKAGE + name);
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(ENTITY_PACKAGE + "common." + name);
			} catch (ClassNotFoundException e2) {
				return null;
			}
		}
	}

	private static List<String> lines() {
		List<String> result = new ArrayList<String>();
		InputStream in = SpecCatalogue.class.getClassLoader().getResourceAsStream(RESOURCE);
		if (in == null) {
			System.err.println("specification catalogue: " + RESOURCE + " not found on the class path");
			return result;
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					result.add(line);
				}
			}
		} catch (Exception e) {
			System.err.println("specification catalogue: " + e);
		}
		return result;
	}
}
