/*
 * Static helpers that find inventory configuration versions for the configuration web service and
 * feed its difference comparison. getConfiguration and getConfigurationsToCompare branch on the
 * concrete search-option class, build persistence search criteria or use a finder, and pick one
 * version from the results: the first non-cancelled one, the exact effective-date match, or simply
 * the first found. The comparison path pairs a target version with an optional source version,
 * taken either from a business interaction's items or from two criteria searched through one
 * finder. Other helpers fill templated SQL with table and column names from the persistence type
 * registry, to tell whether an entity was assigned or referenced before a given interaction, and
 * compare characteristic values. The class keeps no mutable state of its own; the
 * business-interaction comparison path writes the interaction id and external id into the current
 * user environment.
 */
package oracle.communications.inventory.sfws.adapter.configuration;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.persistence.Table;

import oracle.communications.inventory.api.ConsumerData;
import oracle.communications.inventory.api.ReferenceData;
import oracle.communications.inventory.api.configuration.ConfigurationManager;
import oracle.communications.inventory.api.configuration.ConfigurationSearchCriteria;
import oracle.communications.inventory.api.entity.BusinessInteraction;
import oracle.communications.inventory.api.entity.BusinessInteractionItem;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.DeviceInterfaceConfigurationVersion;
import oracle.communications.inventory.api.entity.LDAccountConfigurationVersion;
import oracle.communications.inventory.api.entity.LogicalDeviceConfigurationVersion;
import oracle.communications.inventory.api.entity.NetworkConfigurationVersion;
import oracle.communications.inventory.api.entity.PipeConfigurationVersion;
import oracle.communications.inventory.api.entity.PlaceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.CharValue;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.InventoryException;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.api.framework.security.impl.UserEnvironmentFactory;
import oracle.communications.inventory.api.util.ReflectionUtil;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.adapter.businessinteraction.InteractionUtils;
import oracle.communications.inventory.sfws.adapter.configuration.ConfigurationDifferenceWorker.PairConfiguration;
import oracle.communications.inventory.sfws.adapter.configuration.finder.ConfigurationFinder;
import oracle.communications.inventory.sfws.adapter.configuration.finder.ConfigurationFinderFactory;
import oracle.communications.inventory.sfws.configuration.BusinessInteractionConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.ConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.ConfigurationItemPropertyType;
import oracle.communications.inventory.sfws.configuration.ConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchByConnectivityIdentifier;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationType;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceAccountConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchOption;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.Finder;
import oracle.communications.platform.persistence.PersistenceHelper;
import oracle.communications.platform.persistence.TypeRegistry;

/**
 * Holds only static members and is never instantiated here, so every method can be called directly
 * and needs no setup call before another.
 */
public class ConfigurationUtils {

    /**
     * Receives validation errors and error message keys such as ws.BiNotFound, along with any
     * exception caught by the SQL and reflection helpers.
     */
    private static Log log = LogFactory.getLog(ConfigurationUtils.class);

    /**
     * Template for isAssignedInPreviousConfiguration. It joins an assignment table to its consumer
     * table through masterversion and keeps rows whose foreign-key column points at the entity
     * with the given id. It also requires the assignment's business interaction entity id to be
     * strictly below that of the interaction looked up by the second bound id. The
     * underscore-wrapped tokens are placeholders that replaceAll swaps for real table and column
     * names before the statement is prepared.
     */
    private static final String isAssignedInPreviousConfiguration_SQL = "SELECT asmt.businessinteraction\n"
        + "FROM _ASMT_TABLE_ asmt,\n"
        + "  _CONSUMER_TABLE_ cons\n"
        + " WHERE asmt.masterversion=cons.entityid\n"
        + " AND cons._ENTITY_FK_   in (select entityid from _ENTITY_TABLE_NAME_ where id=?)\n"
        + " and asmt.businessinteraction < (select entityid from businessinteraction where id=?)";

    /**
     * Same joins as the assigned-in-previous template, but it reads the consumer's adminstate and
     * matches the business interaction exactly (=) rather than with the strict less-than test.
     */
    private static final String GET_ASSIGNMENT_STATE_SQL = "SELECT cons.adminstate\n"
        + "FROM _ASMT_TABLE_ asmt,\n"
        + "  _CONSUMER_TABLE_ cons\n"
        + " WHERE asmt.masterversion=cons.entityid\n"
        + " AND cons._ENTITY_FK_   in (select entityid from _ENTITY_TABLE_NAME_ where id=?)\n"
        + " and asmt.businessinteraction = (select entityid from businessinteraction where id=?)";

    /**
     * Template for isReferencedInPreviousConfiguration. It self-joins the reference table: REF
     * picks the rows whose foreign-key column points at the entity, and REF1 picks rows whose
     * MASTERVERSION equals REF's ENTITYID and whose BUSINESSINTERACTION is below the entity id of
     * the interaction looked up by the second bound id.
     */
    private static final String isReferencedInPreviousConfiguration_SQL = "SELECT REF1.BUSINESSINTERACTION\n"
        + "FROM _REF_TABLE_ REF,\n"
        + "  _REF_TABLE_ REF1\n WHERE REF._ENTITY_FK_ IN\n"
        + "  (SELECT ENTITYID FROM _ENTITY_TABLE_NAME_ WHERE ID=?\n"
        + "  )\n AND REF1.BUSINESSINTERACTION <\n"
        + "  (SELECT ENTITYID FROM BUSINESSINTERACTION WHERE ID=?\n"
        + "  )\n AND REF.ENTITYID=REF1.MASTERVERSION   ";

    /**
     * Placeholder for the foreign-key column name. It is replaced with the consumer attribute name
     * in the assignment queries and with "referenced" plus the interface name in the reference
     * query.
     */
    private static final String FK_KEY = "_ENTITY_FK_";

    /**
     * Appended to the entity interface name to form the discriminator passed to the type registry;
     * for example "Pipe" becomes "PipeDAO".
     */
    private static final String DAO_SUFFIX = "DAO";

    private static final String ENTITY_TABLE_KEY = "_ENTITY_TABLE_NAME_";

    private static final String ASMT_TABLE_KEY = "_ASMT_TABLE_";

    private static final String CONS_TABLE_KEY = "_CONSUMER_TABLE_";

    private static final String REF_TABLE_KEY = "_REF_TABLE_";


    /**
     * Package prefix joined with an interface simple name and loaded through Class.forName. The
     * resulting Class is the key into the type registry's consumer and reference maps, so the name
     * must be an interface in exactly this package.
     */
    private static final String INTF_PACKAGE = "oracle.communications.inventory.api.entity.";

    /**
     * Key under which getConfigurationsToCompare stores the business interaction id in the current
     * user environment.
     */
    public static final String BI_ID_SECONDARY = "biIdSecondary";
    /**
     * Key under which getConfigurationsToCompare stores the interaction header's external object
     * id, written only when the header carries an external identity.
     */
    public static final String EXTERNAL_ID_SECONDARY = "externalIdSecondary";


