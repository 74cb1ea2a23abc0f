/*
 * Pairs SMS text and phone number; the constructor takes the message first, then the number.
 */
package app.barcode;

/**
 * A barcode's SMS.
 */
public final class Sms {
    public final String message;
    public final String phoneNumber;

    public Sms(String message, String phoneNumber) {
        this.message = message;
        this.phoneNumber = phoneNumber;
    }
}
