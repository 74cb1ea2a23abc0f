package app.shared;

public final class Coordinates {
    public double latitude;
    public double longitude;
}
