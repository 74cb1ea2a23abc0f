/*
 * Bundles a barcode email's address, subject and body in final fields set once by the constructor.
 */
package app.barcode;

/**
 * A barcode's email.
 */
public final class Email {
    public final String address;
    public final String subject;
    public final String body;

    public Email(String address, String subject, String body) {
        this.address = address;
        this.subject = subject;
        this.body = body;
    }
}
