package app.shared;

/**
 * A barcode's geographic point as scanned.
 */
public final class Coordinates {
    public double latitude;
    public double longitude;
}