    /**
     * This method retrieves the scv's associated with the same business interaction
     * but is in different versions
     * @param biId
     * @param extObjId
     * @return List<ServiceConfigurationVersion>
     * @throws ValidationFaultType
     * @throws ValidationException
     */
    public static List<ServiceConfigurationVersion> getAssociatedVersions(String biId, String extObjId) throws ValidationFaultType, ValidationException {
        List<ServiceConfigurationVersion> versions = new ArrayList<ServiceConfigurationVersion>();
        // Looks up the interaction by id or by external object id; either may be null, and how the
        // two are combined is up to InteractionUtils.
        BusinessInteraction businessInteraction = InteractionUtils.getBusinessInteraction(biId, extObjId);
        // A missing interaction is logged as a validation error and answered with an empty list
        // rather than an exception, so callers must handle an empty result.
        if (businessInteraction == null){
            log.validationError("ws.BiNotFound");
            return versions;
        }

        Collection<BusinessInteraction> allBis = new ArrayList<BusinessInteraction>();
        // Fills allBis through InteractionUtils.populateAllChildBI; only the interactions that end
        // up in allBis are scanned in the loop below.
        InteractionUtils.populateAllChildBI(businessInteraction, allBis);
        for (BusinessInteraction thisBi : allBis) {
            // Each interaction's items are read separately, so a configuration reached through
            // several interactions is added once per item that points at it; the list is not
            // de-duplicated.
            Collection<BusinessInteractionItem> biItems = InteractionUtils.getBusinessInteractionItems(thisBi);
            for (BusinessInteractionItem biItem : biItems) {
                Object referredEntity = biItem.getToEntity();
                // instanceof is already false for null; items pointing at any other entity kind,
                // such as non-service configurations, are skipped.
                if (referredEntity != null && referredEntity instanceof ServiceConfigurationVersion) {
                    ServiceConfigurationVersion config = (ServiceConfigurationVersion)referredEntity;
                    versions.add(config);
                }
            }
        }
        // An empty result is only logged; the empty list is still returned, which
        // getConfigurationsToCompare turns into an empty list of pairs.
        if (versions.isEmpty()) {
            log.validationError("ws.SCVNotFound");
        }
        return versions;
    }

    /**
     * Returns the version before this one, skipping back past any previous version whose admin
     * state equals BusinessInteractionState.CANCELLED. For v3 -> v2 (cancelled) -> v1 it returns v1.
     * If v1 were cancelled too, it would go on to v1's predecessor. Returns null when the chain
     * runs out. version must not be null.
     */
    public static InventoryConfigurationVersion getPreviousVersion(
            InventoryConfigurationVersion version) {
        // set the previous version as previousConfiguration.
        // if this previous state is canceled then get it source configuration.
        InventoryConfigurationVersion prevVersion = version
                .getPreviousConfiguration();
        // The recursion goes one level deeper for each cancelled predecessor in a row, so its
        // depth equals the length of the cancelled run, and it stops at the first predecessor that
        // is not cancelled or at a null link.
        if ((version.getPreviousConfiguration() != null)
                && (version.getPreviousConfiguration().getAdminState()
                        .equals(BusinessInteractionState.CANCELLED)) ) {
            // Recursing on prevVersion rather than looping lets the same check run on the
            // predecessor's own predecessor, which is what skips several cancelled versions in a
            // row.
            prevVersion = getPreviousVersion(prevVersion);
        }
        return prevVersion;
    }

    /**
     * Turns a difference request into pairs of (target, source) versions. With a
     * business-interaction option each service configuration found gets its own pair with a null
     * source. With an entity option exactly one pair is built after validation. Any other option
     * type, or a null one, returns an empty list.
     */
    public static List<PairConfiguration> getConfigurationsToCompare(GetConfigurationDifferencesRequestType request) throws Exception {
        List<PairConfiguration> versionsList = new ArrayList<PairConfiguration>();
        // The option's concrete class alone selects the branch below; both branches are checked
        // with instanceof, so a subclass of either option is handled the same way.
        ConfigurationDifferencesSearchOption searchOption = request.getSearchOptions();
        // First case
        if(searchOption instanceof BusinessInteractionConfigurationDifferencesSearchOption) {
            BusinessInteractionConfigurationDifferencesSearchOption biSearch = (BusinessInteractionConfigurationDifferencesSearchOption)searchOption;
            // The interaction id is read straight from the header; the null checks below guard
            // only the external identity lookup.
            String biId = biSearch.getInteraction().getHeader().getId();
            // Stays null when the header has no external identity, and is then passed as null to
            // getAssociatedVersions.
            String externalId = null;
            //set the id in userenv
            UserEnvironment userEnvironment = UserEnvironmentFactory
                    .getUserEnvironment();
                    
            // Writes into the user environment returned by UserEnvironmentFactory, so the id stays
            // visible to code that reads that environment after this method returns.
            userEnvironment.addUserData(BI_ID_SECONDARY, biId);
            // The external id is stored only when interaction, header and external identity are
            // all present; otherwise the external-id key is left untouched.
            if(biSearch.getInteraction() != null && biSearch.getInteraction().getHeader() != null
                    && biSearch.getInteraction().getHeader().getExternalIdentity() != null) {
                externalId = biSearch.getInteraction().getHeader().getExternalIdentity().getExternalObjectId();
                userEnvironment.addUserData(EXTERNAL_ID_SECONDARY, externalId);
            }
    
            // Every service configuration referenced by the interaction or by the interactions
            // gathered with it becomes its own comparison target.
            List<ServiceConfigurationVersion> versions = getAssociatedVersions(biId, externalId);
            for (ServiceConfigurationVersion version : versions) {
                // The version goes in the target slot, matching the (target, source) order used by
                // the entity branch; the source is left null for whoever consumes the pairs.
                PairConfiguration confPair = new PairConfiguration(version, null);
                versionsList.add(confPair);
            }
            // Returns here so the business-interaction branch never reaches the entity branch or
            // the validator.
            return versionsList;
        } else if(searchOption instanceof EntityConfigurationDifferencesSearchOption) {// Second Case
            InventoryConfigurationVersion targetVersion = null;
            InventoryConfigurationVersion sourceVersion = null;
            ConfigurationCriteriaType targetConfigurationCriteria = null;
            ConfigurationCriteriaType sourceConfigurationCriteria = null;
            // Either criteria object may be null. The null checks below leave the extracted fields
            // null in that case, and a null target criteria is still handed to findConfigurations.
            EntityConfigurationDifferencesSearchOption entitySearchOption = (EntityConfigurationDifferencesSearchOption)searchOption;
            targetConfigurationCriteria = entitySearchOption.getTargetConfigurationCriteriaType();

            //Validate the values of source and target configuration
            sourceConfigurationCriteria = entitySearchOption.getSourceConfigurationCriteriaType();
            String sourceConfigurationVersionNumber = null;
            String sourceConfigId = null;
            ConfigurationStateEnum sourceConfigState = null;
            String targetConfigurationVersionNumber = null;
            // Only the version number, configuration id and state of the source are read, because
            // these three decide below whether the source is searched at all.
            if (sourceConfigurationCriteria != null) {
                sourceConfigurationVersionNumber = sourceConfigurationCriteria.getConfigurationVersionNumber();
                sourceConfigId = sourceConfigurationCriteria.getConfigurationId();
                sourceConfigState = sourceConfigurationCriteria.getConfigurationState();
            }
            // Only the target's version number is read here; it is used solely to decide whether a
            // missing target should be logged.
            if (targetConfigurationCriteria != null) {
                targetConfigurationVersionNumber = targetConfigurationCriteria.getConfigurationVersionNumber();
            }
            // One finder chosen from the option's type serves both searches, so source and target
            // are always looked up as the same kind of configuration.
            ConfigurationFinder configurationFinder = ConfigurationFinderFactory.getConfigurationFinder(entitySearchOption);
            // The target is always searched, unlike the source; when several versions match, only
            // the first in the finder's order is kept.
            List<InventoryConfigurationVersion> targetVersions = configurationFinder.findConfigurations(targetConfigurationCriteria);
            // An empty or null result leaves targetVersion null, and that null is passed on to the
            // validator.
            if(!Utils.isEmpty(targetVersions)) {
                targetVersion = targetVersions.iterator().next();
            }
            // The source is searched only when its criteria give a version number, a configuration
            // id or a state; otherwise sourceVersion stays null.
            if ((!Utils.checkBlank(sourceConfigurationVersionNumber)) || (!Utils.checkBlank(sourceConfigId)) || (!Utils.checkNull(sourceConfigState))) {
                // Only the first matching source version is used; further matches are ignored.
                List<InventoryConfigurationVersion> sourceVersions = configurationFinder.findConfigurations(sourceConfigurationCriteria);
                if(!Utils.isEmpty(sourceVersions)) {
                    sourceVersion = sourceVersions.iterator().next();
                }
            }
            // Logs not-found only when a version number was actually asked for on that side and
            // nothing came back. For example, source version "2" with no match logs, while an
            // empty source criteria with no match does not.
            if (((!Utils.checkBlank(sourceConfigurationVersionNumber)) && sourceVersion == null) || ((!Utils.checkBlank(targetConfigurationVersionNumber) && targetVersion == null))) {
                log.error("ws.svcflfmtConfigurationNotFound");
            }
            // Runs after both lookups so the validator sees the final pair, including any nulls;
            // whether a null side is accepted is decided there.
            ConfigurationDifferenceRequestValidator.validateSourceAndTargetVersions(sourceVersion, targetVersion);
            // The target goes first and the source second, the same order as the pairs built in
            // the business-interaction branch.
            PairConfiguration versionToCompare = new PairConfiguration(targetVersion, sourceVersion);
            versionsList.add(versionToCompare);
        }
        // For the entity branch this list holds exactly one pair; for an unrecognised option type
        // it is empty.
        return versionsList;
    }

