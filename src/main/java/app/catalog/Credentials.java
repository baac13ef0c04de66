/*
 * Holds a name and a password with Result's success flag: of() builds a successful value, and
 * empty() builds a failed one with empty strings. getPassword and getSessionId both return the
 * same stored password field.
 */
package app.catalog;

import app.common.Result;

public class Credentials extends Result {

    private final String name;
    private final String password;

    private Credentials(boolean success, String name, String password) {
        super(success);
        this.name = name;
        this.password = password;
    }

    private static Credentials create(
        boolean success, String name, String password) {
        return new Credentials(success, name, password);
    }

    /**
     * Callers tell an empty value by its false success flag, not by its strings.
     */
    public static Credentials empty() {
        return Credentials.create(false, "", "");
    }

    public static Credentials of(String name, String password) {
        return Credentials.create(true, name, password);
    }

    public String getPassword() {
        return password;
    }

    /** The stored theta id of the marker's session, held as the password. */
    public String getSessionId() {
        return password;
    }
}
