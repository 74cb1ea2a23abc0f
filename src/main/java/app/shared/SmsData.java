package app.shared;

/**
 * A barcode's SMS as scanned.
 */
public final class SmsData {
    public String message;
    public String phoneNumber;
}
