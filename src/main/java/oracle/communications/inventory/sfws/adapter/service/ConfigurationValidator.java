/*
 * Checks inbound configuration web-service requests and reports each problem it finds through
 * log.validationError, passing a message key and its arguments. For a get-configuration request,
 * validateRequest identifies the configuration family from the runtime type of the request's
 * search options. It then hands the matching search option to
 * validateSearchConfigurationSearchOption, which selects the concrete search-by variant and checks
 * that the fields this variant relies on are present. For an update request, it checks the service
 * id, then the pair of service id and configuration id, then the two action enums, in that order.
 * No state is kept between calls apart from the shared static logger.
 */
package oracle.communications.inventory.sfws.adapter.service;

import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationSearchOption;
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
import oracle.communications.inventory.sfws.configuration.GetConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetConnectivityConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetDeviceInterfaceConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetLogicalDeviceAccountConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetLogicalDeviceConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetNetworkConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetPlaceConfigurationType;
import oracle.communications.inventory.sfws.configuration.GetServiceConfigurationType;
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
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationRequestType;
import oracle.communications.inventory.sfws.service.ServiceActionEnum;

/**
 * Has no instance fields, so every method works only on its arguments and the static logger, and
 * one instance can be reused for any number of requests.
 */
public class ConfigurationValidator {

	/**
	 * Shared by all instances. Problems are reported only by calling its validationError method,
	 * never by a throw statement in this class, so whether a report ends validation is decided by
	 * that method.
	 */
	private static Log log = LogFactory.getLog(ConfigurationValidator.class);

