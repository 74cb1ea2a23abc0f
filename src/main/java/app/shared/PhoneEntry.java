package app.shared;

/**
 * A barcode's phone number and type as scanned.
 */
public final class PhoneEntry {
    public String number;
    public int type;
}
