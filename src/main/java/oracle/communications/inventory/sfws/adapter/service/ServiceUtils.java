/*
 * Static helpers that turn web-service request data into inventory searches and pick a single
 * service, configuration version or specification from the results. Request enums for service and
 * configuration state are mapped to inventory status enums. Those values, ids and version numbers
 * become EQUALS criteria items on search criteria built by managers from PersistenceHelper. When a
 * search returns several configuration versions, one is chosen by a fixed rule: the first
 * not-cancelled version of the owning configurable, the version whose effective date matches
 * exactly, or the last result matching a requested configuration and service state. A blank id
 * adds no criterion, so it widens the search rather than failing it. The logger is the only state,
 * so the methods can be called in any order.
 */
package oracle.communications.inventory.sfws.adapter.service;

import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import oracle.communications.inventory.api.configuration.ConfigurationManager;
import oracle.communications.inventory.api.configuration.ConfigurationSearchCriteria;
import oracle.communications.inventory.api.entity.BusinessInteractionState;
import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.ConfigurationType;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAssignment;
import oracle.communications.inventory.api.entity.ServiceConfigurationItem;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.ServiceStatus;
import oracle.communications.inventory.api.entity.Specification;
import oracle.communications.inventory.api.entity.common.Assignment;
import oracle.communications.inventory.api.entity.common.Configurable;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.InventoryException;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.service.ServiceConfigurationManager;
import oracle.communications.inventory.api.service.ServiceConfigurationSearchCriteria;
import oracle.communications.inventory.api.service.ServiceManager;
import oracle.communications.inventory.api.service.ServiceSearchCriteria;
import oracle.communications.inventory.api.specification.SpecManager;
import oracle.communications.inventory.api.specification.SpecSearchCriteria;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.ConfigurationSearchOption;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.GetConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationType;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByConfigId;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByConfigStatus;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByEffectiveDate;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByEntityId;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchByVersionNumber;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationSearchOption;
import oracle.communications.inventory.sfws.place.PlaceType;
import oracle.communications.inventory.sfws.service.ServiceCriteriaType;
import oracle.communications.inventory.sfws.service.ServiceStateEnum;
import oracle.communications.inventory.sfws.service.ServiceType;
import oracle.communications.inventory.sfws.specification.SpecificationType;
import oracle.communications.platform.persistence.CriteriaItem;
import oracle.communications.platform.persistence.CriteriaOperator;
import oracle.communications.platform.persistence.PersistenceHelper;

public class ServiceUtils {

	/**
	 * Shared by every method; error calls pass message keys plus arguments rather than literal
	 * text.
	 */
	private static Log log = LogFactory
			.getLog(ServiceUtils.class);
	

	/**
	 * Maps a request configuration state to the inventory ConfigurationStatus, returning null for
	 * any constant not listed; scvEnum must be non-null or equals throws NullPointerException.
	 */
	public static ConfigurationStatus getConfigStateValue(
			ConfigurationStateEnum scvEnum) {
		ConfigurationStatus _configurationState = null;

		// Separate ifs rather than else-if, so every test runs, but at most one can match because
		// the enum constants are distinct.
		if (scvEnum.equals(ConfigurationStateEnum.cancelled))
			_configurationState = ConfigurationStatus.CANCELLED;
		if (scvEnum.equals(ConfigurationStateEnum.completed))
			_configurationState = ConfigurationStatus.COMPLETED;
		if (scvEnum.equals(ConfigurationStateEnum.designed))
			_configurationState = ConfigurationStatus.DESIGNED;
		if (scvEnum.equals(ConfigurationStateEnum.issued))
			_configurationState = ConfigurationStatus.ISSUED;
		if (scvEnum.equals(ConfigurationStateEnum.pending_CANCEL))
			_configurationState = ConfigurationStatus.PENDING_CANCEL;
		if (scvEnum.equals(ConfigurationStateEnum.in_PROGRESS))
			_configurationState = ConfigurationStatus.IN_PROGRESS;
		return _configurationState;
	}

