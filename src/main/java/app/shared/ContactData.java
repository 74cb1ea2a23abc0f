/*
 * Holds a scanned contact's name, organization and title, with arrays of its phones, emails, URLs
 * and addresses.
 */
package app.shared;

/**
 * A barcode's contact as scanned.
 */
public final class ContactData {
    public PersonName name;
    public String organization;
    public String title;
    public PhoneEntry[] phones;
    public EmailData[] emails;
    public String[] urls;
    public AddressData[] addresses;
}
