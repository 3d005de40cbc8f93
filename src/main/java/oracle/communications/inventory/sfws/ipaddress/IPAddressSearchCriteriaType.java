/*
 * Adds two IP-specific filters to the shared search criteria: whether to match networks, and which
 * address version to match.
 */
package oracle.communications.inventory.sfws.ipaddress;

import oracle.communications.inventory.sfws.entity.SearchCriteriaType;

/**
* IP Address search criteria
* 
* 
*/
public class IPAddressSearchCriteriaType
	extends SearchCriteriaType 
{
	/**
	 * Boxed, so besides true and false it can also be left null.
	 */
	private java.lang.Boolean isIPNetwork;
	private IPAddressVersionEnum ipAddressVersion;
	
	public java.lang.Boolean getIsIPNetwork() {
		return isIPNetwork;
	}
	public void setIsIPNetwork(java.lang.Boolean isIPNetwork) {
		this.isIPNetwork = isIPNetwork;
	}
	public IPAddressVersionEnum getIpAddressVersion() {
		return ipAddressVersion;
	}
	public void setIpAddressVersion(IPAddressVersionEnum ipAddressVersion) {
		this.ipAddressVersion = ipAddressVersion;
	}
}