	/**
	 * Same pattern as getConfigStateValue for service states: eight request constants map one to
	 * one, any other value yields null, and a null argument throws NullPointerException.
	 */
	public static ServiceStatus getServiceStateValue(
			ServiceStateEnum svStateEnum) {
		ServiceStatus _serviceState = null;

		if (svStateEnum.equals(ServiceStateEnum.cancelled))
			_serviceState = ServiceStatus.CANCELLED;
		if (svStateEnum.equals(ServiceStateEnum.cancel_PENDING_DISCONNECT))
			_serviceState = ServiceStatus.CANCEL_PENDING_DISCONNECT;
		if (svStateEnum.equals(ServiceStateEnum.disconnected))
			_serviceState = ServiceStatus.DISCONNECTED;
		if (svStateEnum.equals(ServiceStateEnum.in_SERVICE))
			_serviceState = ServiceStatus.IN_SERVICE;
		if (svStateEnum.equals(ServiceStateEnum.pending))
			_serviceState = ServiceStatus.PENDING;
		if (svStateEnum.equals(ServiceStateEnum.pending_CANCEL))
			_serviceState = ServiceStatus.PENDING_CANCEL;
		if (svStateEnum.equals(ServiceStateEnum.pending_DISCONNECT))
			_serviceState = ServiceStatus.PENDING_DISCONNECT;
		if (svStateEnum.equals(ServiceStateEnum.suspended))
			_serviceState = ServiceStatus.SUSPENDED;

		return _serviceState;
	}

	/**
	 * This method is used to fetch a service based on serviceId.
	 * 
	 * @param serviceId
	 * @return
	 * @throws InventoryException
	 */
	public static Service getService(String serviceId)
			throws InventoryException {
		Service service = null;
		try {
			ServiceManager serviceManager = PersistenceHelper.makeServiceManager();
			ServiceSearchCriteria searchCriteria = serviceManager
					.makeServiceSearchCriteria();

			if (log.isDebugEnabled())
				log.debug("", "Getting service with serviceId: " + serviceId);

			// A blank id adds no criterion, so findServices runs unfiltered and the first service
			// it returns is handed back.
			if (!Utils.isBlank(serviceId)) {
				CriteriaItem serviceIdCriteriaItem = searchCriteria
						.makeCriteriaItem();
				serviceIdCriteriaItem.setValue(serviceId);
				serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
				searchCriteria.setId(serviceIdCriteriaItem);
			}

			List<Service> c = serviceManager
					.findServices(searchCriteria);
			// Only the first element is used; a null or empty result leaves service null, which is
			// returned without error.
			if (c != null && c.size() > 0) {
				service = c.iterator().next();
			}
			return service;
		} catch (Exception e) {
			// Any failure, including a runtime exception from the manager, is logged with the id
			// and rethrown wrapped in InventoryException.
			log.error("svcflfmt.serviceFetchError", e, serviceId);
			throw new InventoryException(e);
		}

	}

	/**
	 * @param request
	 * @return InventoryConfigurationVersion
	 * @throws InventoryException
	 */
	public static InventoryConfigurationVersion getConfiguration(GetConfigurationRequestType request) throws InventoryException {
		if (log.isDebugEnabled()) {
			log.debug("", "Entered getConfiguration with criteria");
		}
		InventoryConfigurationVersion configurationVersion = null;
		List<InventoryConfigurationVersion> configurationVersions = null;
		ConfigurationManager configurationManager = PersistenceHelper.makeConfigurationManager();
		ConfigurationSearchCriteria searchCriteria = null;
		// With no search options, or with an option that is not a
		// ServiceConfigurationSearchOption, nothing is searched and null is returned.
		if (request.getSearchOptions() != null) {
			GetConfigurationType configurationType = request.getSearchOptions();
			if (configurationType.getConfigSearchOption() != null && configurationType.getConfigSearchOption() instanceof ServiceConfigurationSearchOption) {
				searchCriteria = getConfigurationSearchCriteria(configurationType.getConfigSearchOption(), configurationManager);
				// Results are requested as ServiceConfigurationVersion, so only service
				// configurations come back. A non-numeric version number surfaces here as the
				// NumberFormatException thrown while the criteria are built.
				configurationVersions = configurationManager.findConfigurations(searchCriteria, ServiceConfigurationVersion.class);

				if (configurationVersions != null && configurationVersions.size() > 0) {
					// The subtype decides which version to return: entity id takes the active
					// version, effective date takes an exact date match, and config id, version
					// number and config status take the first result.
					if (((ServiceConfigurationSearchOption) configurationType.getConfigSearchOption()) instanceof ServiceConfigurationSearchByEntityId) {
						configurationVersion = getActiveConfiguration(configurationVersions);
					} else if (((ServiceConfigurationSearchOption) configurationType.getConfigSearchOption()) instanceof ServiceConfigurationSearchByEffectiveDate) {
						// The request's effective date is converted with getTime() to a Date; a
						// version whose date differs by even one millisecond does not match,
						// giving null.
						configurationVersion = getConfigurationMatchingEffDate(configurationVersions, ((ServiceConfigurationSearchByEffectiveDate) configurationType.getConfigSearchOption()).getEffectiveDate().getTime());
					} else {
						configurationVersion = configurationVersions.iterator().next();
					}
				}
			}

		}
		return configurationVersion;
	}

