package app.shared;

/**
 * A barcode's Wi-Fi network as scanned.
 */
public final class WifiData {
    public String ssid;
    public String password;
    public int encryptionType;
}