    /**
     * Picks the configuration of assignedResource to use alongside version. If version has no
     * predecessor, the first non-cancelled configuration after sorting is taken; otherwise the
     * first one whose admin state is IN_PROGRESS. Returns null when the resource has no
     * configurations or none qualifies.
     */
    public static InventoryConfigurationVersion getChildConfiguration(
            InventoryConfigurationVersion version,
            Configurable assignedResource) {

        InventoryConfigurationVersion childConfigVersion = null;
        InventoryConfigurationVersion previousVersion = version
                .getPreviousConfiguration();
        // This list only proves the resource has configurations and supplies the owning
        // configurable; the scan itself walks that configurable's own list.
        List<? extends InventoryConfigurationVersion> configurations = assignedResource
                .getConfigurations();
        // A null previous configuration means version is the first in its chain, so any live child
        // version will do.
        if (previousVersion == null) {

            if (configurations != null && configurations.size() > 0) {
                // The owning configurable is taken from the first configuration, so all
                // configurations are assumed to share one owner.
                Configurable configurable = configurations.iterator().next()
                        .getConfigurable();
                // Sorting comes before the scan, so "first" below means first in the order
                // sortConfigurations produces.
                configurable.sortConfigurations();
                for (InventoryConfigurationVersion configuration : configurable
                        .getConfigurations()) {

                    // Any state except CANCELLED qualifies here, including IN_PROGRESS and
                    // completed states.
                    if (!configuration.getAdminState().equals(
                            BusinessInteractionState.CANCELLED)) {
                        childConfigVersion = configuration;
                        break;
                    }

                }
            }
        } else {

            // Same lookup of the owning configurable as above; only the state test differs.
            if (configurations != null && configurations.size() > 0) {
                Configurable configurable = configurations.iterator().next()
                        .getConfigurable();
                configurable.sortConfigurations();
                for (InventoryConfigurationVersion configuration : configurable
                        .getConfigurations()) {

                    // With a predecessor present, only a version still IN_PROGRESS is accepted;
                    // completed or cancelled versions are passed over.
                    if (configuration.getAdminState().equals(
                            BusinessInteractionState.IN_PROGRESS)) {
                        childConfigVersion = configuration;
                        break;
                    }

                }
            }
        }
        // Null if configurations was null or empty, or if no configuration passed the state test
        // for its branch.
        return childConfigVersion;
    }

