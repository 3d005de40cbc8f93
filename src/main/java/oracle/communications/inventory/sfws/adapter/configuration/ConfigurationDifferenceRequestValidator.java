/*
 * Checks a configuration-differences request for usable entity identifiers and version numbers,
 * and checks loaded configuration versions for their state. validate acts only when the search
 * options are an EntityConfigurationDifferencesSearchOption: it first checks the entity identifier
 * for the option's subtype, then checks the source and target version numbers.
 * validateSourceAndTargetVersions is a separate static check on loaded
 * InventoryConfigurationVersion objects and is not reached from validate. Problems are reported
 * through the shared static log with message keys; state problems that are not cancellations only
 * log a warning.
 */
package oracle.communications.inventory.sfws.adapter.configuration;

import oracle.communications.inventory.api.entity.ConfigurationStatus;
import oracle.communications.inventory.api.entity.Connectivity;
import oracle.communications.inventory.api.entity.common.InventoryConfigurationVersion;
import oracle.communications.inventory.api.exception.ValidationException;
import oracle.communications.inventory.api.framework.logging.Log;
import oracle.communications.inventory.api.framework.logging.LogFactory;
import oracle.communications.inventory.api.util.Utils;
import oracle.communications.inventory.sfws.configuration.ConfigurationCriteriaType;
import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.EntityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;
import oracle.communications.inventory.sfws.configuration.LogicalDeviceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.NetworkConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.PlaceConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.ServiceConfigurationDifferencesSearchOption;

public class ConfigurationDifferenceRequestValidator {
	
	private static Log log = LogFactory.getLog(ConfigurationDifferenceRequestValidator.class);
	
	public void validate(GetConfigurationDifferencesRequestType request) throws ValidationException{
		
		// A null request, null search options or any other search option type returns with no
		// checks, because instanceof is false for null.
		if( request == null || !(request.getSearchOptions() instanceof EntityConfigurationDifferencesSearchOption)  ){
			return;
		}
		
		EntityConfigurationDifferencesSearchOption searchOption = (EntityConfigurationDifferencesSearchOption) request.getSearchOptions();
		
		if( searchOption != null ){
			//check for configurable Id
			validateConfigurableId(searchOption);
			//Check for src and target
			validateSrcAndTarget(searchOption.getSourceConfigurationCriteriaType(),
					searchOption.getTargetConfigurationCriteriaType() );
		}
	}

	/**
	 * Versions are optional: a null or blank number is skipped, and one that fails to parse is
	 * reported as ws.invalidVersionNumber and left null. The ordering check therefore runs only
	 * when both parse. For example, source "3" and target "2" report SrcTargetVersionInvalid, "-1"
	 * and "5" are reported for the negative value, and "abc" and "2" give only the parse error.
	 */
	private void validateSrcAndTarget(ConfigurationCriteriaType src,
			ConfigurationCriteriaType target) throws ValidationException {
		
		//compare the version numbers. Src <= target
		Long srcVersion = null;
		Long tgtVersion = null;
		// Only the blank test trims; the untrimmed text is parsed, so " 5 " makes Long.valueOf
		// throw and is reported as an invalid number.
		if(src!=null && (src.getConfigurationVersionNumber() != null && !src.getConfigurationVersionNumber().trim().equals("")) ){
			try{
				 srcVersion = Long.valueOf(src.getConfigurationVersionNumber());
			}catch(Exception e){
				log.validationError("ws.invalidVersionNumber", new Object[]{src.getConfigurationVersionNumber()});
				
			}
		}
		if(target!=null && (target.getConfigurationVersionNumber() != null && !target.getConfigurationVersionNumber().trim().equals("")) ){
			try{
				tgtVersion = Long.valueOf(target.getConfigurationVersionNumber());
			}catch(Exception e){
				log.validationError("ws.invalidVersionNumber", new Object[]{target.getConfigurationVersionNumber()});
				
			}
		}
		if(srcVersion != null && tgtVersion != null ){
			// Equal versions pass, so comparing a version with itself is allowed.
			if( srcVersion > tgtVersion || srcVersion < 0L || tgtVersion < 0L){
				log.validationError("ws.configDiff.SrcTargetVersionInvalid", new Object[]{srcVersion, tgtVersion});
			}
		}
	}
	
