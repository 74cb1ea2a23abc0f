package app.shared;

/**
 * A barcode's calendar event as scanned.
 */
public final class EventData {
    public String summary;
    public String description;
    public String location;
    public Object start;
    public Object end;
}
