package app.shared;

public final class PhoneEntry {
    public String number;
    public int type;
}
