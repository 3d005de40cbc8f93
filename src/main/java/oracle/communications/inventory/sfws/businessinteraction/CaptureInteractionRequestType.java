/*
 * Request payload carrying the interaction to capture, a flag for executing its process, and the
 * response level wanted.
 */
package oracle.communications.inventory.sfws.businessinteraction;

import oracle.communications.inventory.webservice.framework.common.InventoryRequestType;

public class CaptureInteractionRequestType extends InventoryRequestType {
	private BusinessInteractionType interaction;
	private boolean executeProcess;
	private InteractionResponseLevelEnum responseLevel;

	public BusinessInteractionType getInteraction() {
		return this.interaction;
	}

	public void setInteraction(BusinessInteractionType interaction) {
		this.interaction = interaction;
	}

	/**
	 * getExecuteProcess and isExecuteProcess read the same field, so either accessor style sees
	 * one value, which stays false until set.
	 */
	public boolean getExecuteProcess() {
		return this.executeProcess;
	}

	public boolean isExecuteProcess() {
		return this.executeProcess;
	}

	public void setExecuteProcess(boolean executeProcess) {
		this.executeProcess = executeProcess;
	}

	public InteractionResponseLevelEnum getResponseLevel() {
		return this.responseLevel;
	}

	public void setResponseLevel(InteractionResponseLevelEnum responseLevel) {
		this.responseLevel = responseLevel;
	}
}
