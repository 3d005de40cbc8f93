/*
 * Narrows a service configuration search by the service's admin state and, when no service id is
 * given, by its external id. These clauses are added after the base ones, on the same filter and
 * finder.
 */
package oracle.communications.inventory.sfws.adapter.configuration.finder;

import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.service.ServiceCriteriaType;
import oracle.communications.platform.persistence.Finder;

public class ServiceConfigurationFinder extends ConfigurationFinder{
  public ServiceConfigurationFinder(EntityConfigurationDifferencesSearchOption searchOption) {
    super(searchOption);
  }

  @Override
  public void buildConfigurationCriteria(Finder finder, StringBuilder filter, Class configurableEntityClass, String configurableID, ConfigurationCriteriaType criteria) {
    super.buildConfigurationCriteria(finder, filter, configurableEntityClass, configurableID, criteria);
    // Reads the option stored by the constructor; the factory builds this class only for service
    // options.
    ServiceConfigurationDifferencesSearchOption serviceSearchOption = (ServiceConfigurationDifferencesSearchOption)searchOption;
    ServiceCriteriaType serviceCriteria = serviceSearchOption.getService();
    if (serviceCriteria!=null){
      // A null state adds no clause; a set state must equal the service's adminState.
      if (serviceCriteria.getServiceState()!=null) {
        if (filter.length()>0) {
          filter.append(" AND ");
        }
        filter.append(" o.service.adminState = :pSvcStateParam");
        finder.addParameter("pSvcStateParam", serviceCriteria.getServiceState());
      }
      // The external id is used only when the service id is blank, since a given id already drives
      // the base id clause. For example, a blank id with external id E1 adds
      // o.service.externalObjectId = :pEIDParam bound to E1.
      if(Utils.isBlank(serviceCriteria.getServiceId()) && (!Utils.isBlank(serviceCriteria.getExternalId()))) {
        if (filter.length()>0) filter.append(" AND ");
        filter.append(" o.service.externalObjectId = :pEIDParam");
        finder.addParameter("pEIDParam", serviceCriteria.getExternalId());
      }
    }
  }
}
