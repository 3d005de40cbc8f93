/*
 * Handles the get, update and difference operations for configurations, running each request
 * inside its own user environment and transaction. Each public method starts the environment and a
 * transaction, runs a validator, and then checks the feedback provider's error list after key
 * steps, throwing once it is non-empty. Validators and lookups therefore report problems through
 * that shared list rather than by throwing. Entities are fetched through ConfigurationUtils or
 * ServiceUtils, mapped into the web-service response, and the transaction is committed. Failures
 * roll back and are turned into faults by FaultFactory, and every finally block ends the user
 * environment with the response.
 */
package oracle.communications.inventory.sfws.adapter.configuration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.transaction.Status;

import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.InventoryException;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.FeedbackMessage;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.resource.MessageResource;
import oracle.communications.inventory.api.framework.security.UserEnvironment;
import oracle.communications.inventory.webservice.adapter.common.FaultFactory;
import oracle.communications.inventory.webservice.adapter.common.FeedbackUtils;
import oracle.communications.inventory.sfws.adapter.service.ConfigurationValidator;
import oracle.communications.inventory.sfws.adapter.service.ServiceUtils;
import oracle.communications.inventory.sfws.adapter.service.TransitionWorker;
import oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationDifferenceType;
import oracle.communications.inventory.sfws.configuration.ConfigurationResponseLevelEnum;
import oracle.communications.inventory.sfws.configuration.ConfigurationStateEnum;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesFaultType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesResponseType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationResponseType;
import oracle.communications.inventory.sfws.mapper.ConfigurationMapper;
import oracle.communications.inventory.sfws.mapper.ServiceMapper;
import oracle.communications.inventory.sfws.service.ServiceActionEnum;
import oracle.communications.inventory.sfws.service.ServiceStateEnum;
import oracle.communications.inventory.sfws.service.StateChangePolicyEnum;
import oracle.communications.inventory.webservice.framework.InventoryAdapterRoot;
import oracle.communications.inventory.webservice.framework.InventoryTransactionValue;
import oracle.communications.inventory.webservice.framework.fault.ApplicationFaultType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;

/**
 * This class contains methods to handle the processing of Configuration Web Service requests
 *
 */

public class ConfigurationAdapter extends InventoryAdapterRoot {
	/**
	 * Shared by all instances; debug calls are mostly wrapped in isDebugEnabled checks so the
	 * message strings are only built when debug logging is on.
	 */
	private static Log log = LogFactory.getLog(ConfigurationAdapter.class);
	/**
	 * Placed as the only entry of the response message array when an update or difference request
	 * finishes its work.
	 */
	private static final String SUCCESS = "Success";

