// Stand-in for the inventory server's service manager.
package oracle.communications.inventory.api.service;

import java.util.List;

import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.platform.persistence.impl.Store;

/**
 * Searches the stored services.
 */
public class ServiceManager {

	public ServiceSearchCriteria makeServiceSearchCriteria() {
		return new ServiceSearchCriteria();
	}

	/**
	 * The stored services that match the criteria (id, name), in the order they were stored; all of
	 * them when the criteria hold no item.
	 */
	public List<Service> findServices(ServiceSearchCriteria criteria) throws ValidationException {
		List<Service> services = Store.all(Service.class);
		return criteria == null ? services : criteria.filter(services);
	}
}
