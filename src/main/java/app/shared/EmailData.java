package app.shared;

public final class EmailData {
    public String address;
    public String subject;
    public String body;
}