	/**
	 * Loads one configuration version matching the request and maps it into a response. No match
	 * produces a GetConfigurationFaultType with the configuration-not-found message, not an empty
	 * response.
	 */
	public GetConfigurationResponseType getConfiguration
	(GetConfigurationRequestType request)
	throws GetConfigurationFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "Entered ConfigurationAdapter.getConfiguration");
		GetConfigurationResponseType response = new GetConfigurationResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		InventoryConfigurationVersion configuration = null;
		boolean includeTags = false;
		boolean includeTagsOtherInfo = false;
		boolean includeNetworkTargets = false;

		try {
			// The environment is attached to the transaction so validation, lookups and mapping
			// all record feedback in the same provider that the error checks below read.
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);

			ConfigurationValidator validator = new ConfigurationValidator();
			validator.validateRequest(request);

			// Validation errors are only recorded, so this check turns a non-empty error list into
			// a ValidationException, which the Throwable handler rolls back and converts through
			// FaultFactory.
			if (userEnvironment.getFeedbackProvider().getErrors().size() > 0) {
				throw new ValidationException(MessageResource.getMessage("ws.invalidRequest", new Object[]{}));
			}

			configuration = ConfigurationUtils.getConfiguration(request);

			// The lookup may also record errors instead of throwing. A plain InventoryException
			// routes those cases to the Throwable handler for rollback and conversion.
			if (userEnvironment.getFeedbackProvider().getErrors().size() > 0) {
				throw new InventoryException();
			}

			// A null result means nothing matched the criteria. The fault raised here is caught by
			// the first handler, rolled back and rethrown unchanged.
			if (configuration == null) {
				ApplicationFaultType af = new ApplicationFaultType();
				af.setErrorCode("");
				af.setErrorMessage(MessageResource.getMessage("ws.svcflfmtConfigurationNotFound", new Object[]{}));
				throw new GetConfigurationFaultType(af);
			}
			// The search options are dereferenced without a null check. A null response level or
			// entity_CONFIGURATION gives the compact mapping; any other level gives the expanded
			// one.
			ConfigurationResponseLevelEnum responseLevel = request.getSearchOptions().getResponseLevel();
			boolean expandedResponse = true;
			if (responseLevel == null || responseLevel == ConfigurationResponseLevelEnum.entity_CONFIGURATION) {
				expandedResponse = false;
			}
			ConfigurationMapper mapper = new ConfigurationMapper(expandedResponse);
			// The mapper works on a list, so the single version is wrapped in a one-element list.
			List<InventoryConfigurationVersion> configurationVersions = new ArrayList<InventoryConfigurationVersion>();
			configurationVersions.add(configuration);
			// The include flags are wrapper values. A null flag keeps the default false instead of
			// being unboxed.
			if (request.getIncludeTags() != null) {
				includeTags = request.getIncludeTags();
			}
			if (request.getIncludeTagsOtherInfo() != null) {
				includeTagsOtherInfo = request.getIncludeTagsOtherInfo();
			}

			if (request.getIncludeNetworkTargets() != null) {
				includeNetworkTargets = request.getIncludeNetworkTargets();
			}
			response = mapper.mapToResponse(configurationVersions, includeTags,
					includeTagsOtherInfo, includeNetworkTargets);
			// Mapping problems recorded in the feedback become a GetConfigurationFaultType
			// carrying the invalid-mapping message.
			if (userEnvironment.getFeedbackProvider().getErrors().size() > 0) {
				ApplicationFaultType af = new ApplicationFaultType();
				af.setErrorCode("");
				af.setErrorMessage(MessageResource.getMessage("ws.invalidMapping", new Object[]{}));
				throw new GetConfigurationFaultType(af);
			}
			// Feedback is copied into the response before the commit.
			FeedbackUtils.copyFeedbacktoResponse(response);
			commitOrRollback(transValue);
			log.debug("", "Completed ConfigurationAdapter.getConfiguration");
		} catch (GetConfigurationFaultType e) {
			// A failed rollback is only logged, so the original fault still reaches the caller.
			try {
				rollback(transValue);
			} catch (Exception ex) {
				log.error("", false, ex, "Rollback failed");
			}
			throw e;
		} catch (Throwable t) {
			try {
				// Rollback is attempted only while the user transaction reports a status other
				// than STATUS_NO_TRANSACTION, meaning there is still work to undo.
				if (transValue.getUserTransaction().getStatus() != Status.STATUS_NO_TRANSACTION) {
					rollback(transValue);
				}
			} catch (Exception ex) {
				log.error("", false, ex, "Rollback failed");
			}
			throw FaultFactory.getFaultType(t);
		} finally {
			// Runs on success and on every fault path, so the environment is always ended with
			// whatever response object exists at that point.
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled())
			log.debug("", "Exiting ConfigurationAdapter.getConfiguration");
		return response;
	}

	/**
	 * Applies an optional service action and then an optional configuration action, each through a
	 * TransitionWorker built with the request's state change policy. Either, both or neither may
	 * run; with neither, the method only commits and copies feedback and warnings.
	 */
	public UpdateConfigurationResponseType updateConfiguration
	(UpdateConfigurationRequestType request)
	throws UpdateConfigurationFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "Entered ServiceAdapter.UpdateConfiguration");

		UpdateConfigurationResponseType response = new UpdateConfigurationResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);
			ConfigurationValidator validator = new ConfigurationValidator();
			validator.validateRequest(request);

			// The fault thrown here is caught by the Throwable handler below. That handler rolls
			// it back and passes it through FaultFactory.getFaultType.
			if (userEnvironment.getFeedbackProvider().getErrors().size() > 0)
				throw new UpdateConfigurationFaultType(FeedbackUtils.getFeedbackFault());

			// The identifiers are extracted up front so they can be used in the debug line and in
			// the not-found messages.
			String serviceId = ServiceUtils.getServiceId(
					request.getServiceCriteria());
			String serviceConfigurationId = ServiceUtils.getConfigurationId(
					request.getConfigurationCriteria());
			int serviceConfigurationVersionNumber = ServiceUtils.getConfigurationVersionNumber(
					request.getConfigurationCriteria());
			ConfigurationStateEnum serviceConfigurationStateEnum = ServiceUtils.getConfigurationState(
					request.getConfigurationCriteria());
			ServiceStateEnum serviceStateEnum = ServiceUtils.getServiceState(
					request.getServiceCriteria());

			ServiceActionEnum serviceAction = request.getServiceAction();
			ConfigurationActionEnum serviceConfigurationAction = request.getConfigurationAction();
			StateChangePolicyEnum stateChangePolicy = request.getStateChangePolicy();

			if (log.isDebugEnabled()) {
				log.debug("", "Entered ServiceAdapter.UpdateConfiguration with serviceId: "
						+ serviceId + ", service state: " + serviceStateEnum +
						", serviceConfigurationVersionNumber: " + serviceConfigurationVersionNumber +
						", serviceConfigurationId: " + serviceConfigurationId +
						", serviceConfigurationStateEnum: " + serviceConfigurationStateEnum +
						", serviceAction: " + serviceAction +
						", serviceConfigurationAction: " + serviceConfigurationAction +
						", stateChangePolicy: " + stateChangePolicy);
			}

			Service service = null;
			ServiceConfigurationVersion serviceConfigurationVersion = null;
			// The service block runs only when a service action is given. A missing service aborts
			// the whole request with an InventoryFaultType naming the id and state.
			if (serviceAction != null) {
				service = ServiceUtils.getService(serviceId);
				if (service == null) {
					ApplicationFaultType af = new ApplicationFaultType();
					af.setErrorCode("");
					String errorMessages = MessageResource.getMessage(
							"ws.serviceNotFound", new Object[]{serviceId, serviceStateEnum});
					af.setErrorMessage(errorMessages);
					throw new InventoryFaultType(af);
				}
				TransitionWorker transitionWorker = new TransitionWorker(stateChangePolicy);
				transitionWorker.transition(service, serviceAction);
				// The service is reloaded by id after the transition so the mapped response shows
				// its post-transition state.
				service = ServiceUtils.getService(service.getId());

				boolean expandedResponse = request.getExpandedResponse();
				ServiceMapper mapper = new ServiceMapper(expandedResponse);
				if (service != null) {
					mapper.mapToWSResponse(service, response);
				}
				// When both actions run, the configuration block writes into the same response
				// object and sets the same single SUCCESS message again.
				response.setMessages(new String[]{SUCCESS});
			}

			if (serviceConfigurationAction != null) {
				// The lookup uses both the service and configuration criteria. The not-found
				// message includes every extracted identifier to show which combination failed.
				serviceConfigurationVersion = ServiceUtils.getServiceConfiguration(
						request.getServiceCriteria(), request.getConfigurationCriteria());
				if (serviceConfigurationVersion == null) {
					ApplicationFaultType af = new ApplicationFaultType();
					af.setErrorCode("");
					String errorMessages = MessageResource.getMessage(
							"ws.scvFetchError", new Object[]{
									serviceId,
									serviceConfigurationId,
									serviceConfigurationVersionNumber,
									serviceConfigurationStateEnum,
									serviceStateEnum});
					af.setErrorMessage(errorMessages);
					throw new InventoryFaultType(af);
				}
				TransitionWorker transitionWorker = new TransitionWorker(stateChangePolicy);
				transitionWorker.transition(serviceConfigurationVersion, serviceConfigurationAction);
				// After the transition the version is fetched again by its id alone, with no
				// service id and a version number of -1, so the mapping sees its new state.
				serviceConfigurationVersion = ServiceUtils.getServiceConfiguration(
						null, serviceConfigurationVersion.getId(), -1);

				boolean expandedResponse = request.getExpandedResponse();
				ServiceMapper mapper = new ServiceMapper(expandedResponse);
				if (serviceConfigurationVersion != null) {
					mapper.mapToWSResponse(serviceConfigurationVersion, response);
				}
				response.setMessages(new String[]{SUCCESS});
			}
			// Warnings are gathered after the commit, so notes recorded while committing also
			// appear in the response.
			commitOrRollback(transValue);
			if (log.isDebugEnabled())
				log.debug("", "Completed ServiceAdapter.UpdateConfiguration");
			if (userEnvironment.getFeedbackProvider() != null &&
					userEnvironment.getFeedbackProvider().getNotes() != null &&
					userEnvironment.getFeedbackProvider().getNotes().size() > 0) {
				// One warning string is produced per note, in the notes' iteration order. The
				// array is sized from the same list that is iterated.
				String[] sfm = new String[userEnvironment.getFeedbackProvider().getNotes().size()];
				int i = 0;
				for (Iterator<FeedbackMessage> fmIte = userEnvironment.getFeedbackProvider().getNotes().iterator(); fmIte.hasNext(); ) {
					sfm[i++] = fmIte.next().getMessage();
				}
				response.setWarnings(sfm);
			}
		} catch (Throwable t) {
			try {
				rollback(transValue);
			} catch (Exception ex) {
				log.error("", false, ex, "Rollback failed");
			}
			log.error("", t, "ServiceAdapter.UpdateConfiguration failed");
			// InventoryException gets its own conversion. Everything else, including faults
			// already built above, goes through getFaultType.
			if ((t instanceof InventoryException)) {
				throw FaultFactory.getInventoryFaultType((InventoryException)t);
			}
			throw FaultFactory.getFaultType(t);
		} finally {
			// Feedback is copied in the finally block, so both failed and successful responses
			// carry it.
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled())
			log.debug("", "Exiting ServiceAdapter.UpdateConfiguration");
		return response;
	}

	/**
	 * Validates the request, resolves the pairs of configuration versions to compare, and lets a
	 * worker chosen by the factory compute the differences.
	 */
	public GetConfigurationDifferencesResponseType getConfigurationDifferences
	(GetConfigurationDifferencesRequestType getConfigurationDifferencesRequestType)
	throws GetConfigurationDifferencesFaultType, InventoryFaultType,
	ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "ServiceAdapter.calculateConfigurationDifferences entered");
		GetConfigurationDifferencesResponseType response = new GetConfigurationDifferencesResponseType();
		UserEnvironment userEnvironment = null;
		InventoryTransactionValue transValue = null;
		try {
			userEnvironment = startUserEnvironment();
			transValue = startTransaction();
			transValue.setUserEnvironment(userEnvironment);
			ConfigurationDifferenceRequestValidator validator = new ConfigurationDifferenceRequestValidator();
			validator.validate(getConfigurationDifferencesRequestType);
			// Both error checks convert recorded feedback into an InventoryFaultType. That fault
			// is then caught by the Throwable handler and rolled back.
			if (userEnvironment.getFeedbackProvider().getErrors().size() > 0)
				throw new InventoryFaultType(FeedbackUtils.getFeedbackFault());
			List<ConfigurationDifferenceWorker.PairConfiguration> versionsToCompare = ConfigurationUtils.
			getConfigurationsToCompare(getConfigurationDifferencesRequestType);
			if (userEnvironment.getFeedbackProvider().getErrors().size() > 0)
				throw new InventoryFaultType(FeedbackUtils.getFeedbackFault());
			// The factory picks the worker from the request, so the comparison behaviour depends
			// on what the request asks for.
			ConfigurationDifferenceWorker differenceWorker = ConfigurationDifferencesWorkerFactory
			.getConfigurationDifferencesWorker(getConfigurationDifferencesRequestType);
			Collection<oracle.communications.inventory.sfws.configuration.ConfigurationDifferenceType> differences =
			differenceWorker.getConfigurationDifferences(versionsToCompare);
			// The collection is copied into an array of its exact size. No differences give an
			// empty array.
			response.setConfigurationDifferences(
					differences.toArray(new ConfigurationDifferenceType[differences.size()]));
			commitOrRollback(transValue);
			response.setMessages(new String[]{SUCCESS});
			if (log.isDebugEnabled())
				log.debug("", "Completed ServiceAdapter.updateServiceConfiguration");
		} catch (Throwable t) {
			try {
				// The failure is logged before the rollback attempt, so it is recorded even if the
				// rollback itself throws.
				log.error("", t);
				rollback(transValue);
			} catch (Exception ignore) {
				log.error("", false, ignore, "Rollback failed");
			}
			log.error("", t, "InteractionAdapter.captureInteraction");
			throw FaultFactory.getFaultType(t);
		} finally {
			// Removes two user-data keys from the environment before it is ended. The null guard
			// covers a failure inside startUserEnvironment, which leaves the variable null.
			if (userEnvironment != null) {
				userEnvironment.deleteUserData("biIdSecondary");
				userEnvironment.deleteUserData("externalIdSecondary");
			}
			FeedbackUtils.copyFeedbacktoResponse(response);
			endUserEnvironment(userEnvironment, response);
		}
		if (log.isDebugEnabled())
			log.debug("", "ServiceAdapter.calculateConfigurationDifferences exiting");
		return response;
	}
}
