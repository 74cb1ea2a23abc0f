package app.shared;

public final class PersonName {
    public String firstName;
    public String middleName;
    public String lastName;
}
