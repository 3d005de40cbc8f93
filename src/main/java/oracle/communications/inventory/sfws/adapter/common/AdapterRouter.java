package oracle.communications.inventory.sfws.adapter.common;

import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.sfws.adapter.businessinteraction.InteractionAdapter;
import oracle.communications.inventory.sfws.adapter.configuration.ConfigurationAdapter;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.CaptureInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.GetInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.ProcessInteractionResponseType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionFaultType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionRequestType;
import oracle.communications.inventory.sfws.businessinteraction.UpdateInteractionResponseType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.GetConfigurationResponseType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationFaultType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationRequestType;
import oracle.communications.inventory.sfws.configuration.UpdateConfigurationResponseType;
import oracle.communications.inventory.webservice.framework.fault.InventoryFaultType;
import oracle.communications.inventory.webservice.framework.fault.ValidationFaultType;

/**
 * This class is used to hook in appropriate adapter class i.e. for service,interaction,
 * configuration etc.
 *
 */
public class AdapterRouter {
	/**
	 * One logger for all router instances; each debug call below is guarded so nothing is logged
	 * unless debug is enabled.
	 */
	private static Log log = LogFactory.getLog(AdapterRouter.class);

	/**
	 * The router holds no per-request state, so one instance can serve any number of calls.
	 */
	public AdapterRouter() {
	}
	/**
	 * Implements captureInteraction operation of InteractionService 
	 * 
	 * @param captureInteractionRequest captureInteractionRequestType object
	 * @return captureInteractionResponseType object
	 * @throws InventoryFaultType
	 */
	public CaptureInteractionResponseType captureInteraction
	(CaptureInteractionRequestType captureInteractionRequest)
	throws InventoryFaultType {
		if (log.isDebugEnabled())
			log.debug("", "In AdapterRouter.captureInteraction");
		// A new adapter is built for every call, so no adapter state is shared between requests;
		// faults from the adapter reach the caller unchanged.
		return new InteractionAdapter().captureInteraction(captureInteractionRequest);
	}

	/**
	 * Implements updateInteraction operation of InteractionService 
	 * 
	 * @param updateRequest updateInteractionRequestType
	 * @return updateInteractionResponseType
	 * @throws UpdateInteractionFaultType
	 * @throws InventoryFaultType
	 * @throws ValidationFaultType
	 */
	public UpdateInteractionResponseType updateInteraction
	(UpdateInteractionRequestType updateRequest)
	throws UpdateInteractionFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "In AdapterRouter.changeInteractionState");
		// Delegates to a fresh interaction adapter; the declared faults come straight from that
		// adapter.
		return new InteractionAdapter().updateInteraction(updateRequest);
	}

	/**
	 * Implements getConfiguration operation of ConfigurationService 
	 * 
	 * @param getConfigurationRequest getConfigurationRequestType
	 * @return getConfigurationResponse getConfigurationResponseType
	 * @throws GetConfigurationFaultType
	 * @throws InventoryFaultType
	 * @throws ValidationFaultType
	 */
	public GetConfigurationResponseType getConfiguration
	(GetConfigurationRequestType getConfigurationRequest)
	throws GetConfigurationFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "In AdapterRouter.getConfiguration");
		// Configuration reads go to the configuration adapter, which opens and closes its own
		// transaction.
		return new ConfigurationAdapter().getConfiguration(getConfigurationRequest);
	}

	/**
	 * Implements processInteraction operation of InteractionService 
	 * 
	 * @param processInteractionRequestType processInteractionRequestType 
	 * @return processInteractionResponseType processInteractionResponseType
	 * @throws ProcessInteractionFaultType
	 * @throws InventoryFaultType
	 * @throws ValidationFaultType
	 */
	public ProcessInteractionResponseType processInteraction
	(ProcessInteractionRequestType processInteractionRequestType)
	throws ProcessInteractionFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "In AdapterRouter.automateInteraction");
		// Delegates to a fresh interaction adapter, with no extra checks or mapping at this layer.
		return new InteractionAdapter().processInteraction(processInteractionRequestType);
	}

	/**
	 * Implements getInteraction operation of InteractionService 
	 * 
	 * @param getInteractionRequestType getInteractionRequestType
	 * @return getInteractionResponse getInteractionResponseType
	 * @throws GetInteractionFaultType
	 * @throws InventoryFaultType
	 * @throws ValidationFaultType
	 */
	public GetInteractionResponseType getInteraction
	(GetInteractionRequestType getInteractionRequestType)
	throws GetInteractionFaultType, InventoryFaultType, ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "In AdapterRouter.getInteraction");
		// Delegates to a fresh interaction adapter; the request object is passed through
		// untouched.
		return new InteractionAdapter().getInteraction(getInteractionRequestType);
	}

	/**
	 * Implements updateConfiguration operation of ConfigurationService
	 * 
	 * @param updateConfigurationRequestType updateConfigurationRequestType
	 * @return updateConfigurationResponse updateConfigurationResponseType
	 * @throws UpdateConfigurationFaultType
	 * @throws InventoryFaultType
	 * @throws ValidationFaultType
	 */
	public UpdateConfigurationResponseType updateConfiguration
	(UpdateConfigurationRequestType updateConfigurationRequestType)
	throws UpdateConfigurationFaultType, InventoryFaultType,
	ValidationFaultType {
		if (log.isDebugEnabled())
			log.debug("", "In Adapter Router.updateConfiguration");
		// Configuration updates go to the configuration adapter, which handles rollback and fault
		// conversion itself.
		return new ConfigurationAdapter().updateConfiguration(updateConfigurationRequestType);
	}
}