	/**
	 * getConfigurationSearchCriteria
	 * 
	 * @param configSearchOption
	 * @return ConfigurationSearchCriteria searchCriteria
	 * @throws ValidationException
	 */
	private static ConfigurationSearchCriteria getConfigurationSearchCriteria(ConfigurationSearchOption configSearchOption, ConfigurationManager configurationManager) throws ValidationException {
		// Starts from empty criteria, so an option of an unrecognised type, or one whose fields
		// are all blank, yields criteria with no conditions.
		ConfigurationSearchCriteria searchCriteria = configurationManager.makeConfigurationSearchCriteria();
		if (configSearchOption != null && configSearchOption instanceof ServiceConfigurationSearchOption) {
			// A configuration id is matched against the version id, not the owning service's id.
			if (configSearchOption instanceof ServiceConfigurationSearchByConfigId) {
				if (!Utils.isBlank(((ServiceConfigurationSearchByConfigId) configSearchOption).getConfigurationId())) {
					CriteriaItem configIdCriteriaItem = searchCriteria.makeCriteriaItem();
					configIdCriteriaItem.setValue(((ServiceConfigurationSearchByConfigId) configSearchOption).getConfigurationId());
					configIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setVersionId(configIdCriteriaItem);
				}

			} else if (configSearchOption instanceof ServiceConfigurationSearchByVersionNumber) {
				// Entity id and version number are independent filters; either may be blank, and
				// then only the other is applied.
				if (!Utils.isBlank(((ServiceConfigurationSearchByVersionNumber) configSearchOption).getEntityId())) {

					CriteriaItem serviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
					serviceIdCriteriaItem.setValue(((ServiceConfigurationSearchByVersionNumber) configSearchOption).getEntityId());
					serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setId(serviceIdCriteriaItem);
				}
				if (!Utils.isBlank(((ServiceConfigurationSearchByVersionNumber) configSearchOption).getVersionNumber())) {
					int version = 0;

					// Unlike the getServiceConfiguration path, the string is parsed without a
					// guard. "abc" throws NumberFormatException to the caller, while "0" or "-3"
					// is added as a criterion as it stands.
					version = Integer.parseInt(((ServiceConfigurationSearchByVersionNumber) configSearchOption).getVersionNumber());
					CriteriaItem versionNumberCriteriaItem = null;
					versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
					versionNumberCriteriaItem.setValue(version);
					versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setVersionNumber(versionNumberCriteriaItem);
				}

			} else if (configSearchOption instanceof ServiceConfigurationSearchByConfigStatus) {
				// Entity id is set through setId, the same field getService filters on, so it
				// selects the owning entity.
				if (!Utils.isBlank(((ServiceConfigurationSearchByConfigStatus) configSearchOption).getEntityId())) {
					CriteriaItem serviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
					serviceIdCriteriaItem.setValue(((ServiceConfigurationSearchByConfigStatus) configSearchOption).getEntityId());
					serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setId(serviceIdCriteriaItem);
				}
				// The request status is mapped with getConfigStateValue; a constant with no
				// mapping gives null and is handled below.
				if (((ServiceConfigurationSearchByConfigStatus) configSearchOption).getConfigurationStatus() != null) {
					ConfigurationStatus configStatus = ServiceUtils.getConfigStateValue(((ServiceConfigurationSearchByConfigStatus) configSearchOption).getConfigurationStatus());
					if (configStatus != null) {
						CriteriaItem configStatusCriteriaItem = null;
						configStatusCriteriaItem = searchCriteria.makeCriteriaItem();
						configStatusCriteriaItem.setValue(configStatus.toString());
						configStatusCriteriaItem.setOperator(CriteriaOperator.EQUALS);
						searchCriteria.setConfigState(configStatusCriteriaItem);
					} else {
						// The ValidationException is only passed to the log, not thrown, so the
						// search goes on without a status condition.
						log.error("ws.svcflfmtInvalidConfigStatus", new ValidationException(), ((ServiceConfigurationSearchByConfigStatus) configSearchOption).getConfigurationStatus().toString());
					}
				}
			} else {
				// Reached for the entity-id and effective-date options, and for any other
				// ServiceConfigurationSearchOption subtype. For other subtypes entityId stays null
				// and no condition is added.
				String entityId = null;
				if (configSearchOption instanceof ServiceConfigurationSearchByEntityId) {
					entityId = ((ServiceConfigurationSearchByEntityId) configSearchOption).getEntityId();
				}
				if (configSearchOption instanceof ServiceConfigurationSearchByEffectiveDate) {
					entityId = ((ServiceConfigurationSearchByEffectiveDate) configSearchOption).getEntityId();
				}
				if (!Utils.isBlank(entityId)) {
					CriteriaItem serviceIdCriteriaItem = searchCriteria.makeCriteriaItem();
					serviceIdCriteriaItem.setValue(entityId);
					serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setId(serviceIdCriteriaItem);
				}
			}
		}

		return searchCriteria;
	}

