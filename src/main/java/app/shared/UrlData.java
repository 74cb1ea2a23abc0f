package app.shared;

/**
 * A barcode's URL as scanned.
 */
public final class UrlData {
    public String url;
}
