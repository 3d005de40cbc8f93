/*
 * Connectivity search option keyed by a connectivity identifier and a version number, both held as
 * strings. The version is stored exactly as given, with no parsing or range check, so a
 * non-numeric value is kept unchanged.
 */
package oracle.communications.inventory.sfws.configuration;

public class ConnectivityConfigurationSearchByConnectivityIdentifier extends ConnectivityConfigurationSearchOption {
    private String connectivityIdentifier;
    private String versionNumber;

    public ConnectivityConfigurationSearchByConnectivityIdentifier() {
    }

    public java.lang.String getConnectivityIdentifier() {
        return connectivityIdentifier;
    }

    public void setConnectivityIdentifier(java.lang.String connectivityIdentifier) {
        this.connectivityIdentifier = connectivityIdentifier;
    }

    public java.lang.String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(java.lang.String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
