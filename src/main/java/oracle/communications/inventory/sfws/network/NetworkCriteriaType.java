package oracle.communications.inventory.sfws.network;

import oracle.communications.inventory.sfws.entity.EntityType;

/**
 * Names the network whose configurations are searched. The id stays null until set.
 */
public class NetworkCriteriaType extends EntityType {
	private String networkId;

	public NetworkCriteriaType() {
	}

	public String getNetworkId() {
		return networkId;
	}

	public void setNetworkId(String networkId) {
		this.networkId = networkId;
	}
}