	/**
	 * Sorts the configurations of the owning configurable and returns the
	 * first one that is not cancelled, or null if there is none.
	 * 
	 * @param configurations
	 * @return configurationVersion
	 */
	private static <E extends InventoryConfigurationVersion> E getActiveConfiguration(List<? extends InventoryConfigurationVersion> configurations) {
		// Returns null for a null or empty list; otherwise the list serves only to find the
		// configurable.
		InventoryConfigurationVersion activeServiceConfiguration = null;
		if (configurations != null && configurations.size() > 0) {
			// All entries are taken to share one owner, so only the first is read. The result is
			// drawn from that owner's full configuration list, not from the list passed in.
			Configurable configurable = configurations.iterator().next().getConfigurable();
		
			// Sorting happens in place on the configurable before iteration, so the order of its
			// configurations after this call depends on sortConfigurations.
			configurable.sortConfigurations();
			Iterator<?> iterator = configurable.getConfigurations().iterator();
			while (iterator.hasNext()) {
				InventoryConfigurationVersion configuration = (InventoryConfigurationVersion) iterator.next();
				// The first configuration whose admin state is not CANCELLED wins; if every one is
				// cancelled, null is returned.
				if (!configuration.getAdminState().equals(BusinessInteractionState.CANCELLED)) {
					activeServiceConfiguration = configuration;
					break;
				}
			}
		}
		// Unchecked cast to the caller's type; callers cast the result to
		// ServiceConfigurationVersion.
		return (E) activeServiceConfiguration;
	}

	/**
	 * The method is used to fetch Service configuration with the matching ConfigStatus
	 * from List<InventoryConfigurationVersion>.
	 * 
	 * @param configurations
	 * @param configStatus
	 * @return
	 */
	private static InventoryConfigurationVersion getConfigurationMatchingConfigStatus(List<InventoryConfigurationVersion> configurations, ConfigurationStatus configStatus) {
		// Linear scan returning the first entry whose config state equals configStatus, or null
		// when none match or the list is empty; a null list throws NullPointerException.
		InventoryConfigurationVersion matchingServiceConfiguration = null;
		for (InventoryConfigurationVersion configuration : configurations) {
			// The else-continue branch changes nothing; the loop stops at the first match.
			if (configuration.getConfigState().equals(configStatus)) {
				matchingServiceConfiguration = configuration;
				break;
			} else {
				continue;
			}
		}
		return matchingServiceConfiguration;
	}

	/**
	 * The method is used to fetch Service configuration with the matching
	 * effectiveDate from List<InventoryConfigurationVersion>.
	 * 
	 * @param configurations
	 * @param effDate
	 * @return
	 */
	private static InventoryConfigurationVersion getConfigurationMatchingEffDate(List<InventoryConfigurationVersion> configurations, Date effDate) {
		// Same first-match scan as getConfigurationMatchingConfigStatus, keyed on effective date
		// instead of state.
		InventoryConfigurationVersion matchingServiceConfiguration = null;
		for (InventoryConfigurationVersion configuration : configurations) {
			// compareTo == 0 needs equal millisecond values, so a version with a null effective
			// date throws NullPointerException here.
			if (configuration.getEffDate().compareTo(effDate) == 0) {
				matchingServiceConfiguration = configuration;
				break;
			} else {
				continue;
			}
		}
		return matchingServiceConfiguration;
	}

