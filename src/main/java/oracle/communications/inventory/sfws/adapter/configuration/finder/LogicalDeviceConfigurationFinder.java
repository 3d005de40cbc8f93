/*
 * Extends the logical device configuration search so a device can be picked by its device
 * identifier instead of its id.
 */
package oracle.communications.inventory.sfws.adapter.configuration.finder;

import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.logicaldevice.LogicalDeviceCriteriaType;
import oracle.communications.platform.persistence.Finder;

public class LogicalDeviceConfigurationFinder extends ConfigurationFinder {
    public LogicalDeviceConfigurationFinder(EntityConfigurationDifferencesSearchOption searchOption) {
        super(searchOption);
    }

    @Override
    public void buildConfigurationCriteria(Finder finder, StringBuilder filter, Class configurableEntityClass,
                                           String configurableID, ConfigurationCriteriaType criteria) {
        // The base clauses come first, so the clause added here is joined with AND.
        super.buildConfigurationCriteria(finder, filter, configurableEntityClass, configurableID, criteria);
        // Reads the option stored by the constructor, which must be a logical device option, as
        // the factory ensures; its nested criteria must be present.
        LogicalDeviceConfigurationDifferencesSearchOption ldSearchOption = (LogicalDeviceConfigurationDifferencesSearchOption) searchOption;
        LogicalDeviceCriteriaType ldCriteria = ldSearchOption.getLogicalDevice();
        // The identifier clause is added only when no id is given, since a given id is already
        // matched by the base clause; with both set, only the id is used.
        if (Utils.isBlank(ldCriteria.getLogicalDeviceId()) && !Utils.isBlank(ldCriteria.getDeviceIdentifier())) {
            if (filter.length()>0) {filter.append(" AND ");}
            filter.append(" o.logicalDevice.deviceIdentifier = :pDIParam");
            finder.addParameter("pDIParam", ldCriteria.getDeviceIdentifier());
        }
    }
}
