package app.shared;

public final class SmsData {
    public String message;
    public String phoneNumber;
}
