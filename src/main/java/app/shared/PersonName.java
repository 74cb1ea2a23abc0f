package app.shared;

/**
 * A contact's name parts.
 */
public final class PersonName {
    public String firstName;
    public String middleName;
    public String lastName;
}
