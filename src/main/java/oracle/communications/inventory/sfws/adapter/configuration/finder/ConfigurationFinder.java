/*
 * Finds the stored configuration versions of one inventory entity by turning a search option and
 * optional configuration criteria into a JPQL filter. The constructor maps the option's type to an
 * entity class and reads that entity's id, keeping the option for subclasses. findConfigurations
 * opens a finder and has buildConfigurationCriteria set the version class as the result type and
 * append clauses with named parameters. It then runs the query and closes the finder. Subclasses
 * override buildConfigurationCriteria, call the base version first, then append their own AND
 * clauses to the same filter and finder.
 */
package oracle.communications.inventory.sfws.adapter.configuration.finder;

import java.util.ArrayList;
import java.util.List;

import oracle.communications.inventory.api.ConfigurationData;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.GeographicPlace;
import oracle.communications.inventory.api.entity.LogicalDevice;
import oracle.communications.inventory.api.entity.LogicalDeviceAccount;
import oracle.communications.inventory.api.entity.Network;
import oracle.communications.inventory.api.entity.Pipe;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.common.ExternalEnabled;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.connectivity.ConnectivityCriteriaType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceAccountCriteriaType;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceCriteriaType;
import oracle.communications.inventory.sfws.network.NetworkCriteriaType;
import oracle.communications.inventory.sfws.place.PlaceCriteriaType;
import oracle.communications.inventory.sfws.service.ServiceCriteriaType;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.TypeRegistry;

public class ConfigurationFinder {
  /**
   * Entity class chosen by the constructor from the search option's type; it stays null when the
   * option is none of the six handled types.
   */
  Class configurableEntityClass=null;
  /**
   * Id read from the option's nested criteria; when it is null or blank no entity-id clause is
   * built, and ConnectivityConfigurationFinder may fill it in after construction.
   */
  String configurableId=null;
  /**
   * Kept so subclass overrides of buildConfigurationCriteria can read their type-specific
   * criteria.
   */
  EntityConfigurationDifferencesSearchOption searchOption = null;

  protected static Log log = LogFactory.getLog(ConfigurationFinder.class);


  /**
   * Each branch casts the option, reads its nested criteria object and takes the id from it, so
   * that nested object must be present for the matching type.
   */
  public ConfigurationFinder(EntityConfigurationDifferencesSearchOption searchOption) {
    if (searchOption instanceof ServiceConfigurationDifferencesSearchOption) {
      ServiceConfigurationDifferencesSearchOption serviceSearchOption = (ServiceConfigurationDifferencesSearchOption) searchOption;
      ServiceCriteriaType serviceOption = serviceSearchOption.getService();
      configurableEntityClass = Service.class;
      configurableId = serviceOption.getServiceId();
    } else if (searchOption instanceof PlaceConfigurationDifferencesSearchOption) {
      PlaceConfigurationDifferencesSearchOption placeSearchOption = (PlaceConfigurationDifferencesSearchOption) searchOption;
      PlaceCriteriaType placeOption = placeSearchOption.getPlace();
      configurableEntityClass = GeographicPlace.class;
      configurableId = placeOption.getPlaceId();
    }  else if (searchOption instanceof ConnectivityConfigurationDifferencesSearchOption) {
      ConnectivityConfigurationDifferencesSearchOption connSearchOption = (ConnectivityConfigurationDifferencesSearchOption) searchOption;
      ConnectivityCriteriaType  connectivityOption = connSearchOption.getConnectivity();
      configurableEntityClass = Pipe.class;
      configurableId = connectivityOption.getConnectivityId();
    } else if (searchOption instanceof NetworkConfigurationDifferencesSearchOption) {
      NetworkConfigurationDifferencesSearchOption networkConfigSearchOption = (NetworkConfigurationDifferencesSearchOption) searchOption;
      NetworkCriteriaType networkConfigOption = networkConfigSearchOption.getNetwork();
      configurableEntityClass = Network.class;
      configurableId = networkConfigOption.getNetworkId();
    } else if (searchOption instanceof LogicalDeviceConfigurationDifferencesSearchOption) {
      LogicalDeviceConfigurationDifferencesSearchOption logicalDeviceSearchOption = (LogicalDeviceConfigurationDifferencesSearchOption) searchOption;
      LogicalDeviceCriteriaType logicalDeviceOption = logicalDeviceSearchOption.getLogicalDevice();
      configurableEntityClass= LogicalDevice.class;
      configurableId=logicalDeviceOption.getLogicalDeviceId();
    }else if (searchOption instanceof LogicalDeviceAccountConfigurationDifferencesSearchOption) {
      LogicalDeviceAccountConfigurationDifferencesSearchOption logicalDeviceAccountSearchOption = (LogicalDeviceAccountConfigurationDifferencesSearchOption) searchOption;
      LogicalDeviceAccountCriteriaType  logicalDeviceAccountOption = logicalDeviceAccountSearchOption.getLogicalDeviceAccount();
      configurableEntityClass= LogicalDeviceAccount.class;
      configurableId=logicalDeviceAccountOption.getLogicalDeviceAccountId();
    }
    this.searchOption = searchOption;
  }

