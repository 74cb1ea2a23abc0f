/*
 * An immutable driver license record read from a barcode: the holder's name in three parts, a
 * street address, the license number and the issue and expiry dates.
 */
package app.license;

/**
 * A barcode's driver license.
 */
public final class LicenseInfo {
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String street;
    public final String city;
    public final String state;
    public final String licenseNumber;
    /**
     * Both dates are kept as the strings given, not parsed into dates.
     */
    public final String issueDate;
    public final String expiryDate;

    /**
     * Stores every argument as given, unchecked; any of them may be null.
     */
    public LicenseInfo(String firstName, String middleName, String lastName, String street, String city, String state, String licenseNumber, String issueDate, String expiryDate) {
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.street = street;
        this.city = city;
        this.state = state;
        this.licenseNumber = licenseNumber;
        this.issueDate = issueDate;
        this.expiryDate = expiryDate;
    }
}
