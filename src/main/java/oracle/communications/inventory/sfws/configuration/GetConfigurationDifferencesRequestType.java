/*
 * Request for configuration differences: it adds a ConfigurationDifferencesSearchOption and nine
 * Boolean switches to the fields inherited from InventoryRequestType. The switches are named for
 * parts of the result, such as config item and child configuration differences, target and source,
 * tags and network targets. The class holds no logic; each accessor reads or writes its field
 * directly.
 */
package oracle.communications.inventory.sfws.configuration;

import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class GetConfigurationDifferencesRequestType extends InventoryRequestType {
	
	/**
	 * Stays null until setSearchOptions is called; nothing in this class checks it.
	 */
	private ConfigurationDifferencesSearchOption  searchOptions;
	/**
	 * These switches are Boolean wrappers, not primitives, so each can be null when a caller never
	 * sets it; code that unboxes one directly, as in if (request.getIncludeTags()), throws
	 * NullPointerException in that case, so test for null first.
	 */
	private Boolean                               includeConfigItemDifferences;
	private Boolean                               includeChildConfigDifferences;
	private Boolean                               includeActionPerformedInTargetVersion;
	private Boolean                               includeTarget;
	private Boolean                               includeSource;
	/**
	 * Like the other switches, null here is a third state distinct from false.
	 */
	private Boolean                               returnTargetWhenNoChange;
	private Boolean                               includeTags;
	private Boolean	                              includeTagsOtherInfo;
	private Boolean                               includeNetworkTargets;
	
	public ConfigurationDifferencesSearchOption getSearchOptions() {
		return searchOptions;
	}
	
	public void setSearchOptions(ConfigurationDifferencesSearchOption searchOptions) {
		this.searchOptions = searchOptions;
	}
	
	public Boolean getIncludeConfigItemDifferences() {
		return includeConfigItemDifferences;
	}
	
	public void setIncludeConfigItemDifferences( Boolean includeConfigItemDifferences ) {
		this.includeConfigItemDifferences = includeConfigItemDifferences;
	}
	
	public Boolean getIncludeChildConfigDifferences() {
		return includeChildConfigDifferences;
	}
	
	public void setIncludeChildConfigDifferences(Boolean includeChildConfigDifferences) {
		this.includeChildConfigDifferences = includeChildConfigDifferences;
	}
	
	public Boolean getIncludeActionPerformedInTargetVersion() {
		return includeActionPerformedInTargetVersion;
	}
	
	public void setIncludeActionPerformedInTargetVersion( Boolean includeActionPerformedInTargetVersion ) {
		this.includeActionPerformedInTargetVersion = includeActionPerformedInTargetVersion;
	}
	
	public Boolean getIncludeTarget() {
		return includeTarget;
	}
	
	public void setIncludeTarget(Boolean includeTarget) {
		this.includeTarget = includeTarget;
	}
	
	public Boolean getIncludeSource() {
		return includeSource;
	}
	
	public void setIncludeSource(Boolean includeSource) {
		this.includeSource = includeSource;
	}
	
	public Boolean getReturnTargetWhenNoChange() {
		return returnTargetWhenNoChange;
	}
	
	public void setReturnTargetWhenNoChange(Boolean returnTargetWhenNoChange) {
		this.returnTargetWhenNoChange = returnTargetWhenNoChange;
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
