/*
 * Request wrapper that pairs a GetConfigurationType search option with three Boolean flags for
 * tags, tag other info and network targets. It implements Serializable directly rather than
 * extending InventoryRequestType, so the inherited request fields sit in the nested
 * GetConfigurationType.
 */
package oracle.communications.inventory.sfws.configuration;

import java.io.Serializable;

public class GetConfigurationRequestType implements Serializable {
	
	private GetConfigurationType  searchOptions;
	/**
	 * Boolean wrappers, so each flag is null when unset and must be checked before unboxing.
	 */
	private Boolean               includeTags;
	private Boolean               includeTagsOtherInfo;
	private Boolean               includeNetworkTargets;
	
	public GetConfigurationType getSearchOptions() {
		return searchOptions;
	}
	
	public void setSearchOptions(GetConfigurationType searchOptions) {
		this.searchOptions = searchOptions;
	}
	
	public Boolean getIncludeTags() {
		return includeTags;
	}
	
	public void setIncludeTags(Boolean includeTags) {
		this.includeTags = includeTags;
	}
	
	public Boolean getIncludeTagsOtherInfo() {
		return includeTagsOtherInfo;
	}
	
	public void setIncludeTagsOtherInfo(Boolean includeTagsOtherInfo) {
		this.includeTagsOtherInfo = includeTagsOtherInfo;
	}
	
	public Boolean getIncludeNetworkTargets() {
		return includeNetworkTargets;
	}
	
	public void setIncludeNetworkTargets(Boolean includeNetworkTargets) {
		this.includeNetworkTargets = includeNetworkTargets;
	}
}
