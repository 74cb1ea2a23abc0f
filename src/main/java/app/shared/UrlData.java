package app.shared;

public final class UrlData {
    public String url;
}