	/**
	 * Routes a get-configuration request, by the runtime type of its search options, to the one
	 * family check that matches. The request itself must not be null, because its getter is called
	 * before any test. When the search options belong to a known family but the nested search
	 * option is null or belongs to another family, nothing is reported and the method returns
	 * normally. Only search options that are null or of an unlisted type reach the final
	 * invalid-search-option report.
	 */
	public void validateRequest(GetConfigurationRequestType request) throws ValidationException {

		// Read once and reused for the nested getConfigSearchOption calls; the family tests below
		// still call getSearchOptions each time.
		GetConfigurationType configuration = request.getSearchOptions();
		// The Service family is tested first. Each branch pairs a request type with the search
		// option type of the same family, for example GetServiceConfigurationType with
		// ServiceConfigurationSearchOption, before the cast in the call below.
		if (request.getSearchOptions() != null && request.getSearchOptions() instanceof GetServiceConfigurationType) {
			if (configuration.getConfigSearchOption() != null
					&& configuration.getConfigSearchOption() instanceof ServiceConfigurationSearchOption) {
				// The cast cannot fail because of the instanceof test just above. The callee tests
				// the family again because it accepts the common ConfigurationSearchOption type.
				validateSearchConfigurationSearchOption(
						(ServiceConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else if (request.getSearchOptions() != null
				&& request.getSearchOptions() instanceof GetPlaceConfigurationType) {
			// A Place request that carries, say, a ServiceConfigurationSearchByEntityId fails this
			// inner test and passes without any report.
			if (configuration.getConfigSearchOption() != null
					&& configuration.getConfigSearchOption() instanceof PlaceConfigurationSearchOption) {
				validateSearchConfigurationSearchOption(
						(PlaceConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else if (request.getSearchOptions() != null
				&& request.getSearchOptions() instanceof GetNetworkConfigurationType) {
			// Network comes third here, although the callee tests it fifth. Because each call
			// arrives already narrowed to one family, the differing order does not change the
			// outcome for types that belong to a single family.
			if (configuration.getConfigSearchOption() != null
					&& configuration.getConfigSearchOption() instanceof NetworkConfigurationSearchOption) {
				validateSearchConfigurationSearchOption(
						(NetworkConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else if (request.getSearchOptions() != null
				&& request.getSearchOptions() instanceof GetLogicalDeviceConfigurationType) {
			// LogicalDevice and LogicalDeviceAccount are separate request types, each with its own
			// search option family and branch.
			if (configuration.getConfigSearchOption() != null
					&& configuration.getConfigSearchOption() instanceof LogicalDeviceConfigurationSearchOption) {
				validateSearchConfigurationSearchOption(
						(LogicalDeviceConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else if (request.getSearchOptions() != null
				&& request.getSearchOptions() instanceof GetLogicalDeviceAccountConfigurationType) {
			// The LogicalDeviceAccount search option is checked against its own rules and is
			// labelled "LogicalDeviceAccount" in the reports.
			if (configuration.getConfigSearchOption() != null
					&& configuration.getConfigSearchOption() instanceof LogicalDeviceAccountConfigurationSearchOption) {
				validateSearchConfigurationSearchOption(
						(LogicalDeviceAccountConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else if (request.getSearchOptions() != null
				&& request.getSearchOptions() instanceof GetDeviceInterfaceConfigurationType) {
			// The fully qualified name refers to the same DeviceInterfaceConfigurationSearchOption
			// type imported above, so this test behaves like the others.
			if (configuration.getConfigSearchOption() != null
					&& configuration
							.getConfigSearchOption() instanceof oracle.communications.inventory.sfws.configuration.DeviceInterfaceConfigurationSearchOption) {
				validateSearchConfigurationSearchOption(
						(DeviceInterfaceConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else if (request.getSearchOptions() != null
				&& request.getSearchOptions() instanceof GetConnectivityConfigurationType) {
			// Connectivity is the last family tested. Its search options include an extra variant,
			// search by connectivity identifier, which the callee handles.
			if (configuration.getConfigSearchOption() != null
					&& configuration.getConfigSearchOption() instanceof ConnectivityConfigurationSearchOption) {
				validateSearchConfigurationSearchOption(
						(ConnectivityConfigurationSearchOption) configuration.getConfigSearchOption());
			}
		} else {
			// invalid search option
			log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
		}

	}

	/**
	 * Checks the required fields of one concrete search option by first picking its family and
	 * then its search-by variant. The same rules apply in every family: by entity id needs the
	 * entity id; by version number needs the entity id and version number; by config id needs only
	 * the configuration id; by config status needs the entity id and status; by effective date
	 * needs the entity id and date. A null argument fails every instanceof test and reaches the
	 * final invalid-search-option report.
	 */
	private void validateSearchConfigurationSearchOption(
			ConfigurationSearchOption inventoryConfigurationSearchOption) throws ValidationException {

		// Each family branch ends in its own else, which reports the generic invalid-search-option
		// key for any variant of that family not listed.
		if (inventoryConfigurationSearchOption instanceof ServiceConfigurationSearchOption) {

			// The NoEntityId key takes two arguments, the entity kind label and the variant name,
			// for example { "Service", "ServiceConfigurationSearchByEntityId" }. Every other key
			// here takes only the variant name.
			if (inventoryConfigurationSearchOption instanceof ServiceConfigurationSearchByEntityId) {
				if (Utils.checkBlank(
						((ServiceConfigurationSearchByEntityId) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Service", "ServiceConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ServiceConfigurationSearchByVersionNumber) {
				// The entity id and version number are checked in two independent if statements.
				// So if a report returns, a request missing both gets two reports, the entity id
				// first.
				if (Utils.checkBlank(((ServiceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Service", "ServiceConfigurationSearchByVersionNumber" });
				}

				// Version numbers go through checkBlank like the ids, whereas the status and
				// effective date below go through checkNull.
				if (Utils.checkBlank(((ServiceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "ServiceConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ServiceConfigurationSearchByConfigId) {
				// Searching by configuration id needs no entity id; the configuration id alone is
				// checked.
				if (Utils.checkBlank(
						((ServiceConfigurationSearchByConfigId) inventoryConfigurationSearchOption).getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId",
							new Object[] { "ServiceConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ServiceConfigurationSearchByConfigStatus) {
				// The status variant needs an entity id as well as the status, so each missing
				// field gets its own report.
				if (Utils.checkBlank(
						((ServiceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Service", "ServiceConfigurationSearchByConfigStatus" });
				}

				// Only the presence of the status is tested; no particular status value is
				// rejected here.
				if (Utils.checkNull(((ServiceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
						.getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus",
							new Object[] { "ServiceConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ServiceConfigurationSearchByEffectiveDate) {
				// Same pairing as the status variant: the entity id is checked first, then the
				// effective date.
				if (Utils.checkBlank(((ServiceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Service", "ServiceConfigurationSearchByEffectiveDate" });
				}

				// Only the presence of the date is tested; no range or ordering of dates is
				// checked.
				if (Utils.checkNull(((ServiceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate",
							new Object[] { "ServiceConfigurationSearchByEffectiveDate" });
				}
			} else {
				// A Service option of any other variant is reported with the generic key and an
				// empty argument array.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else if (inventoryConfigurationSearchOption instanceof PlaceConfigurationSearchOption) {

			// The Place rules mirror the Service ones; only the label "Place" and the variant
			// names passed as arguments differ.
			if (inventoryConfigurationSearchOption instanceof PlaceConfigurationSearchByEntityId) {
				if (Utils.checkBlank(
						((PlaceConfigurationSearchByEntityId) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Place",
									"PlaceConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof PlaceConfigurationSearchByVersionNumber) {
				// Worked case: a PlaceConfigurationSearchByVersionNumber with a blank entity id
				// and a version number set yields exactly one NoEntityId report, with { "Place",
				// "PlaceConfigurationSearchByVersionNumber" }.
				if (Utils.checkBlank(((PlaceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Place",
									"PlaceConfigurationSearchByVersionNumber" });
				}

				if (Utils.checkBlank(((PlaceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "PlaceConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof PlaceConfigurationSearchByConfigId) {
				// As in every family, the configuration id variant never looks at the entity id,
				// even when one is supplied.
				if (Utils.checkBlank(
						((PlaceConfigurationSearchByConfigId) inventoryConfigurationSearchOption).getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId",
							new Object[] { "PlaceConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof PlaceConfigurationSearchByConfigStatus) {
				if (Utils.checkBlank(
						((PlaceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Place",
									"PlaceConfigurationSearchByConfigStatus" });
				}

				// A Place status search with an entity id set but no status gives only the
				// NoConfigurationStatus report, naming PlaceConfigurationSearchByConfigStatus.
				if (Utils.checkNull(((PlaceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
						.getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus",
							new Object[] { "PlaceConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof PlaceConfigurationSearchByEffectiveDate) {
				if (Utils.checkBlank(((PlaceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Place",
									"PlaceConfigurationSearchByEffectiveDate" });
				}

				if (Utils.checkNull(((PlaceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate",
							new Object[] { "PlaceConfigurationSearchByEffectiveDate" });
				}
			} else {
				// Reached by a Place option that matches none of the five variants above.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceConfigurationSearchOption) {

			// The LogicalDevice family follows the same five-variant rules with the label
			// "LogicalDevice".
			if (inventoryConfigurationSearchOption instanceof LogicalDeviceConfigurationSearchByEntityId) {
				if (Utils.checkBlank(((LogicalDeviceConfigurationSearchByEntityId) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDevice",
									"LogicalDeviceConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceConfigurationSearchByVersionNumber) {
				// The entity id is reported before the version number, so the reports always come
				// out in field order.
				if (Utils.checkBlank(((LogicalDeviceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId", new Object[] { "LogicalDevice",
							"LogicalDeviceConfigurationSearchByVersionNumber" });
				}

				if (Utils.checkBlank(((LogicalDeviceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "LogicalDeviceConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceConfigurationSearchByConfigId) {
				// Only the configuration id is required for this variant.
				if (Utils.checkBlank(
						((LogicalDeviceConfigurationSearchByConfigId) inventoryConfigurationSearchOption).getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId",
							new Object[] { "LogicalDeviceConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceConfigurationSearchByConfigStatus) {
				if (Utils.checkBlank(((LogicalDeviceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDevice",
									"LogicalDeviceConfigurationSearchByConfigStatus" });
				}

				// Status presence is tested with checkNull, as in the other families.
				if (Utils.checkNull(((LogicalDeviceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
						.getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus",
							new Object[] { "LogicalDeviceConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceConfigurationSearchByEffectiveDate) {
				if (Utils.checkBlank(((LogicalDeviceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDevice",
									"LogicalDeviceConfigurationSearchByEffectiveDate" });
				}

				if (Utils.checkNull(((LogicalDeviceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate",
							new Object[] { "LogicalDeviceConfigurationSearchByEffectiveDate" });
				}
			} else {
				// Reached by a LogicalDevice option that matches none of the listed variants.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceAccountConfigurationSearchOption) {

			// The LogicalDeviceAccount branch has its own label, "LogicalDeviceAccount", so its
			// reports can be told apart from those of the LogicalDevice family.
			if (inventoryConfigurationSearchOption instanceof LogicalDeviceAccountConfigurationSearchByEntityId) {
				if (Utils.checkBlank(((LogicalDeviceAccountConfigurationSearchByEntityId) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDeviceAccount",
									"LogicalDeviceAccountConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceAccountConfigurationSearchByVersionNumber) {
				// Same two independent checks as the other version-number variants: the entity id
				// first, then the version number.
				if (Utils.checkBlank(
						((LogicalDeviceAccountConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
								.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDeviceAccount",
									"LogicalDeviceAccountConfigurationSearchByVersionNumber" });
				}

				if (Utils.checkBlank(
						((LogicalDeviceAccountConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
								.getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "LogicalDeviceAccountConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceAccountConfigurationSearchByConfigId) {
				// Only the configuration id is required; the entity id is not consulted.
				if (Utils.checkBlank(
						((LogicalDeviceAccountConfigurationSearchByConfigId) inventoryConfigurationSearchOption)
								.getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId",
							new Object[] { "LogicalDeviceAccountConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceAccountConfigurationSearchByConfigStatus) {
				if (Utils.checkBlank(
						((LogicalDeviceAccountConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
								.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDeviceAccount",
									"LogicalDeviceAccountConfigurationSearchByConfigStatus" });
				}

				// The status is checked for presence only, after the entity id check.
				if (Utils.checkNull(
						((LogicalDeviceAccountConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
								.getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus",
							new Object[] { "LogicalDeviceAccountConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof LogicalDeviceAccountConfigurationSearchByEffectiveDate) {
				if (Utils.checkBlank(
						((LogicalDeviceAccountConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
								.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "LogicalDeviceAccount",
									"LogicalDeviceAccountConfigurationSearchByEffectiveDate" });
				}

				// The effective date is checked for presence only; its value is not compared with
				// anything.
				if (Utils.checkNull(
						((LogicalDeviceAccountConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
								.getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate",
							new Object[] { "LogicalDeviceAccountConfigurationSearchByEffectiveDate" });
				}
			} else {
				// Reached by a LogicalDeviceAccount option that matches none of the listed
				// variants.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else if (inventoryConfigurationSearchOption instanceof NetworkConfigurationSearchOption) {

			// The Network family uses the label "Network" and the same rule set.
			if (inventoryConfigurationSearchOption instanceof NetworkConfigurationSearchByEntityId) {
				if (Utils.checkBlank(
						((NetworkConfigurationSearchByEntityId) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Network",
									"NetworkConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof NetworkConfigurationSearchByVersionNumber) {

				// A Network version-number search needs both the entity id and the version number;
				// each blank field is reported separately.
				if (Utils.checkBlank(((NetworkConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Network",
									"NetworkConfigurationSearchByVersionNumber" });
				}

				if (Utils.checkBlank(((NetworkConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption)
						.getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "NetworkConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof NetworkConfigurationSearchByConfigId) {
				// The configuration id alone identifies the search, so no entity id check is made.
				if (Utils.checkBlank(
						((NetworkConfigurationSearchByConfigId) inventoryConfigurationSearchOption).getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId",
							new Object[] { "NetworkConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof NetworkConfigurationSearchByConfigStatus) {
				if (Utils.checkBlank(
						((NetworkConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Network",
									"NetworkConfigurationSearchByConfigStatus" });
				}

				// The status is tested with checkNull rather than checkBlank, matching the other
				// status checks.
				if (Utils.checkNull(((NetworkConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
						.getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus",
							new Object[] { "NetworkConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof NetworkConfigurationSearchByEffectiveDate) {
				if (Utils.checkBlank(((NetworkConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Network",
									"NetworkConfigurationSearchByEffectiveDate" });
				}

				if (Utils.checkNull(((NetworkConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate",
							new Object[] { "NetworkConfigurationSearchByEffectiveDate" });
				}
			} else {
				// Reached by a Network option that matches none of the listed variants.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else if (inventoryConfigurationSearchOption instanceof DeviceInterfaceConfigurationSearchOption) {

			// The DeviceInterface family uses the label "DeviceInterface" and the same five
			// variants.
			if (inventoryConfigurationSearchOption instanceof DeviceInterfaceConfigurationSearchByEntityId) {
				if (Utils.checkBlank(((DeviceInterfaceConfigurationSearchByEntityId) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId", new Object[] { "DeviceInterface", "DeviceInterfaceConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof DeviceInterfaceConfigurationSearchByVersionNumber) {
				// Both fields are checked even when the first report returns, so a request missing
				// both gets two reports.
				if (Utils.checkBlank(((DeviceInterfaceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId", new Object[] { "DeviceInterface", "DeviceInterfaceConfigurationSearchByVersionNumber" });
				}
				if (Utils.checkBlank(((DeviceInterfaceConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption).getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber", new Object[] { "DeviceInterfaceConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof DeviceInterfaceConfigurationSearchByConfigId) {
				// Only the configuration id is checked for this variant.
				if (Utils.checkBlank(((DeviceInterfaceConfigurationSearchByConfigId) inventoryConfigurationSearchOption).getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId", new Object[] { "DeviceInterfaceConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof DeviceInterfaceConfigurationSearchByConfigStatus) {
				if (Utils.checkBlank(((DeviceInterfaceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId", new Object[] { "DeviceInterface", "DeviceInterfaceConfigurationSearchByConfigStatus" });
				}
				// The status is checked for presence after the entity id.
				if (Utils.checkNull(((DeviceInterfaceConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption).getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus", new Object[] { "DeviceInterfaceConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof DeviceInterfaceConfigurationSearchByEffectiveDate) {
				if (Utils.checkBlank(((DeviceInterfaceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId", new Object[] { "DeviceInterface", "DeviceInterfaceConfigurationSearchByEffectiveDate" });
				}
				// The effective date is checked for presence after the entity id.
				if (Utils.checkNull(((DeviceInterfaceConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption).getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate", new Object[] { "DeviceInterfaceConfigurationSearchByEffectiveDate" });
				}
			} else {
				// Reached by a DeviceInterface option that matches none of the listed variants.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchOption) {

			// The Connectivity family has six variants: the usual five plus search by connectivity
			// identifier.
			if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchByEntityId) {
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByEntityId) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Connectivity",
									"ConnectivityConfigurationSearchByEntityId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchByVersionNumber) {
				// As elsewhere, a version-number search is anchored on an entity id.
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Connectivity",
									"ConnectivityConfigurationSearchByVersionNumber" });
				}

				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByVersionNumber) inventoryConfigurationSearchOption).getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "ConnectivityConfigurationSearchByVersionNumber" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchByConnectivityIdentifier) {
				// This variant locates the record by connectivity identifier and version number
				// instead of by entity id, and it has its own NoConnectivityIdentifier key.
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByConnectivityIdentifier) inventoryConfigurationSearchOption)
								.getConnectivityIdentifier())) {
					log.validationError("ws.svcflfmtNoConnectivityIdentifier",
							new Object[] { "ConnectivityConfigurationSearchByConnectivityIdentifier" });
				}

				// The version-number report names
				// ConnectivityConfigurationSearchByConnectivityIdentifier, so the message points
				// to this variant rather than to the by-version-number one.
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByConnectivityIdentifier) inventoryConfigurationSearchOption)
								.getVersionNumber())) {
					log.validationError("ws.svcflfmtNoVersionNumber",
							new Object[] { "ConnectivityConfigurationSearchByConnectivityIdentifier" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchByConfigId) {
				// Only the configuration id is required for this variant.
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByConfigId) inventoryConfigurationSearchOption).getConfigurationId())) {
					log.validationError("ws.svcflfmtNoConfigurationId",
							new Object[] { "ConnectivityConfigurationSearchByConfigId" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchByConfigStatus) {
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Connectivity",
									"ConnectivityConfigurationSearchByConfigStatus" });
				}

				// The status is checked for presence after the entity id.
				if (Utils.checkNull(((ConnectivityConfigurationSearchByConfigStatus) inventoryConfigurationSearchOption)
						.getConfigurationStatus())) {
					log.validationError("ws.svcflfmtNoConfigurationStatus",
							new Object[] { "ConnectivityConfigurationSearchByConfigStatus" });
				}
			} else if (inventoryConfigurationSearchOption instanceof ConnectivityConfigurationSearchByEffectiveDate) {
				if (Utils.checkBlank(
						((ConnectivityConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption).getEntityId())) {
					log.validationError("ws.svcflfmtNoEntityId",
							new Object[] { "Connectivity",
									"ConnectivityConfigurationSearchByEffectiveDate" });
				}

				// The effective date is checked for presence after the entity id.
				if (Utils.checkNull(((ConnectivityConfigurationSearchByEffectiveDate) inventoryConfigurationSearchOption)
						.getEffectiveDate())) {
					log.validationError("ws.svcflfmtNoEffectiveDate",
							new Object[] { "ConnectivityConfigurationSearchByEffectiveDate" });
				}
			} else {
				// Reached by a Connectivity option that matches none of the six variants.
				log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
			}

		} else {
			// Reached by a null option or by one outside all seven families.
			log.validationError("ws.svcflfmtInvalidSearchOption", new Object[] {});
		}
	}

	/**
	 * Checks an update request in three steps: the service id must be present, the service id or
	 * the configuration id must be present, and exactly one action must be given. A missing
	 * criteria object is treated like a blank id, so a request with no service criteria is
	 * reported as missing its service id. It is declared to throw Exception, which is wider than
	 * the ValidationException its helpers declare.
	 */
	public void validateRequest(UpdateConfigurationRequestType request) throws Exception {
		// Both ids start as null so that an absent criteria object flows into the blank checks
		// below.
		String serviceId = null;
		String serviceConfigurationId = null;

		if (request.getServiceCriteria() != null) {
			serviceId = request.getServiceCriteria().getServiceId();
		}

		// This runs before the configuration id is read, so a missing service id is reported
		// first.
		validateServiceCriteria(serviceId);

		if (request.getConfigurationCriteria() != null) {
			serviceConfigurationId = request.getConfigurationCriteria().getConfigurationId();
		}

		// After the step above, this check can report only when the service id is also blank; with
		// a service id set, it passes whatever the configuration id holds.
		validateServiceAndServiceConfigurationCriteria(serviceId, serviceConfigurationId);

		// Either action may be null here; validateActions decides which combinations are allowed.
		ServiceActionEnum serviceAction = request.getServiceAction();
		ConfigurationActionEnum configurationAction = request.getConfigurationAction();

		validateActions(serviceAction, configurationAction);
	}

	/**
	 * Reports only when both ids are blank. For example, a blank service id with configuration id
	 * "C1" passes this check, while blank and null together are reported with an empty argument
	 * array.
	 */
	private void validateServiceAndServiceConfigurationCriteria(String serviceId, String serviceConfigurationId)
			throws ValidationException {
		if (Utils.checkBlank(serviceId) && Utils.checkBlank(serviceConfigurationId)) {
			log.validationError("ws.noServiceConfigurationId", new Object[] {});
		}
	}

	/**
	 * A null or blank service id, as judged by Utils.checkBlank, gives the noServiceId report.
	 */
	private void validateServiceCriteria(String serviceId) throws ValidationException {
		if (Utils.checkBlank(serviceId)) {
			log.validationError("ws.noServiceId", new Object[] {});
		}
	}

	/**
	 * Requires exactly one of the two actions. Worked cases: both null gives a report; a service
	 * action set with a null configuration action gives none; both set gives a report with the
	 * same key as the both-null case, so the message cannot tell the two apart.
	 */
	private void validateActions(ServiceActionEnum serviceAction, ConfigurationActionEnum configurationAction)
			throws ValidationException {
		if (Utils.checkNull(serviceAction) && Utils.checkNull(configurationAction)) {
			log.validationError("ws.serviceOrConfigurationActionRequired", new Object[] {});
		}

		// The two conditions exclude each other, so at most one report comes from this method.
		if (!Utils.checkNull(serviceAction) && !Utils.checkNull(configurationAction)) {
			log.validationError("ws.serviceOrConfigurationActionRequired", new Object[] {});
		}
	}
}