  /**
   * Builds the filter through the possibly overridden buildConfigurationCriteria, so subclass
   * clauses are included. Returns the matching versions, or null rather than an empty list when
   * anything fails, so callers must check for null.
   */
  public List<InventoryConfigurationVersion> findConfigurations(ConfigurationCriteriaType criteria) {
    List<InventoryConfigurationVersion> configurations = null;
    // Open finders
    Finder finder = null;
    try {
      finder = PersistenceHelper.makeFinder();
      StringBuilder filter = new StringBuilder("");
      buildConfigurationCriteria(finder,filter,configurableEntityClass,configurableId,criteria);
      if (log.isDebugEnabled()) log.debug("",  "Generated JPQL Filter: "+filter.toString());
      finder.setJPQLFilter(filter.toString());
      // The matches are copied into a new list before the finally block closes the finder.
      configurations = new ArrayList<InventoryConfigurationVersion>(finder.findMatches());

    } catch (Throwable t) {
      // Any failure, for example an unmapped entity class or a non-numeric version number, is
      // logged here and the method goes on to return null.
      log.error("", t);
    } finally {
      // Close finders
      if (finder!=null) {
        finder.close();
      }
    }
    return configurations;
  }
  /**
   * Appends clauses over alias o, a version of the entity, each prefixed with AND only when the
   * filter already holds text, so a caller may pass an empty or already started filter. Values go
   * in as named parameters; only the mapped attribute name is spliced into the text.
   */
  public void buildConfigurationCriteria(Finder finder,StringBuilder filter,Class configurableEntityClass,String configurableID,ConfigurationCriteriaType criteria) {
    TypeRegistry typeRegistry = PersistenceHelper.getTypeRegistry();
    // The type registry maps the entity class to its version class and to the name of the
    // version's attribute that refers back to the entity; an unmapped class yields null and the
    // next line throws.
    ConfigurationData cd = (ConfigurationData) typeRegistry.getConfigurationMap().get(configurableEntityClass);
    Class entityVersionClass = cd.getVersionClass();
    String configurableAttributeOnVersion = cd.getAttribute();
    finder.setResultClass(entityVersionClass);

    if(!Utils.checkBlank(configurableID)) {
      if (filter.length()>0) {
        filter.append(" AND ");
      }
      // With id X on an ExternalEnabled class this yields ( o.A.id = :pConfigurableId OR
      // o.A.externalObjectId = :pExternalId ), A being the mapped attribute; the parentheses keep
      // the OR from mixing with later AND clauses.
      filter.append(" ( o."+configurableAttributeOnVersion+".id = :pConfigurableId");
      finder.addParameter("pConfigurableId", configurableID);

      if (ExternalEnabled.class.isAssignableFrom(configurableEntityClass)) {
        filter.append(" OR o."+configurableAttributeOnVersion+".externalObjectId = :pExternalId  ");
        finder.addParameter("pExternalId", configurableID);
      }
      filter.append(" ) ");
    }

    if (criteria != null) {
      if(!Utils.checkBlank(criteria.getConfigurationId())){
        if (filter.length()>0) {
          filter.append(" AND ");
        }
        filter.append(" o.id = :pidParam");
        finder.addParameter("pidParam", criteria.getConfigurationId());
      }
      if (!Utils.checkNull(criteria.getConfigurationState())) {
        if (filter.length()>0) {
          filter.append(" AND ");
        }
        filter.append(" o.configState = :pASParam");
        finder.addParameter("pASParam", criteria.getConfigurationState());
      }

      if (!Utils.checkBlank(criteria.getConfigurationVersionNumber())) {
        if (filter.length()>0) {
          filter.append(" AND ");
        }
        filter.append(" o.versionNumber = :pVersionParam");
        // The version number arrives as text: "3" binds Integer 3, while "abc" throws
        // NumberFormatException, which findConfigurations logs before returning null.
        finder.addParameter("pVersionParam", Integer.valueOf(criteria.getConfigurationVersionNumber()));
      }

      if (!Utils.checkNull(criteria.getEffectiveDate())) {

        if (filter.length()>0) {
          filter.append(" AND ");
        }
        filter.append(" o.effDate = :pEDateParam");
        finder.addParameter("pEDateParam", criteria.getEffectiveDate());
      }

    }

    // Cancelled versions are excluded only when the caller names neither a configuration id nor a
    // version number. Criteria holding just version "2" add no exclusion, so a cancelled version 2
    // can be returned, while criteria holding only a state still get the exclusion.
    if ( (criteria==null) || ((Utils.checkBlank(criteria.getConfigurationId())) && (Utils.checkBlank(criteria.getConfigurationVersionNumber()))) ) {
      if (filter.length()>0) {
        filter.append(" AND ");
      }
      filter.append(" o.configState <> :pCancelledState");
      finder.addParameter("pCancelledState", ConfigurationStatus.CANCELLED);
    }

    // Every path above adds at least one clause, so the ordering is set on each call and results
    // come newest version first.
    if (filter.length()>0) {
      finder.addDescendingOrdering(new String[]{"o.versionNumber"});
    }
  }
}
