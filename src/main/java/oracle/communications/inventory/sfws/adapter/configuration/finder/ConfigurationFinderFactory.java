/*
 * Chooses the finder for a configuration-differences search option: service, connectivity and
 * logical device options get subclasses that add their own filter clauses, and every other option,
 * such as place, network or logical device account, gets the base ConfigurationFinder.
 */
package oracle.communications.inventory.sfws.adapter.configuration.finder;

import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationDifferencesSearchOption;

public class ConfigurationFinderFactory {

    public static ConfigurationFinder getConfigurationFinder(EntityConfigurationDifferencesSearchOption searchOption){
        if (searchOption instanceof ServiceConfigurationDifferencesSearchOption) {
            return new ServiceConfigurationFinder(searchOption);
        } else if (searchOption instanceof  ConnectivityConfigurationDifferencesSearchOption) {
            return new ConnectivityConfigurationFinder(searchOption);
        }
        else if(searchOption instanceof LogicalDeviceConfigurationDifferencesSearchOption) {
            return new LogicalDeviceConfigurationFinder(searchOption);

        }
        // The base constructor leaves class and id null for an option type it does not recognise.
        return new ConfigurationFinder(searchOption);
    }
}