	/**
	 * Returns false if parentService appears as the assigned resource of any service assignment in
	 * the items, or at any depth beneath them through assigned child services. Otherwise it
	 * returns true, including for an empty item list.
	 */
	public static boolean validateServiceAssignmentsToService(Service parentService, List<ServiceConfigurationItem> ServiceConfigurationItemList) {

		for (ServiceConfigurationItem serviceConfigItem : ServiceConfigurationItemList) {
			// Items with no assignment, or with an assignment of another kind, are skipped.
			if (serviceConfigItem.getAssignment() != null && serviceConfigItem.getAssignment() instanceof ServiceAssignment) {
				Assignment assign = (ServiceAssignment) serviceConfigItem.getAssignment();

				if (assign.getResource() != null && assign.getResource() instanceof Service) {
					Service childService = (Service) assign.getResource();
					// A direct self-assignment fails immediately: if an item assigns parentService
					// itself, the result is false without looking deeper.
					if (parentService.equals(childService)) {
						return false;
					}
					// Child services with no configurations end the descent on this branch, and
					// the outer loop moves to the next item.
					if (childService.getConfigurations() != null && childService.getConfigurations().size() > 0) {
						for (ServiceConfigurationVersion configuration : childService.getConfigurations()) {
							if (configuration.getConfigItems() != null && configuration.getConfigItems().size() > 0) {
								// Only the child's first configuration that has items is checked.
								// A failed nested check is returned, otherwise the outer loop
								// continues with the next item.
								if (!validateServiceAssignmentsToService(parentService, configuration.getConfigItems())) {
									return false;
								}
								break;
							}

						}

					}
				}

			}
		}
		// Reached only when no item at any level assigned the parent.
		return true;
	}

	/**
	 * Parses the request's configuration version number. Worked cases: "3" gives 3; " -1 " is
	 * trimmed to "-1", logged and gives -1; " 3" fails parseInt, which does not trim, and gives
	 * -1; "abc" gives -1; "0" is logged but returned as 0; a null criteria or null string gives -1
	 * without logging.
	 */
	public static int getConfigurationVersionNumber(ConfigurationCriteriaType configurationCriteria) {
		String scVersionNumber = null;
		if (configurationCriteria != null) {
			scVersionNumber = configurationCriteria.getConfigurationVersionNumber();
			// An explicit "-1" is logged and rejected before parsing, even though parsing would
			// yield the same value.
			if (scVersionNumber != null && scVersionNumber.trim().equals("-1")) {
				log.error("ws.invalidVersionNumber", scVersionNumber);
				return -1;
			}
		}
		int version = -1;
		if (scVersionNumber != null) {
			try {
				version = Integer.parseInt(scVersionNumber);
			} catch (Throwable ignore) {
				log.error("ws.invalidVersionNumber", scVersionNumber);
				return -1;
			}
			// Values below 1 are only logged and still returned, so callers must check that the
			// value is positive themselves, as getServiceConfiguration does with scvNumber > 0.
			if (version < 1) {
				log.error("ws.invalidVersionNumber", scVersionNumber);
			}
		}
		return version;
	}

