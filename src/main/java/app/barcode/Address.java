/*
 * Keeps the address lines array passed in, by reference, without copying.
 */
package app.barcode;

/**
 * A barcode's postal address.
 */
public final class Address {
    public final String[] addressLines;

    public Address(String[] addressLines) {
        this.addressLines = addressLines;
    }
}
