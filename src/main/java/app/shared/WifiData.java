package app.shared;

public final class WifiData {
    public String ssid;
    public String password;
    public int encryptionType;
}
