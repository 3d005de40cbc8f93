// Stand-in for the inventory server's specification manager.
package oracle.communications.inventory.api.specification;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.communications.inventory.api.TimePeriod;
import oracle.communications.inventory.api.entity.GeographicAddress;
import oracle.communications.inventory.api.entity.GeographicLocation;
import oracle.communications.inventory.api.entity.GeographicSite;
import oracle.communications.inventory.api.entity.PropertyLocation;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.specification.impl.SpecCatalogue;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Searches the stored specifications (the catalogue is loaded first).
 */
public class SpecManager {

	public SpecSearchCriteria makeSpecSearchCriteria() {
		return new SpecSearchCriteria();
	}

	/**
	 * The stored specifications that match the criteria (name), in the order they were stored.
	 */
	public List<Specification> findSpecifications(SpecSearchCriteria criteria) {
		SpecCatalogue.load();
		List<Specification> specs = Store.all(Specification.class);
		return criteria == null ? specs : criteria.filter(specs);
	}

	/**
	 * Of the stored specifications of that name and class that are valid now, the one valid from the
	 * latest date; null when there is none.
	 */
	@SuppressWarnings("rawtypes")
	public Specification findLatestActiveSpec(String name, Class specClass, boolean includeInactive) {
		SpecCatalogue.load();
		Date now = new Date();
		Specification result = null;
		for (Specification spec : Store.all(Specification.class)) {
			if (name == null || !name.equals(spec.getName()) || (specClass != null && !specClass.isInstance(spec))) {
				continue;
			}
			TimePeriod validFor = spec.getValidFor();
			boolean active = validFor == null || ((validFor.getStartDate() == null || !validFor.getStartDate().after(now))
					&& (validFor.getEndDate() == null || validFor.getEndDate().after(now)));
			if (!active && !includeInactive) {
				continue;
			}
			if (result == null || start(spec).compareTo(start(result)) >= 0) {
				result = spec;
			}
		}
		return result;
	}

	/**
	 * Instance type to entity interface: the geographic place kinds under their own names, then every
	 * stored specification's instance type to its entity type.
	 */
	@SuppressWarnings("rawtypes")
	public Map<String, Class> getInstanceTypeClassMap() {
		SpecCatalogue.load();
		Map<String, Class> result = new LinkedHashMap<String, Class>();
		for (Class<?> kind : new Class<?>[] { GeographicAddress.class, GeographicLocation.class, GeographicSite.class, PropertyLocation.class }) {
			result.put(kind.getSimpleName(), kind);
		}
		for (Specification spec : Store.all(Specification.class)) {
			if (spec.getInstanceType() != null && spec.getEntityType() != null) {
				result.put(spec.getInstanceType(), spec.getEntityType());
			}
		}
		return result;
	}

	private static Date start(Specification spec) {
		TimePeriod validFor = spec.getValidFor();
		return validFor != null && validFor.getStartDate() != null ? validFor.getStartDate() : new Date(0);
	}
}
