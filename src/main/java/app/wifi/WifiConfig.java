/*
 * Holds a Wi-Fi network's SSID, encryption type code, version and password as final fields, each
 * set once by the constructor.
 */
package app.wifi;

/**
 * A barcode's Wi-Fi network.
 */
public final class WifiConfig {
    public final String ssid;
    public final int encryptionType;
    public final int version;
    public final String password;

    public WifiConfig(String ssid, int encryptionType, int version, String password) {
        this.ssid = ssid;
        this.encryptionType = encryptionType;
        this.version = version;
        this.password = password;
    }
}
