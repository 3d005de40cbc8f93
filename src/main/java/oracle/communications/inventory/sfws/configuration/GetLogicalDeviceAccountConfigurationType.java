package oracle.communications.inventory.sfws.configuration;

/**
 * There are no additional attributes required for this request. Instead it 
 * takes its attributes from its parent GetConfigurationType.
 */
public class GetLogicalDeviceAccountConfigurationType extends GetConfigurationType {

}
