/*
 * Base search option carrying one optional entityNote string, which stays null until set; the
 * connectivity and device interface search options in this package extend it.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConfigurationSearchOption implements java.io.Serializable {
    private String entityNote;

    public ConfigurationSearchOption() {
    }

    public java.lang.String getEntityNote() {
        return entityNote;
    }

    public void setEntityNote(java.lang.String entityNote) {
        this.entityNote = entityNote;
    }
}
