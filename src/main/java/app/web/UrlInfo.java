/*
 * Holds a bookmark's URL and whether it has a title, both fixed once constructed.
 */
package app.web;

/**
 * A barcode's URL bookmark.
 */
public final class UrlInfo {
    public final String url;
    public final boolean hasTitle;

    public UrlInfo(String url, boolean hasTitle) {
        this.url = url;
        this.hasTitle = hasTitle;
    }
}