    /**
     * getConfiguration - fetches the configuration matching the search options of the request.
     * @param request GetConfigurationRequestType
     * @return InventoryConfigurationVersion
     * @throws InventoryException
     */
    public static InventoryConfigurationVersion getConfiguration(GetConfigurationRequestType request) throws InventoryException {
        // The guard skips building the debug call when debug logging is off.
        if (log.isDebugEnabled())
            log.debug("", "Entered getConfiguration with criteria");

        InventoryConfigurationVersion configurationVersion = null;
        List<InventoryConfigurationVersion> configurationVersions = null;

        // One manager builds the criteria and also runs the search, so both use the same manager
        // instance.
        ConfigurationManager configurationManager = PersistenceHelper.makeConfigurationManager();
        ConfigurationSearchCriteria searchCriteria = null;

        // Without search options nothing is searched and null is returned; the same holds when the
        // nested option is null or of an unlisted type.
        if(request.getSearchOptions() != null) {
            GetConfigurationType configurationType = request.getSearchOptions();
            // Every branch below has the same shape. Build criteria from the option, search for
            // that configuration class, then choose one version. A by-entity-id search takes the
            // first non-cancelled version; a by-effective-date search takes the version whose
            // effective date equals the requested instant exactly; any other search takes the
            // first result.
            if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof ServiceConfigurationSearchOption)){
                // The criteria carry only what the option supplies; the effective date is not
                // among them and is applied afterwards.
                searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                // The class argument limits the search to service configuration versions; the
                // other branches pass their own version class.
                configurationVersions = configurationManager.findConfigurations(searchCriteria, ServiceConfigurationVersion.class);
                // Without results configurationVersion stays null and that null is returned; no
                // error is logged here.
                if(configurationVersions != null && configurationVersions.size() > 0) {
                    // By entity id, getActiveConfiguration ignores the order of this result list
                    // and rescans the owning configurable's full sorted list for the first
                    // non-cancelled version.
                    if(configurationType.getConfigSearchOption() instanceof ServiceConfigurationSearchByEntityId) {
                        configurationVersion = getActiveConfiguration(configurationVersions);
                    } else if(configurationType.getConfigSearchOption() instanceof ServiceConfigurationSearchByEffectiveDate) {
                        // The calendar is turned into a Date and compared for exact equality. A
                        // request for 10:00:00.000 matches a version effective at 10:00:00.000,
                        // but not one at 10:00:00.001, and then null is returned.
                        configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((ServiceConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                    } else {
                        // Config-id, version-number and config-status searches take whatever comes
                        // first from the manager.
                        configurationVersion = configurationVersions.iterator().next();
                    }
                }
            } else if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof LogicalDeviceConfigurationSearchOption)){
                // Logical device branch: same three-way choice as the service branch, over
                // LogicalDeviceConfigurationVersion.
                searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                configurationVersions = configurationManager.findConfigurations(searchCriteria, LogicalDeviceConfigurationVersion.class);
                if(configurationVersions != null && configurationVersions.size() > 0) {
                    if(configurationType.getConfigSearchOption() instanceof LogicalDeviceConfigurationSearchByEntityId) {
                        configurationVersion = getActiveConfiguration(configurationVersions);
                    } else if(configurationType.getConfigSearchOption() instanceof LogicalDeviceConfigurationSearchByEffectiveDate) {
                        configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((LogicalDeviceConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                    } else {
                        configurationVersion = configurationVersions.iterator().next();
                    }
                }

            } else if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof LogicalDeviceAccountConfigurationSearchOption)){
                // Logical device account branch, searching LDAccountConfigurationVersion with the
                // same selection rules.
                searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                configurationVersions = configurationManager.findConfigurations(searchCriteria, LDAccountConfigurationVersion.class);
                if(configurationVersions != null && configurationVersions.size() > 0) {
                    if(configurationType.getConfigSearchOption() instanceof LogicalDeviceAccountConfigurationSearchByEntityId) {
                        configurationVersion = getActiveConfiguration(configurationVersions);
                    } else if(configurationType.getConfigSearchOption() instanceof LogicalDeviceAccountConfigurationSearchByEffectiveDate) {
                        configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((LogicalDeviceAccountConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                    } else {
                        configurationVersion = configurationVersions.iterator().next();
                    }
                }

            } else if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof PlaceConfigurationSearchOption)){
                // Place branch, searching PlaceConfigurationVersion with the same selection rules.
                searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                configurationVersions = configurationManager.findConfigurations(searchCriteria, PlaceConfigurationVersion.class);
                if(configurationVersions != null && configurationVersions.size() > 0) {
                    if(configurationType.getConfigSearchOption() instanceof PlaceConfigurationSearchByEntityId) {
                        configurationVersion = getActiveConfiguration(configurationVersions);
                    } else if(configurationType.getConfigSearchOption() instanceof PlaceConfigurationSearchByEffectiveDate) {
                        configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((PlaceConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                    } else {
                        configurationVersion = configurationVersions.iterator().next();
                    }
                }
            } else if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof DeviceInterfaceConfigurationSearchOption)){
                // Device interface branch, searching DeviceInterfaceConfigurationVersion with the
                // same selection rules.
                searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                configurationVersions = configurationManager.findConfigurations(searchCriteria, DeviceInterfaceConfigurationVersion.class);
                if(configurationVersions != null && configurationVersions.size() > 0) {
                    if(configurationType.getConfigSearchOption() instanceof DeviceInterfaceConfigurationSearchByEntityId) {
                        configurationVersion = getActiveConfiguration(configurationVersions);
                    } else if(configurationType.getConfigSearchOption() instanceof DeviceInterfaceConfigurationSearchByEffectiveDate) {
                        configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((DeviceInterfaceConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                    } else {
                        configurationVersion = configurationVersions.iterator().next();
                    }
                }
            } else if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof NetworkConfigurationSearchOption)){
                // Network branch, searching NetworkConfigurationVersion with the same selection
                // rules.
                searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                configurationVersions = configurationManager.findConfigurations(searchCriteria, NetworkConfigurationVersion.class);
                if(configurationVersions != null && configurationVersions.size() > 0) {
                    if(configurationType.getConfigSearchOption() instanceof NetworkConfigurationSearchByEntityId) {
                        configurationVersion = getActiveConfiguration(configurationVersions);
                    } else if(configurationType.getConfigSearchOption() instanceof NetworkConfigurationSearchByEffectiveDate) {
                        configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((NetworkConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                    } else {
                        configurationVersion = configurationVersions.iterator().next();
                    }
                }

            } else if ((configurationType.getConfigSearchOption() != null) && (configurationType.getConfigSearchOption() instanceof ConnectivityConfigurationSearchOption)){
                // A connectivity-identifier search skips the criteria path completely and queries
                // pipe configuration versions with JPQL.
                if(configurationType.getConfigSearchOption() instanceof ConnectivityConfigurationSearchByConnectivityIdentifier) {
                    // Declared outside the try so that the finally block can close the finder.
                    Finder f = null;
                    try {
                        // A fresh finder is opened per call, and the finally block closes it
                        // whether or not the query succeeds.
                        f = PersistenceHelper.makeFinder();
                        f.addParameter("connectivityIdentifier", ((ConnectivityConfigurationSearchByConnectivityIdentifier)configurationType.getConfigSearchOption()).getConnectivityIdentifier());
                        // The version number arrives as text and is parsed to int; a non-numeric
                        // or blank value throws NumberFormatException out of this method.
                        f.addParameter("versionNumber", Integer.parseInt(((ConnectivityConfigurationSearchByConnectivityIdentifier)configurationType.getConfigSearchOption()).getVersionNumber()));
                        // Matches on both connectivity identifier and version number through named
                        // parameters; if several rows match, the next lines keep the first.
                        Collection results = f.findByJPQL("select o from PipeConfigurationVersion o where o.connectivityIdentifier =:connectivityIdentifier and o.versionNumber =:versionNumber");
                        if (results != null && !results.isEmpty()) {
                            // The raw collection element is cast to InventoryConfigurationVersion;
                            // an empty or null result leaves the return value null.
                            configurationVersion = (InventoryConfigurationVersion) results.iterator().next();
                        }
                    } finally{
                        // Closing in finally releases the finder even when parsing or the query
                        // throws.
                        f.close();
                    }
                } else {
                    // Other connectivity searches use the generic criteria path over
                    // PipeConfigurationVersion.
                    searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
                    configurationVersions = configurationManager.findConfigurations(searchCriteria, PipeConfigurationVersion.class);
                    if(configurationVersions != null && configurationVersions.size() > 0) {
                        if(configurationType.getConfigSearchOption() instanceof ConnectivityConfigurationSearchByEntityId) {
                            // The three-way choice is the same as in the other branches, nested
                            // here under the identifier check.
                            configurationVersion = getActiveConfiguration(configurationVersions);
                        } else if(configurationType.getConfigSearchOption() instanceof ConnectivityConfigurationSearchByEffectiveDate) {
                            configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((ConnectivityConfigurationSearchByEffectiveDate)configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
                        } else {
                            configurationVersion = configurationVersions.iterator().next();
                        }
                    }

                }
            }
        }
        // Null whenever nothing matched, the options were missing, or the option type was not one
        // of the seven families checked.
        return configurationVersion;
    }


    /**
     * Builds criteria for one of six option families: service, network, place, logical device,
     * logical device account and device interface/connectivity. Within each family a config-id
     * option sets the version id; a version-number option sets entity id and version number; a
     * config-status option sets entity id and state; any other option sets only the entity id.
     * Blank fields are left out, so the criteria may end up empty.
     */
    private static ConfigurationSearchCriteria getConfigurationSearchCriteria(ConfigurationSearchOption configSearchOption, ConfigurationManager configurationManager) throws ValidationException {
        // Created before any type checks, so an unrecognised or null option still returns empty
        // criteria rather than null.
        ConfigurationSearchCriteria searchCriteria = configurationManager.makeConfigurationSearchCriteria();

        // The family check runs first; the subtype checks below then choose which fields to copy.
        if ((configSearchOption != null) && (configSearchOption instanceof ServiceConfigurationSearchOption)){
            // A configuration id names one version directly, so it goes into the version-id slot,
            // not the entity id.
            if(configSearchOption instanceof ServiceConfigurationSearchByConfigId) {
                // A blank id adds no filter at all, which widens the search rather than failing
                // it.
                if(!Utils.isBlank(((ServiceConfigurationSearchByConfigId)configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((ServiceConfigurationSearchByConfigId)configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    // Each criteria item uses EQUALS, so matches must be exact.
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof ServiceConfigurationSearchByVersionNumber) {
                // The entity id narrows the search to the configurations of one service, and the
                // version number then picks within it.
                if(!Utils.isBlank(((ServiceConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem serviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    serviceIdCriteriaItem.setValue(((ServiceConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    // setId holds the entity's id; configuration ids go through setVersionId
                    // instead.
                    searchCriteria.setId(serviceIdCriteriaItem);
                }
                // Either field may be blank on its own; for example an entity id with no version
                // number filters by entity only.
                if(!Utils.isBlank(((ServiceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    // A non-numeric version number throws NumberFormatException here, before any
                    // search runs.
                    version = Integer.parseInt(((ServiceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    // The value is stored as an Integer, so the version-number comparison is
                    // numeric rather than textual.
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    // Only one criteria item per slot is set, so each option contributes at most
                    // one version-number filter.
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof ServiceConfigurationSearchByConfigStatus) {
                // For a status search the entity id is optional; without it the search covers
                // every service configuration in that state.
                if(!Utils.isBlank(((ServiceConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem serviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    serviceIdCriteriaItem.setValue(((ServiceConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(serviceIdCriteriaItem);
                }
                // A null status adds no state filter, leaving only the entity id, if any.
                if(((ServiceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    // Maps the web-service enum to the inventory status; values outside the six
                    // handled cases give null.
                    ConfigurationStatus configStatus = getConfigStateValue(((ServiceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        // The state is matched through the status's string form, not the enum
                        // object.
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        // An unmapped status is logged with a new ValidationException and the
                        // status text, and no state filter is added.
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((ServiceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                // This branch covers by-entity-id and by-effective-date options; any other service
                // option leaves entityId null and adds nothing.
                String entityId = null;
                if (configSearchOption instanceof ServiceConfigurationSearchByEntityId){
                    entityId = ((ServiceConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                // The effective-date option supplies only its entity id here; the date is matched
                // later in getConfigurationMatchingEffDate.
                if (configSearchOption instanceof ServiceConfigurationSearchByEffectiveDate){
                    entityId = ((ServiceConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                // A blank entity id leaves the criteria empty for these options.
                if(!Utils.isBlank(entityId)) {
                    CriteriaItem serviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    serviceIdCriteriaItem.setValue(entityId);
                    serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(serviceIdCriteriaItem);
                }
            }
        } else if ((configSearchOption != null) && (configSearchOption instanceof NetworkConfigurationSearchOption)){
            // Network family: the same four option shapes and the same criteria slots as the
            // service family.
            if(configSearchOption instanceof NetworkConfigurationSearchByConfigId) {
                if(!Utils.isBlank(((NetworkConfigurationSearchByConfigId)configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((NetworkConfigurationSearchByConfigId)configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof NetworkConfigurationSearchByVersionNumber) {
                if(!Utils.isBlank(((NetworkConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem networkIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    networkIdCriteriaItem.setValue(((NetworkConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    networkIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(networkIdCriteriaItem);
                }
                if(!Utils.isBlank(((NetworkConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    version = Integer.parseInt(((NetworkConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof NetworkConfigurationSearchByConfigStatus) {
                if(!Utils.isBlank(((NetworkConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem networkIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    networkIdCriteriaItem.setValue(((NetworkConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    networkIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(networkIdCriteriaItem);
                }
                if(((NetworkConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    ConfigurationStatus configStatus = getConfigStateValue(((NetworkConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((NetworkConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                String entityId = null;
                if (configSearchOption instanceof NetworkConfigurationSearchByEntityId){
                    entityId = ((NetworkConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                if (configSearchOption instanceof NetworkConfigurationSearchByEffectiveDate){
                    entityId = ((NetworkConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                if (!Utils.isBlank(entityId)) {
                    CriteriaItem networkIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    networkIdCriteriaItem.setValue(entityId);
                    networkIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(networkIdCriteriaItem);
                }
            }
        } else if ((configSearchOption != null) && (configSearchOption instanceof PlaceConfigurationSearchOption)){
            // Place family, built with the same rules as the service family.
            if (configSearchOption instanceof PlaceConfigurationSearchByConfigId) {
                if (!Utils.isBlank(((PlaceConfigurationSearchByConfigId) configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((PlaceConfigurationSearchByConfigId) configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof PlaceConfigurationSearchByVersionNumber) {
                if(!Utils.isBlank(((PlaceConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem placeIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    placeIdCriteriaItem.setValue(((PlaceConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    placeIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(placeIdCriteriaItem);
                }
                if(!Utils.isBlank(((PlaceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    version = Integer.parseInt(((PlaceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof PlaceConfigurationSearchByConfigStatus) {
                if(!Utils.isBlank(((PlaceConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem placeIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    placeIdCriteriaItem.setValue(((PlaceConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    placeIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(placeIdCriteriaItem);
                }
                if(((PlaceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    ConfigurationStatus configStatus = getConfigStateValue(((PlaceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((PlaceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                String entityId = null;
                if (configSearchOption instanceof PlaceConfigurationSearchByEntityId){
                    entityId = ((PlaceConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                if (configSearchOption instanceof PlaceConfigurationSearchByEffectiveDate){
                    entityId = ((PlaceConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                if (!Utils.isBlank(entityId)) {
                    CriteriaItem placeIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    placeIdCriteriaItem.setValue(entityId);
                    placeIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(placeIdCriteriaItem);
                }
            }
        } else if ((configSearchOption != null) && (configSearchOption instanceof LogicalDeviceConfigurationSearchOption)){
            // Logical device family, built with the same rules as the service family.
            if(configSearchOption instanceof LogicalDeviceConfigurationSearchByConfigId) {
                if(!Utils.isBlank(((LogicalDeviceConfigurationSearchByConfigId)configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((LogicalDeviceConfigurationSearchByConfigId)configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof LogicalDeviceConfigurationSearchByVersionNumber) {
                if(!Utils.isBlank(((LogicalDeviceConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem logicalDeviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    logicalDeviceIdCriteriaItem.setValue(((LogicalDeviceConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    logicalDeviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(logicalDeviceIdCriteriaItem);
                }
                if(!Utils.isBlank(((LogicalDeviceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    version = Integer.parseInt(((LogicalDeviceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof LogicalDeviceConfigurationSearchByConfigStatus) {
                if(!Utils.isBlank(((LogicalDeviceConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem logicalDeviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    logicalDeviceIdCriteriaItem.setValue(((LogicalDeviceConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    logicalDeviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(logicalDeviceIdCriteriaItem);
                }
                if(((LogicalDeviceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    ConfigurationStatus configStatus = getConfigStateValue(((LogicalDeviceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((LogicalDeviceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                String entityId = null;
                if (configSearchOption instanceof LogicalDeviceConfigurationSearchByEntityId){
                    entityId = ((LogicalDeviceConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                if (configSearchOption instanceof LogicalDeviceConfigurationSearchByEffectiveDate){
                    entityId = ((LogicalDeviceConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                if(!Utils.isBlank(entityId)) {
                    CriteriaItem logicalDeviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    logicalDeviceIdCriteriaItem.setValue(entityId);
                    logicalDeviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(logicalDeviceIdCriteriaItem);
                }
            }
        } else if ((configSearchOption != null) && (configSearchOption instanceof LogicalDeviceAccountConfigurationSearchOption)){
            // Logical device account family, built with the same rules as the service family.
            if(configSearchOption instanceof LogicalDeviceAccountConfigurationSearchByConfigId) {
                if(!Utils.isBlank(((LogicalDeviceAccountConfigurationSearchByConfigId)configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((LogicalDeviceAccountConfigurationSearchByConfigId)configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof LogicalDeviceAccountConfigurationSearchByVersionNumber) {
                if(!Utils.isBlank(((LogicalDeviceAccountConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem logicalDeviceAccountIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    logicalDeviceAccountIdCriteriaItem.setValue(((LogicalDeviceAccountConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    logicalDeviceAccountIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(logicalDeviceAccountIdCriteriaItem);
                }
                if(!Utils.isBlank(((LogicalDeviceAccountConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    version = Integer.parseInt(((LogicalDeviceAccountConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof LogicalDeviceAccountConfigurationSearchByConfigStatus) {
                if(!Utils.isBlank(((LogicalDeviceAccountConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem logicalDeviceAccountIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    logicalDeviceAccountIdCriteriaItem.setValue(((LogicalDeviceAccountConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    logicalDeviceAccountIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(logicalDeviceAccountIdCriteriaItem);
                }
                if(((LogicalDeviceAccountConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    ConfigurationStatus configStatus = getConfigStateValue(((LogicalDeviceAccountConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((LogicalDeviceAccountConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                String entityId = null;
                if (configSearchOption instanceof LogicalDeviceAccountConfigurationSearchByEntityId){
                    entityId = ((LogicalDeviceAccountConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                if (configSearchOption instanceof LogicalDeviceAccountConfigurationSearchByEffectiveDate){
                    entityId = ((LogicalDeviceAccountConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                if(!Utils.isBlank(entityId)) {
                    CriteriaItem logicalDeviceAccountIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    logicalDeviceAccountIdCriteriaItem.setValue(entityId);
                    logicalDeviceAccountIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(logicalDeviceAccountIdCriteriaItem);
                }
            }
        } else if ((configSearchOption != null) && (configSearchOption instanceof DeviceInterfaceConfigurationSearchOption)) {
            // Device interface family, built with the same rules as the service family.
            if(configSearchOption instanceof DeviceInterfaceConfigurationSearchByConfigId) {
                if(!Utils.isBlank(((DeviceInterfaceConfigurationSearchByConfigId)configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((DeviceInterfaceConfigurationSearchByConfigId)configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof DeviceInterfaceConfigurationSearchByVersionNumber) {
                if(!Utils.isBlank(((DeviceInterfaceConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem deviceInterfaceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    deviceInterfaceIdCriteriaItem.setValue(((DeviceInterfaceConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    deviceInterfaceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(deviceInterfaceIdCriteriaItem);
                }
                if(!Utils.isBlank(((DeviceInterfaceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    version = Integer.parseInt(((DeviceInterfaceConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof DeviceInterfaceConfigurationSearchByConfigStatus) {
                if(!Utils.isBlank(((DeviceInterfaceConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem deviceInterfaceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    deviceInterfaceIdCriteriaItem.setValue(((DeviceInterfaceConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    deviceInterfaceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(deviceInterfaceIdCriteriaItem);
                }
                if(((DeviceInterfaceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    ConfigurationStatus configStatus = getConfigStateValue(((DeviceInterfaceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((DeviceInterfaceConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                String entityId = null;
                if (configSearchOption instanceof DeviceInterfaceConfigurationSearchByEntityId) {
                    entityId = ((DeviceInterfaceConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                if (configSearchOption instanceof DeviceInterfaceConfigurationSearchByEffectiveDate) {
                    entityId = ((DeviceInterfaceConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                if(!Utils.isBlank(entityId)) {
                    CriteriaItem deviceInterfaceIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    deviceInterfaceIdCriteriaItem.setValue(entityId);
                    deviceInterfaceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(deviceInterfaceIdCriteriaItem);
                }
            }
        } else if ((configSearchOption != null) && (configSearchOption instanceof ConnectivityConfigurationSearchOption)){
            // Connectivity family. The connectivity-identifier option never reaches here from
            // getConfiguration, but if passed directly it falls into the final else and sets
            // nothing.
            if(configSearchOption instanceof ConnectivityConfigurationSearchByConfigId) {
                if(!Utils.isBlank(((ConnectivityConfigurationSearchByConfigId)configSearchOption).getConfigurationId())) {
                    CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    configIdCriteriaItem.setValue(((ConnectivityConfigurationSearchByConfigId)configSearchOption).getConfigurationId());
                    configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionId(configIdCriteriaItem);
                }
            } else if(configSearchOption instanceof ConnectivityConfigurationSearchByVersionNumber) {
                if(!Utils.isBlank(((ConnectivityConfigurationSearchByVersionNumber)configSearchOption).getEntityId())) {
                    CriteriaItem connectivityIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    connectivityIdCriteriaItem.setValue(((ConnectivityConfigurationSearchByVersionNumber)configSearchOption).getEntityId());
                    connectivityIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(connectivityIdCriteriaItem);
                }
                if(!Utils.isBlank(((ConnectivityConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber())) {
                    int version = 0;
                    version = Integer.parseInt(((ConnectivityConfigurationSearchByVersionNumber)configSearchOption).getVersionNumber());
                    CriteriaItem versionNumberCriteriaItem = null;
                    versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
                    versionNumberCriteriaItem.setValue(new Integer(version));
                    versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setVersionNumber(versionNumberCriteriaItem);
                }
            } else if(configSearchOption instanceof ConnectivityConfigurationSearchByConfigStatus) {
                if(!Utils.isBlank(((ConnectivityConfigurationSearchByConfigStatus)configSearchOption).getEntityId())) {
                    CriteriaItem connectivityIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    connectivityIdCriteriaItem.setValue(((ConnectivityConfigurationSearchByConfigStatus)configSearchOption).getEntityId());
                    connectivityIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(connectivityIdCriteriaItem);
                }
                if(((ConnectivityConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus() != null) {
                    ConfigurationStatus configStatus = getConfigStateValue(((ConnectivityConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus());
                    if(configStatus != null) {
                        CriteriaItem configStatusCriteriaItem = null;
                        configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
                        configStatusCriteriaItem.setValue((configStatus).toString());
                        configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                        searchCriteria.setConfigState(configStatusCriteriaItem);
                    } else {
                        log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((ConnectivityConfigurationSearchByConfigStatus)configSearchOption).getConfigurationStatus().toString());
                    }
                }
            } else {
                String entityId = null;
                if (configSearchOption instanceof ConnectivityConfigurationSearchByEntityId){
                    entityId = ((ConnectivityConfigurationSearchByEntityId)configSearchOption).getEntityId();
                }
                if (configSearchOption instanceof ConnectivityConfigurationSearchByEffectiveDate){
                    entityId = ((ConnectivityConfigurationSearchByEffectiveDate)configSearchOption).getEntityId();
                }
                if(!Utils.isBlank(entityId)) {
                    CriteriaItem connectivityIdCriteriaItem = searchCriteria.makeCriteriaItem();
                    connectivityIdCriteriaItem.setValue(entityId);
                    connectivityIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
                    searchCriteria.setId(connectivityIdCriteriaItem);
                }
            }
        }
        // Each criteria slot is set at most once, because exactly one subtype branch runs per
        // call.
        return searchCriteria;
    }

    /**
     * Public entry that hands the configurable's own list to the private overload, which sorts and
     * scans it for the first non-cancelled version.
     */
    public static InventoryConfigurationVersion getActiveConfiguration(Configurable configurable) {

        List<? extends InventoryConfigurationVersion> inventoryConfigurations = configurable.getConfigurations();
        InventoryConfigurationVersion activeInventoryConfiguration = null;
        // Because the list comes from the same configurable, the result is taken from that
        // configurable's sorted configurations.
        activeInventoryConfiguration = getActiveConfiguration(inventoryConfigurations);
        return activeInventoryConfiguration;
    }

    /**
     * Returns the first non-cancelled configuration of the configurable that owns the first list
     * element, or null for a null or empty list. The unchecked cast to E lets callers assign the
     * result to a specific version type without a cast; a mismatch would fail only at the caller's
     * assignment.
     */
    private static <E extends InventoryConfigurationVersion> E getActiveConfiguration(List<? extends InventoryConfigurationVersion> configurations){
        InventoryConfigurationVersion activeInventoryConfiguration = null;
        if ((configurations != null) && (configurations.size() > 0)) {
            // Only the first element is used, to find the owner; the rest of the passed list is
            // not scanned.
            Configurable configurable = configurations.iterator().next().getConfigurable();
            // Sorting first makes "first non-cancelled" depend on the order sortConfigurations
            // sets, not on the order the search returned.
            configurable.sortConfigurations();
            // The loop walks the owner's full configuration list, which can include versions that
            // the search would have filtered out.
            for (InventoryConfigurationVersion configuration: configurable.getConfigurations()) {
                // Only CANCELLED is excluded; for example, in a sorted list [cancelled, in
                // progress, completed] the in-progress version is returned.
                if (!(configuration.getAdminState()
                        .equals(BusinessInteractionState.CANCELLED))) {
                    activeInventoryConfiguration = configuration;
                    break;
                }
            }
        }
        // Null when every version is cancelled or the list was empty.
        return (E)activeInventoryConfiguration;
    }

    /**
     * Scans the list in its own order and returns the first configuration whose effective date
     * equals effDate to the millisecond, or null if none does.
     */
    private static InventoryConfigurationVersion getConfigurationMatchingEffDate(List<InventoryConfigurationVersion> configurations, Date effDate) {
        InventoryConfigurationVersion matchingInventoryConfiguration = null;
        // The list is not sorted, so when two versions share the same date the one earlier in the
        // search result wins.
        for (InventoryConfigurationVersion configuration: configurations) {
            // compareTo == 0 demands identical instants; a version effective one millisecond later
            // does not match.
            if (configuration.getEffDate().compareTo(effDate) == 0) {
                matchingInventoryConfiguration = configuration;
                break;
            }
        }
        // Null when no date matches; getConfiguration returns that null to its caller.
        return matchingInventoryConfiguration;
    }

    /**
     * Translates the web-service state enum into the inventory ConfigurationStatus. Six values are
     * mapped one to one, for example issued to ISSUED and pending_CANCEL to PENDING_CANCEL; any
     * other value yields null, which the criteria builder logs as an invalid status.
     */
    public static ConfigurationStatus getConfigStateValue( ConfigurationStateEnum scvEnum){
        ConfigurationStatus _configurationState= null;

        // The checks are independent ifs rather than else-ifs, but an enum value equals only one
        // constant, so at most one assignment happens.
        if(scvEnum.equals(ConfigurationStateEnum.cancelled)){
            _configurationState = ConfigurationStatus.CANCELLED;
        }
        if(scvEnum.equals(ConfigurationStateEnum.completed)){
            _configurationState = ConfigurationStatus.COMPLETED;
        }
        if(scvEnum.equals(ConfigurationStateEnum.designed)){
            _configurationState = ConfigurationStatus.DESIGNED;
        }
        if(scvEnum.equals(ConfigurationStateEnum.issued)){
            _configurationState = ConfigurationStatus.ISSUED;
        }

        if(scvEnum.equals(ConfigurationStateEnum.pending_CANCEL)){
            _configurationState = ConfigurationStatus.PENDING_CANCEL;
        }
        if(scvEnum.equals(ConfigurationStateEnum.in_PROGRESS)){
            _configurationState = ConfigurationStatus.IN_PROGRESS;
        }

        // Null signals an unmapped state; callers check for it before adding a state filter.
        return _configurationState;
    }

    protected static boolean isAssignedInPreviousConfiguration(ConfigurationType targetConfiguration,
                                                               String entityInterface,
                                                               String entityID){
        // Defaults to true, so a missing registry entry, a bad interface name or a database error
        // all read as "assigned before".
        boolean assignedOrReferencedInPreviousConfig = true;
        try {

            // The type registry supplies both the DAO class for the entity and the consumer data
            // that names the assignment and consumer classes.
            TypeRegistry tr = PersistenceHelper.getTypeRegistry();

            // For example entityInterface "Pipe" resolves the class registered under discriminator
            // "PipeDAO"; its @Table name fills the entity placeholder.
            Class entityClass = tr.classForDiscriminator(entityInterface + DAO_SUFFIX);
            // The consumer map is keyed by the interface Class loaded from INTF_PACKAGE plus the
            // name. An unknown name throws ClassNotFoundException, which the outer catch logs
            // before true is returned.
            ConsumerData cd = (ConsumerData)tr.getConsumerMap().get(Class.forName(INTF_PACKAGE + entityInterface));
            Class assignmentClass = cd.getAssignmentClass();
            Class consumerClass = cd.getConsumerClass();

            // Reads the JPA @Table name; a class without the annotation makes this throw, and that
            // is caught and logged by the outer handler.
            String entityTableName = ((Table)entityClass.getAnnotation(Table.class)).name();
            String consumerTableName = ((Table)tr.classFor(consumerClass).getAnnotation(Table.class)).name();
            String assignmentTableName = ((Table)tr.classFor(assignmentClass).getAnnotation(Table.class)).name();
            // replaceAll treats the placeholder as a regular expression, which is harmless for
            // these literal tokens, but it treats the replacement as a pattern too, so a '$' or
            // backslash in a table name would be read as a group reference or escape.
            String sql = isAssignedInPreviousConfiguration_SQL.replaceAll(ASMT_TABLE_KEY, assignmentTableName);
            sql = sql.replaceAll(CONS_TABLE_KEY, consumerTableName);
            // The consumer's attribute becomes the foreign-key column that links the consumer row
            // to the entity.
            sql = sql.replaceAll(FK_KEY, cd.getAttribute());
            sql = sql.replaceAll(ENTITY_TABLE_KEY, entityTableName);

            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet rs = null;
            try{
                // A fresh connection is opened per call and closed in the finally block below.
                connection = Utils.getConnection(true, false);
                preparedStatement = connection.prepareStatement(sql);

                // The first bind is the entity id matched against the entity table; the second is
                // the target configuration's id, looked up in the businessinteraction table.
                preparedStatement.setString(1, entityID);
                preparedStatement.setString(2, targetConfiguration.getId());
                rs = preparedStatement.executeQuery();
                // Any row at all means an earlier assignment exists; the row's contents are not
                // read.
                if(!rs.next()) {
                    assignedOrReferencedInPreviousConfig = false;
                }

            } catch(Exception e){
                // A query failure is logged and the default of true is kept.
                log.error("", e);
            }finally{
                // Each close is wrapped on its own so that a null handle from an early failure, or
                // a failing close, does not stop the others from closing.
                try{rs.close();}catch(Exception e){}
                try{preparedStatement.close();}catch(Exception e){}
                try{connection.close();}catch(Exception e){}
            }

        } catch (Exception ee) {
            // Covers failures before the query, such as registry lookups, class loading and
            // missing annotations; all of them end with true.
            log.error("", ee);
        }
        // True when an earlier assignment row exists or when anything failed; false only after a
        // successful query that returned no rows.
        return assignedOrReferencedInPreviousConfig;
    }

    /**
     * Decides whether a characteristic changed between the previous configuration item and the
     * compared one. With a target property, unchanged means some previous value has both its name
     * and value. Without a target but with a source, the result is true exactly when some previous
     * value has the source's name. With neither, it stays true unless there are no previous
     * values.
     */
    protected static boolean isCharValueChangedInTargetConfigurationItem(Set<? extends CharValue> previousConfigItemcharValues,
                                                                         ConfigurationItemPropertyType sourceCharType,
                                                                         ConfigurationItemPropertyType targetCharType){
        // Starts at true, so with no target, no source and a non-empty set the answer is
        // "changed".
        boolean charValueChangedInInPreviousConfig = true;
        // The set must not be null; an empty set skips the loop and is settled by the size check
        // after it.
        for(CharValue previousConfigItemcharValue:previousConfigItemcharValues){
            // A target property takes precedence; the source is consulted only when the target is
            // null.
            if(targetCharType != null) {
                // Example: previous {speed=10} with target speed=10 gives false; with target
                // speed=20 no element matches, so the result stays true.
                if(targetCharType.getName().equals(previousConfigItemcharValue.getName()) &&
                    targetCharType.getValue().equals(previousConfigItemcharValue.getValue())) {
                    charValueChangedInInPreviousConfig = false;
                    break;
                }
            } else {
                // Example: previous {speed=10} with source speed gives true, read as the
                // characteristic existing before but not in the target; with source color it gives
                // false.
                if(sourceCharType != null) {
                    // Reset on every pass so that only a name match seen at some point leaves
                    // true; with no match, the last pass leaves false.
                    charValueChangedInInPreviousConfig = false;
                    if(sourceCharType.getName().equals(previousConfigItemcharValue.getName())) {
                        charValueChangedInInPreviousConfig = true;
                        break;
                    }
                }

            }
        }
        // With no previous values and no target there is nothing to compare, so the result is
        // false; with no previous values but a target it stays true.
        if(previousConfigItemcharValues.size()== 0 && targetCharType == null)
            charValueChangedInInPreviousConfig = false;
        // This result comes only from the checks in this method; nothing else is consulted.
        return charValueChangedInInPreviousConfig;
    }

    /**
     * Returns the consumer adminstate recorded for the entity's assignment made under exactly the
     * interaction looked up by the target configuration's id. It resolves tables the same way as
     * isAssignedInPreviousConfiguration. Returns null when no row matches or anything fails.
     */
    protected static String getAssignmentState(ConfigurationType targetConfiguration,
                                               String entityInterface,
                                               String entityID){
        String assignmentState = null;
        try {

            TypeRegistry tr = PersistenceHelper.getTypeRegistry();

            // Same discriminator and consumer-map lookups as isAssignedInPreviousConfiguration, so
            // an interface name that fails there fails here too, giving null.
            Class entityClass = tr.classForDiscriminator(entityInterface + DAO_SUFFIX);
            ConsumerData cd = (ConsumerData)tr.getConsumerMap().get(Class.forName(INTF_PACKAGE + entityInterface));
            Class assignmentClass = cd.getAssignmentClass();
            Class consumerClass = cd.getConsumerClass();

            String entityTableName = ((Table)entityClass.getAnnotation(Table.class)).name();
            String consumerTableName = ((Table)tr.classFor(consumerClass).getAnnotation(Table.class)).name();
            String assignmentTableName = ((Table)tr.classFor(assignmentClass).getAnnotation(Table.class)).name();
            // Placeholders are replaced in the same order and with the same values as in
            // isAssignedInPreviousConfiguration; only the template differs.
            String sql = GET_ASSIGNMENT_STATE_SQL.replaceAll(ASMT_TABLE_KEY, assignmentTableName);
            sql = sql.replaceAll(CONS_TABLE_KEY, consumerTableName);
            sql = sql.replaceAll(FK_KEY, cd.getAttribute());
            sql = sql.replaceAll(ENTITY_TABLE_KEY, entityTableName);

            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet rs = null;
            try{
                connection = Utils.getConnection(true, false);
                preparedStatement = connection.prepareStatement(sql);

                // The binds are in the same order as the assignment check: entity id first, target
                // configuration id second.
                preparedStatement.setString(1, entityID);
                preparedStatement.setString(2, targetConfiguration.getId());
                rs = preparedStatement.executeQuery();
                // Only the first row's adminstate is returned; if several assignments match, the
                // rest are ignored.
                if(rs.next()) {
                    assignmentState = rs.getString(1);
                }

            } catch(Exception e){
                log.error("", e);
            }finally{
                try{rs.close();}catch(Exception e){}
                try{preparedStatement.close();}catch(Exception e){}
                try{connection.close();}catch(Exception e){}
            }

        } catch (Exception ee) {
            log.error("", ee);
        }
        // Null means no assignment under that interaction, or an error that was logged.
        return assignmentState;
    }


    /**
     * Tells whether the entity is referenced by a reference row whose business interaction sorts
     * below the one looked up by the target configuration's id. It works like
     * isAssignedInPreviousConfiguration but over the entity's reference table, and shares its
     * default: true unless the query succeeds with no rows.
     */
    protected static boolean isReferencedInPreviousConfiguration(ConfigurationType  targetConfiguration,
                                                                 String entityInterface,
                                                                 String entityID){
        boolean assignedOrReferencedInPreviousConfig = true;
        try {
            // Three interface names are renamed before any lookup. The mapped name then drives the
            // discriminator, the interface class and the "referenced" column, so "TDMFacility"
            // resolves PipeDAO, the Pipe interface and the column referencedPipe.
            if(entityInterface.equals("NetworkAddress")) {
                entityInterface = "CustomNetworkAddress";
            } else if (entityInterface.equals("GeographicAddressRange")) {
                entityInterface = "GeoAddressRange";
            } else if(entityInterface.equals("TDMFacility")) {
                entityInterface = "Pipe";
            }
            TypeRegistry tr = PersistenceHelper.getTypeRegistry();

            // Uses the possibly renamed interface name, so the DAO class matches the renamed
            // entity.
            Class entityClass = tr.classForDiscriminator(entityInterface + DAO_SUFFIX);
            // The reference map is keyed by the interface Class; a name with no entry makes the
            // next line throw, and the outer catch logs it and keeps true.
            ReferenceData rd = (ReferenceData)tr.getReferenceMap().get(Class.forName(INTF_PACKAGE + entityInterface));
            Class referenceClass = rd.getReferenceClass();
            String entityTableName = ((Table)entityClass.getAnnotation(Table.class)).name();
            // The reference class's @Table name fills both REF and REF1, since the query joins the
            // table to itself.
            String referenceTableName = ((Table)tr.classFor(referenceClass).getAnnotation(Table.class)).name();
            // replaceAll substitutes every occurrence, so both aliases receive the same table
            // name.
            String sql = isReferencedInPreviousConfiguration_SQL.replaceAll(REF_TABLE_KEY, referenceTableName);
            // The foreign-key column is not read from registry data here but built as "referenced"
            // plus the interface name, for example referencedCustomNetworkAddress.
            sql = sql.replaceAll(FK_KEY, "referenced" + entityInterface);
            sql = sql.replaceAll(ENTITY_TABLE_KEY, entityTableName);
            Connection connection = null;
            PreparedStatement preparedStatement = null;
            ResultSet rs = null;
            try{
                connection = Utils.getConnection(true, false);
                preparedStatement = connection.prepareStatement(sql);

                // Binds the entity id and the target configuration's id in the same order as the
                // other two queries.
                preparedStatement.setString(1, entityID);
                preparedStatement.setString(2, targetConfiguration.getId());
                rs = preparedStatement.executeQuery();
                // A single row is enough to answer true; the interaction it names is not read.
                if(!rs.next()) {
                    assignedOrReferencedInPreviousConfig = false;
                }

            } catch(Exception e){
                log.error("", e);
            }finally{
                try{rs.close();}catch(Exception e){}
                try{preparedStatement.close();}catch(Exception e){}
                try{connection.close();}catch(Exception e){}
            }

        } catch (Exception ee) {
            log.error("", ee);
        }
        // True when an earlier reference exists or when anything failed; false only after a
        // successful empty query.
        return assignedOrReferencedInPreviousConfig;
    }

    /**
     * Reads an entity's id through reflection, so that any object with a no-argument getId can be
     * handled without a common interface.
     */
    public static String getId(Object entity) {
        // "0000" is returned whenever the id cannot be read: no getId method, a null entity, or a
        // failing invocation.
        String id = "0000";
        try {
            // Looks for a getId taking no arguments; ReflectionUtil decides how the lookup handles
            // an absent method.
            Method method = ReflectionUtil.getMethod(entity.getClass(), "getId", new Class[]{});
            if (method != null){
                // The result is cast to String, so a getId returning another type throws
                // ClassCastException, which the catch turns into the default.
                id = (String)method.invoke(entity);
            }
        } catch (Exception e) {
            // Every failure, including a null entity or a failed cast, is logged here and the
            // default is kept.
            log.error("", e, false);
        }

        // Either the entity's own id string or the "0000" default; a getId that returns null comes
        // back as null.
        return id;
    }

}