	/**
	 * Null-safe conversion; the Calendar takes the default time zone and locale, with the date's
	 * instant set on it.
	 */
	public static Calendar toCalendar(Date date) {
		if (date == null)
			return null;
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	/**
	 * Returns the top-level item: the first one of type CONFIG that has no parent item, or null if
	 * none qualifies. scv must be non-null.
	 */
	public static ServiceConfigurationItem getRootConfigItem(
			ServiceConfigurationVersion scv) {
		if (scv.getConfigItems() != null) {
			for (ServiceConfigurationItem configItem : scv.getConfigItems()) {
				if (configItem != null) {
					// Null entries in the item list are skipped instead of failing the scan.
					if (configItem.getConfigType() == ConfigurationType.CONFIG
							&& configItem.getParentConfigItem() == null)
						return configItem;
				}
			}
		}
		return null;
	}


	/**
	 * @param serviceCriteria
	 * @param scvCriteria
	 * @return ServiceConfigurationVersion
	 * @throws InventoryException
	 */
	public static ServiceConfigurationVersion getServiceConfiguration(
			ServiceCriteriaType serviceCriteria,
			ConfigurationCriteriaType scvCriteria) throws InventoryException {
		if (log.isDebugEnabled())
			log.debug("", "Entered getServiceConfiguration with criteria");

		ServiceConfigurationVersion serviceConfigurationVersion = null;
		try {
			// Everything in the try block, including a NullPointerException from a null
			// serviceCriteria, is caught below and rethrown as InventoryException.
			ServiceConfigurationManager serviceConfigurationManager = PersistenceHelper.makeServiceConfigurationManager();
			ServiceConfigurationSearchCriteria searchCriteria = serviceConfigurationManager.makeServiceConfigurationSearchCriteria();

			String serviceId = serviceCriteria.getServiceId();
			ConfigurationStatus scvState = null;
			ServiceStatus serviceState = null;
			// The service state only filters the chosen version afterwards; it is never added as a
			// search criterion.
			if (serviceCriteria.getServiceState() != null)
				serviceState = getServiceStateValue(serviceCriteria.getServiceState());
			if (!Utils.isBlank(serviceId)) {
				CriteriaItem serviceIdCriteriaItem = searchCriteria
						.makeCriteriaItem();
				serviceIdCriteriaItem.setValue(serviceId);
				serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
				searchCriteria.setServiceId(serviceIdCriteriaItem);
			}

			if (scvCriteria != null) {
				String scvID = scvCriteria.getConfigurationId();
				// Returns -1 for missing or invalid numbers and may return 0 or below; only
				// positive values become a criterion below.
				int scvNumber = getConfigurationVersionNumber(scvCriteria);
				if (scvCriteria.getConfigurationState() != null)
					scvState = getServiceConfigStateValue(scvCriteria.getConfigurationState());
				if (!Utils.isBlank(scvID)) {
					CriteriaItem versionIdCriteriaItem = searchCriteria
							.makeCriteriaItem();
					versionIdCriteriaItem.setValue(scvID);
					versionIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setVersionId(versionIdCriteriaItem);
				}

				if (scvNumber > 0) {
					CriteriaItem versionNumberCriteriaItem = null;
					versionNumberCriteriaItem = searchCriteria
							.makeCriteriaItem();
					versionNumberCriteriaItem.setValue(scvNumber);
					versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
					searchCriteria.setVersionNumber(versionNumberCriteriaItem);
				}

			}

			// The search uses only service id, version id and version number; configuration state
			// and service state are applied to the results in memory.
			List<ServiceConfigurationVersion> scVersions = serviceConfigurationManager.findServiceConfigurations(searchCriteria);
			if (scVersions != null && scVersions.size() > 0) {
			
				// With a requested configuration state, the results are scanned from last to
				// first, and the first one matching the state, and the service state when one is
				// given, is returned.
				if (scvState != null) {
					// Example: with three results where the first and third are in the requested
					// state, i counts down 2, 1, 0, and the third result is the one returned.
					int i = scVersions.size();
					while (i > 0) {
						i--;
						ServiceConfigurationVersion serviceConfiguration = scVersions.get(i);
						if (serviceConfiguration.getConfigState().equals(
								scvState)) {
							if (serviceState == null) {
								serviceConfigurationVersion = serviceConfiguration;
								break;
							} else {
								if (serviceConfiguration.getService()
										.getAdminState().equals(serviceState)) {
									serviceConfigurationVersion = serviceConfiguration;
									break;
								}
							}
						}
					}

				} else {
					ServiceConfigurationVersion serviceConfiguration = null;
					// Without a configuration state, several results are narrowed to the first
					// non-cancelled version of the first result's service, which may be a version
					// not in scVersions.
					if (scVersions.size() > 1) {// find according to AdminState
						serviceConfiguration = (ServiceConfigurationVersion) getActiveConfiguration(scVersions);

					} else {
						serviceConfiguration = scVersions.iterator().next();
					}

					// The service state is checked only against this one chosen version; a
					// mismatch returns null rather than trying other results.
					if (serviceConfiguration != null) {
						if (serviceState != null) {
							if (serviceConfiguration.getService()
									.getAdminState().equals(serviceState))
								serviceConfigurationVersion = serviceConfiguration;
						} else
							serviceConfigurationVersion = serviceConfiguration;
					}
				}

			}
		} catch (Exception e) {
			// The cause is not logged here; it travels in the wrapped InventoryException.
			log.error("ws.configurationNotFound");
			throw new InventoryException(e);
		}

		if (log.isDebugEnabled())
			log.debug("", "Entered getServiceConfiguration with criteria ");
		return serviceConfigurationVersion;
	}

	/**
	 * The method is used to fetch Service configuration with the matching
	 * serviceId, serviceConfigurationId, versionNumber
	 * 
	 * @param serviceId
	 * @param serviceConfigurationId
	 * @param versionNumber
	 * @return
	 * @throws InventoryException
	 */
	public static ServiceConfigurationVersion getServiceConfiguration(
			String serviceId, String serviceConfigurationId,
			int versionNumber) throws InventoryException {

		// Unlike the criteria-based overload, this one applies no state filters. Zero or a
		// negative versionNumber adds no condition, and blank ids add none either.
		ServiceConfigurationVersion serviceConfigurationVersion = null;
		try{
			ServiceConfigurationManager serviceConfigurationManager = PersistenceHelper.makeServiceConfigurationManager();
			ServiceConfigurationSearchCriteria searchCriteria = serviceConfigurationManager.makeServiceConfigurationSearchCriteria();

			if (log.isDebugEnabled())
				log.debug("", "Getting configuration with serviceId: " 
							+ serviceId + ", serviceConfigurationId: " + 
							serviceConfigurationId + ", versionNumber: " + 
							versionNumber);

			if (!Utils.isBlank(serviceId)) {
				CriteriaItem serviceIdCriteriaItem = searchCriteria
						.makeCriteriaItem();
				serviceIdCriteriaItem.setValue(serviceId);
				serviceIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
				searchCriteria.setServiceId(serviceIdCriteriaItem);
			}
			if (!Utils.isBlank(serviceConfigurationId)) {
				CriteriaItem versionIdCriteriaItem = searchCriteria
						.makeCriteriaItem();
				versionIdCriteriaItem.setValue(serviceConfigurationId);
				versionIdCriteriaItem.setOperator(CriteriaOperator.EQUALS);
				searchCriteria.setVersionId(versionIdCriteriaItem);
			}
			if (versionNumber > 0) {
				CriteriaItem versionNumberCriteriaItem = null;
				versionNumberCriteriaItem = searchCriteria.makeCriteriaItem();
				versionNumberCriteriaItem.setValue(versionNumber);
				versionNumberCriteriaItem.setOperator(CriteriaOperator.EQUALS);
				searchCriteria.setVersionNumber(versionNumberCriteriaItem);
			}

			List<ServiceConfigurationVersion> c = serviceConfigurationManager
					.findServiceConfigurations(searchCriteria);
			if (c != null && c.size() > 0) {
				// Several matches are narrowed with getActiveConfiguration, which reads the first
				// match's owner and may return one of its versions outside c, or null when all are
				// cancelled.
				if (c.size() > 1) {
					serviceConfigurationVersion = (ServiceConfigurationVersion) getActiveConfiguration(c);
				} else
					serviceConfigurationVersion = c.iterator().next();

			}

			return serviceConfigurationVersion;
		}catch(Exception e){
			// Logs the three inputs for the failed lookup, then wraps the cause in
			// InventoryException for the caller.
			log.error("ws.scvFetchError1", serviceId, serviceConfigurationId, versionNumber);
			throw new InventoryException(e);
		}
	
	}

	/**
	 * Looks up the Specification whose name matches the one passed in the
	 * request.
	 * 
	 * @param specificationData
	 * @return specification instance
	 * @throws Exception
	 */
	public static Specification getSpecification(
			SpecificationType specificationData) throws Exception {
		// A null request returns null without touching the persistence layer.
		Specification spec = null;
		if (specificationData != null) {
			SpecManager specMgr = PersistenceHelper.makeSpecManager();
			SpecSearchCriteria specSearchCriteria = specMgr
					.makeSpecSearchCriteria();
			// Only the name is matched, with EQUALS; other fields of the request's specification
			// are ignored.
			CriteriaItem criteriaItem = specSearchCriteria.makeCriteriaItem();
			criteriaItem.setValue(specificationData.getName());
			criteriaItem.setOperator(CriteriaOperator.EQUALS);
			specSearchCriteria.setName(criteriaItem);

			List<Specification> specs = specMgr.
					findSpecifications(specSearchCriteria);
			// When several specifications share the name, the first one the manager returns is
			// used.
			if (!Utils.isEmpty(specs)) {
				spec = specs.iterator().next();
			}
		}
		return spec;
	}

	/**
	 * Returns the first place of the service data passed in the request.
	 * 
	 * @param serviceData
	 * @return PlaceType
	 */
	public static PlaceType getPlaceData(ServiceType serviceData) {
		PlaceType place = null;
		if (serviceData != null && serviceData.getPlace() != null) {
			PlaceType[] places = serviceData.getPlace();
			// Utils.isEmpty also covers a zero-length array, so places[0] is only read when at
			// least one place exists.
			if (!Utils.isEmpty(places)) { // take the first place
				place = places[0];
			}
		}
		return place;
	}

	/**
	 * Returns the first configuration of the service that is not cancelled,
	 * or null if there is none.
	 * 
	 * @param service
	 * @return
	 */
	public static ServiceConfigurationVersion getActiveConfiguration(Service service) {
		// The service must be non-null. A null or empty configuration list gives null, and
		// otherwise the helper sorts this service's own configurations.
		List<ServiceConfigurationVersion> serviceConfigurations = service.getConfigurations();
		ServiceConfigurationVersion activeServiceConfiguration = null;
		activeServiceConfiguration = (ServiceConfigurationVersion) getActiveConfiguration(serviceConfigurations);
		return activeServiceConfiguration;
	}

	/**
	 * Null-safe accessor: a null criteria gives null instead of throwing.
	 */
	public static String getServiceId(ServiceCriteriaType serviceCriteria) {

		String serviceId = null;
		if (serviceCriteria != null)
			serviceId = serviceCriteria.getServiceId();

		return serviceId;
	}

	/**
	 * Null-safe accessor returning the requested configuration id, or null when no criteria were
	 * sent.
	 */
	public static String getConfigurationId(
			ConfigurationCriteriaType configurationCriteria) {

		String scvId = null;
		if (configurationCriteria != null)
			scvId = configurationCriteria.getConfigurationId();

		return scvId;
	}

	/**
	 * Follows the same parsing rules as getConfigurationVersionNumber, with -1 for missing, "-1"
	 * or non-numeric input, and values below 1 logged but returned.
	 */
	public static int getServiceConfigurationVersionNumber(
			ConfigurationCriteriaType serviceConfigurationCriteria) {

		String scVersionNumber = null;
		if (serviceConfigurationCriteria != null) {
			scVersionNumber = serviceConfigurationCriteria
					.getConfigurationVersionNumber();
			if (scVersionNumber != null && scVersionNumber.trim().equals("-1")) {
				log.error("ws.invalidVersionNumber", scVersionNumber);
				return -1;
			}
		}
		int version = -1;
		if (scVersionNumber != null) {
			try {
				version = Integer.parseInt(scVersionNumber);
			} catch (Throwable ignore) {
				log.error("ws.invalidVersionNumber", scVersionNumber);
				return -1;
			}
			if (version < 1) {
				log.error("ws.invalidVersionNumber", scVersionNumber);
			}
		}
		return version;
	}

	/**
	 * Null-safe accessor; a null result means no configuration state was requested.
	 */
	public static ConfigurationStateEnum getConfigurationState(
			ConfigurationCriteriaType configurationCriteria) {

		ConfigurationStateEnum configurationState = null;
		if (configurationCriteria != null)
			configurationState = configurationCriteria.getConfigurationState();

		return configurationState;
	}

	/**
	 * Null-safe accessor; a null result means no service state was requested.
	 */
	public static ServiceStateEnum getServiceState(
			ServiceCriteriaType serviceCriteria) {

		ServiceStateEnum serviceState = null;
		if (serviceCriteria != null)
			serviceState = serviceCriteria.getServiceState();

		return serviceState;
	}

	/**
	 * Only the first entry of the configuration array is read; any further entries are ignored.
	 */
	public static String getServiceConfigurationId(ServiceType service) {

		String scvId = null;
		if (service != null && service.getConfiguration() != null 
				&& service.getConfiguration().length > 0)
			scvId = service.getConfiguration()[0].getId();

		return scvId;
	}

	/**
	 * Defaults to 0 rather than the -1 used by the criteria-based overload, and 0 still adds no
	 * version condition in getServiceConfiguration(String, String, int).
	 */
	public static int getServiceConfigurationVersionNumber(ServiceType service) {

		int scVersionNumber = 0;
		if (service != null && service.getConfiguration() != null 
				&& service.getConfiguration().length > 0)
			scVersionNumber = service.getConfiguration()[0].getVersion();

		return scVersionNumber;
	}


	/***
	 * Mapping Configuration enum with ServiceConfigurationVersion State enum
	 * 
	 * @param scvEnum
	 * @return
	 */
	private static ConfigurationStatus getServiceConfigStateValue(
			ConfigurationStateEnum scvEnum) {
		// Maps states exactly as getConfigStateValue does, returning null for unlisted constants;
		// getServiceConfiguration uses this private copy.
		ConfigurationStatus _configurationState = null;

		if (scvEnum.equals(ConfigurationStateEnum.cancelled))
			_configurationState = ConfigurationStatus.CANCELLED;
		if (scvEnum.equals(ConfigurationStateEnum.completed))
			_configurationState = ConfigurationStatus.COMPLETED;
		if (scvEnum.equals(ConfigurationStateEnum.designed))
			_configurationState = ConfigurationStatus.DESIGNED;
		if (scvEnum.equals(ConfigurationStateEnum.issued))
			_configurationState = ConfigurationStatus.ISSUED;
		if (scvEnum.equals(ConfigurationStateEnum.pending_CANCEL))
			_configurationState = ConfigurationStatus.PENDING_CANCEL;
		if (scvEnum.equals(ConfigurationStateEnum.in_PROGRESS))
			_configurationState = ConfigurationStatus.IN_PROGRESS;
		return _configurationState;
	}

}
