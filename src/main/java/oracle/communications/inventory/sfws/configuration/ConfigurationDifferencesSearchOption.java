/*
 * Serializable base option holding one entityNote string, which
 * BusinessInteractionConfigurationDifferencesSearchOption inherits and extends with an
 * interaction.
 */
package oracle.communications.inventory.sfws.configuration;

import java.io.Serializable;

public class ConfigurationDifferencesSearchOption implements Serializable {
	private String entityNote;

	public String getEntityNote() {
		return this.entityNote;
	}

	public void setEntityNote(String entityNote) {
		this.entityNote = entityNote;
	}
}
