/*
 * Lets a connectivity search name its target by identification when no connectivity id is given.
 * After the base constructor reads the id, this constructor looks up a Connectivity by its
 * identifier through a short-lived finder and takes that object's id. The inherited query building
 * then filters on that id.
 */
package oracle.communications.inventory.sfws.adapter.configuration.finder;

import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.framework.persistence.InventoryFinder;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.connectivity.ConnectivityCriteriaType;
import oracle.communications.platform.persistence.PersistenceHelper;

public class ConnectivityConfigurationFinder extends ConfigurationFinder{
  public ConnectivityConfigurationFinder(EntityConfigurationDifferencesSearchOption searchOption) {
    super(searchOption);
    try {
      ConnectivityConfigurationDifferencesSearchOption connSearchOption = (ConnectivityConfigurationDifferencesSearchOption) searchOption;
      ConnectivityCriteriaType  connectivityOption = connSearchOption.getConnectivity();
      // A lookup that finds nothing, or any exception, is only logged; the id then stays null and
      // the base filter has no entity-id clause.
      if(configurableId == null && !Utils.checkBlank(connectivityOption.getIdentification())){
        //check connectivity with identification
        Connectivity connectivity = getConnectivity(connectivityOption.getIdentification());
        if(connectivity != null) configurableId = connectivity.getId();
        else log.error("ws.configDiff.invalidConnectivityIdentifier", new Object[] {connectivityOption.getIdentification()});
      }
    } catch (Throwable t) {
      log.error("", t);
    }
  }

  /**
   * Exceptions from the lookup reach the constructor's catch; the finder is closed either way.
   */
  Connectivity getConnectivity(String identifier) throws Exception{
    InventoryFinder finder = null;
    Connectivity connectivity = null;
    try {
      finder = (InventoryFinder) PersistenceHelper.makeFinder();
      connectivity = (Connectivity) finder.get(Connectivity._connectivityIdentifier, identifier, Connectivity.class);
    } finally {
      if (finder != null) {
        finder.close();
      }
    }
    return connectivity;
  }
}
