package app.shared;

/**
 * A barcode's driver license fields as scanned.
 */
public final class LicenseData {
    public String firstName;
    public String middleName;
    public String lastName;
    public String street;
    public String city;
    public String state;
    public String licenseNumber;
    public String issueDate;
    public String expiryDate;
}
