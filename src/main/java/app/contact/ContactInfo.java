/*
 * Holds a barcode contact's fields in final fields; the lists are stored as passed in, without
 * copying.
 */
package app.contact;

import java.util.List;

import app.tuples.ObjectTriple;

/**
 * A barcode's contact: name parts, organization, title, phones, emails, URLs and addresses.
 */
public final class ContactInfo {
    public final ObjectTriple name;
    public final String organization;
    public final String title;
    public final List phones;
    public final List emails;
    public final List urls;
    public final List addresses;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public ContactInfo(ObjectTriple name, String organization, String title, List phones, List emails, List urls, List addresses, int unused) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phones = phones;
        this.emails = emails;
        this.urls = urls;
        this.addresses = addresses;
    }
}
