/*
 * Moves an inventory Service or ServiceConfigurationVersion through a lifecycle step named by a
 * web-service action enum. Each public transition overload rejects a null action with
 * ValidationException, maps the enum to the inventory API action, and hands it to a perform
 * method. That method gets a TransitionManager for the entity from PersistenceHelper and runs the
 * step. A false result, or any error recorded in FeedbackProviderImpl, becomes an
 * InventoryException. Instances hold no state of their own, and the logger is a shared static.
 */
package oracle.communications.inventory.sfws.adapter.service;

import oracle.communications.inventory.api.common.TransitionManager;
import oracle.communications.inventory.api.entity.ConfigAction;
import oracle.communications.inventory.api.entity.Service;
import oracle.communications.inventory.api.entity.ServiceAction;
import oracle.communications.inventory.api.entity.ServiceConfigurationVersion;
import oracle.communications.inventory.api.exception.InventoryException;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.framework.logging.impl.FeedbackProviderImpl;
import oracle.communications.inventory.api.framework.resource.MessageResource;
import oracle.communications.inventory.sfws.configuration.ConfigurationActionEnum;
import oracle.communications.inventory.sfws.service.ServiceActionEnum;
import oracle.communications.inventory.sfws.service.StateChangePolicyEnum;
import oracle.communications.platform.persistence.PersistenceHelper;

public class TransitionWorker {
	private static Log log = LogFactory.getLog(TransitionWorker.class);

	/**
	 * The policy argument is neither stored nor read, so every instance behaves the same whatever
	 * is passed.
	 */
	public TransitionWorker(StateChangePolicyEnum stateChangeEnum) {
	}

	public void transition(Service service, ServiceActionEnum serviceAction)
			throws ValidationException, InventoryException {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "Entered TransitionWorker.transition" });
		}

		// The mapping runs only for a non-null enum, because getServiceActionValue calls equals on
		// its argument and would throw NullPointerException on null.
		ServiceAction action = serviceAction != null ? this.getServiceActionValue(serviceAction) : null;

		if (serviceAction != null) {
			this.performActionForService(service, action);
		} else {
			log.error("ws.noServiceAction", new Object[0]);
			throw new ValidationException(MessageResource.getMessage("ws.noServiceAction", new Object[0]));
		}

		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "Exiting TransitionWorker.transition" });
		}

	}

	/**
	 * Follows the same flow as the Service overload, except that a null action is thrown without
	 * being logged and the exit debug message is written only on success.
	 */
	public void transition(ServiceConfigurationVersion configuration, ConfigurationActionEnum configurationAction)
			throws ValidationException, InventoryException {
		if (log.isDebugEnabled()) {
			log.debug("", new Object[] { "Entered TransitionWorker.transition" });
		}

		ConfigAction action = configurationAction != null ? this.getServiceConfigActionValue(configurationAction) : null;
		if (configurationAction != null) {
			this.performActionForServiceConfiguration(configuration, action);

			if (log.isDebugEnabled()) {
				log.debug("", new Object[] { "Exiting TransitionWorker.transition" });
			}
		} else {
			throw new ValidationException(MessageResource.getMessage("ws.noServiceConfigurationAction", new Object[0]));
		}
	}

	private void performActionForService(Service service, ServiceAction serviceAction)
			throws InventoryException, ValidationException {
		TransitionManager transitionManager = PersistenceHelper.makeTransitionManager(service);
		boolean success = false;

		success = transitionManager.transition(service, serviceAction);

		// Errors collected in the feedback provider count as failure even when transition returned
		// true, so either signal alone raises InventoryException with the ws.failStateTransition
		// message.
		if (FeedbackProviderImpl.hasErrors() || !success) {
			log.error("ws.failStateTransition", new Object[0]);
			throw new InventoryException(MessageResource.getMessage("ws.failStateTransition", new Object[0]));
		}
	}

	private void performActionForServiceConfiguration(ServiceConfigurationVersion serviceConfVersion,
			ConfigAction serviceConfigAction) throws ValidationException, InventoryException {
		// A new TransitionManager is made from the version on every call, and nothing is cached
		// between calls.
		TransitionManager transitionManager = PersistenceHelper.makeTransitionManager(serviceConfVersion);
		boolean success = false;
		success = transitionManager.transition(serviceConfVersion, serviceConfigAction);

		if (FeedbackProviderImpl.hasErrors() || !success) {
			log.error("ws.failStateTransition", new Object[0]);
			throw new InventoryException(MessageResource.getMessage("ws.failStateTransition", new Object[0]));
		}
	}

	/**
	 * The branches are independent ifs rather than else-if, but since the enum constants are
	 * distinct, at most one of them assigns. A value matching none of the six leaves the result
	 * null, and transition passes that null on unchanged.
	 */
	private ServiceAction getServiceActionValue(ServiceActionEnum serviceAction) {
		ServiceAction _serviceAction = null;

		if (serviceAction.equals(ServiceActionEnum.complete)) {
			_serviceAction = ServiceAction.COMPLETE;
		}

		if (serviceAction.equals(ServiceActionEnum.cancel)) {
			_serviceAction = ServiceAction.CANCEL;
		}

		if (serviceAction.equals(ServiceActionEnum.disconnect)) {
			_serviceAction = ServiceAction.DISCONNECT;
		}

		if (serviceAction.equals(ServiceActionEnum.cancel_NOT_ISSUE)) {
			_serviceAction = ServiceAction.CANCEL_NOT_ISSUED;
		}

		if (serviceAction.equals(ServiceActionEnum.resume)) {
			_serviceAction = ServiceAction.RESUME;
		}

		if (serviceAction.equals(ServiceActionEnum.suspend)) {
			_serviceAction = ServiceAction.SUSPEND;
		}

		return _serviceAction;
	}

	/**
	 * Built the same way for the four configuration actions; a value matching none of them yields
	 * null, which is passed to the transition manager as is.
	 */
	private ConfigAction getServiceConfigActionValue(ConfigurationActionEnum configurationAction) {
		ConfigAction _configurationAction = null;

		if (configurationAction.equals(ConfigurationActionEnum.approve)) {
			_configurationAction = ConfigAction.APPROVE;
		}

		if (configurationAction.equals(ConfigurationActionEnum.issue)) {
			_configurationAction = ConfigAction.ISSUE;
		}

		if (configurationAction.equals(ConfigurationActionEnum.cancel)) {
			_configurationAction = ConfigAction.CANCEL;
		}

		if (configurationAction.equals(ConfigurationActionEnum.complete)) {
			_configurationAction = ConfigAction.COMPLETE;
		}

		return _configurationAction;
	}
}