	/**
	 * Validate src and target versions, for the general case. 
	 * - Src should not be in cancelled state
	 * - Target must be present
	 * - Target should not be in cancelled state
	 * - A warning is logged when src or target is not in designed/ issued state
	 * @param src
	 * @param target
	 * @throws ValidationException
	 */
	protected static void validateSourceAndTargetVersions(
			InventoryConfigurationVersion src, InventoryConfigurationVersion target)
			throws ValidationException {

		//State checks are skipped for Connectivity versions
		if (src != null) {
			// A version whose configurable is a Connectivity skips every state check, cancelled
			// included.
			boolean connFlag = (src.getConfigurable() instanceof Connectivity);
			if (!connFlag) {
				if (ConfigurationStatus.CANCELLED.equals(src
						.getConfigState())) {
					log.validationError(
							"ws.configDiff.versionInCancelledState",
							new Object[] { src.getId() });
				} else {
					// Any state other than designed or issued, apart from cancelled, gets a
					// warning only and is not treated as an error.
					if (!src.getConfigState().equals(ConfigurationStatus.DESIGNED) 
							&& !src.getConfigState().equals(ConfigurationStatus.ISSUED) ) {
						log.warn("ws.configDiff.configStateWarning", new Object[] { src.getId(), src.getConfigState() });
					}
				}
			}
		}
		
		// The source may be absent, but a missing target is always reported.
		if (target == null) {
			log.validationError(
					"ws.configDiff.targetNotFound", new Object[]{});
		} else {
			boolean connFlag = (target.getConfigurable() instanceof Connectivity);
			if (!connFlag) {
				if (ConfigurationStatus.CANCELLED.equals(target
						.getConfigState())) {
					log.validationError(
							"ws.configDiff.versionInCancelledState",
							new Object[] { target.getId() });
				} else {
					if (!target.getConfigState().equals(ConfigurationStatus.DESIGNED) 
							&& !target.getConfigState().equals(ConfigurationStatus.ISSUED) ) {
						log.warn("ws.configDiff.configStateWarning", new Object[] { target.getId(), target.getConfigState() });
					}
				}
			}
		}
	}
		
	/**
	 * Each entity subtype needs some identifier that Utils.checkBlank does not treat as blank.
	 * Service accepts its service id or its external id, and logical device accepts its id or its
	 * device identifier. Connectivity accepts its id or its identification, while place and
	 * network need their own id. Other subtypes are not checked. A null nested entity leaves every
	 * identifier null and so is reported.
	 */
	private void validateConfigurableId(EntityConfigurationDifferencesSearchOption searchOption) throws ValidationException {
		
		String entityId = null;
		if(searchOption instanceof ServiceConfigurationDifferencesSearchOption){
			ServiceConfigurationDifferencesSearchOption serviceSearchOption = (ServiceConfigurationDifferencesSearchOption)searchOption;
			String externalId = null;
			if( serviceSearchOption.getService() != null ){
				entityId = serviceSearchOption.getService().getServiceId();
				externalId = serviceSearchOption.getService().getExternalId();
			}
			
			// Reported only when both identifiers are blank, so a service given only an external
			// id passes.
			if( Utils.checkBlank(entityId) && Utils.checkBlank(externalId)){
				log.validationError("ws.configDiff.invalidService", new Object[]{});
			}
		}else if(searchOption instanceof PlaceConfigurationDifferencesSearchOption){
			PlaceConfigurationDifferencesSearchOption placeSearchOption = (PlaceConfigurationDifferencesSearchOption)searchOption;
			if( placeSearchOption.getPlace() != null ){
				entityId = placeSearchOption.getPlace().getPlaceId();
			}
			if( Utils.checkBlank(entityId) ){
				log.validationError("ws.configDiff.invalidPlace", new Object[]{});
			}
		}else if(searchOption instanceof LogicalDeviceConfigurationDifferencesSearchOption){
			LogicalDeviceConfigurationDifferencesSearchOption ldSearchOption = (LogicalDeviceConfigurationDifferencesSearchOption)searchOption;
			String deviceIdentifier = null;
			if( ldSearchOption.getLogicalDevice() != null ){
				entityId = ldSearchOption.getLogicalDevice().getLogicalDeviceId();
				deviceIdentifier = ldSearchOption.getLogicalDevice().getDeviceIdentifier();
			}
			
			// A logical device given only a device identifier, with no id, still passes.
			if( Utils.checkBlank(entityId) && Utils.checkBlank(deviceIdentifier)){
				log.validationError("ws.configDiff.invalidLogicalDevice", new Object[]{});
			}
		}else if(searchOption instanceof NetworkConfigurationDifferencesSearchOption){
			NetworkConfigurationDifferencesSearchOption networkSearchOption = (NetworkConfigurationDifferencesSearchOption)searchOption;
			if( networkSearchOption.getNetwork() != null ){
				entityId = networkSearchOption.getNetwork().getNetworkId();
			}
			if( Utils.checkBlank(entityId) ){
				log.validationError("ws.configDiff.invalidNetwork", new Object[]{});
			}
		}  else if(searchOption instanceof ConnectivityConfigurationDifferencesSearchOption){
			ConnectivityConfigurationDifferencesSearchOption connSearchOption = (ConnectivityConfigurationDifferencesSearchOption)searchOption;
			String connectivityIdentification = null;
			
			if( connSearchOption.getConnectivity() != null ){
				connectivityIdentification = connSearchOption.getConnectivity().getIdentification();
			}
			if( connSearchOption.getConnectivity() != null ){
				entityId = connSearchOption.getConnectivity().getConnectivityId();
			}
			
			// As with service, either the connectivity id or the identification is enough.
			if( Utils.checkBlank(entityId) && Utils.checkBlank(connectivityIdentification)){
				log.validationError("ws.configDiff.invalidConnectivity", new Object[]{});
			}
		}
	}
}
