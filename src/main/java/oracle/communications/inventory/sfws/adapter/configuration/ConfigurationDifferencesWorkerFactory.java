package oracle.communications.inventory.sfws.adapter.configuration;

import oracle.communications.inventory.sfws.configuration.ConnectivityConfigurationDifferencesSearchOption;
import oracle.communications.inventory.sfws.configuration.GetConfigurationDifferencesRequestType;

/**
 * This factory class returns specific worker class depending on configuration diff request. 
 */
public class ConfigurationDifferencesWorkerFactory {

	/**
	 * Return a specific instance of the ConfigurationDifferenceWorker based on the incoming request.
	 * @param request
	 * @return  ConfigurationDifferenceWorker - The worker for the specific search option type. 
	 */
	public static ConfigurationDifferenceWorker getConfigurationDifferencesWorker(GetConfigurationDifferencesRequestType request){
		ConfigurationDifferenceWorker differenceWorker = null;
		// Connectivity options get the connectivity worker. Every other type, including null
		// options, gets the general worker. The request itself must not be null.
		if(request.getSearchOptions() instanceof ConnectivityConfigurationDifferencesSearchOption){
			differenceWorker = new ConnectivityConfigurationDifferenceWorker(request);
		}else{
			differenceWorker = new ConfigurationDifferenceWorker(request);
		}
		
		return differenceWorker; 
	}
}
