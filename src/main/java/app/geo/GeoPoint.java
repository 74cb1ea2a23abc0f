/*
 * An immutable latitude and longitude pair, stored as given with no range check.
 */
package app.geo;

/**
 * A barcode's geographic point.
 */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
