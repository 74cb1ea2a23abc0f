package app.shared;

/**
 * A barcode's email as scanned.
 */
public final class EmailData {
    public String address;
    public String subject;
    public String body;
}
