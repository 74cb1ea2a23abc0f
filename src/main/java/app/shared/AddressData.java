package app.shared;

/**
 * A contact's address lines.
 */
public final class AddressData {
    public String[] addressLines;
}
