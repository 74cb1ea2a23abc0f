package app.shared;

public final class EventData {
    public String summary;
    public String description;
    public String location;
    public Object start;
    public Object end;
}
