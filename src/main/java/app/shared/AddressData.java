package app.shared;

public final class AddressData {
    public String[] addressLines;
}
