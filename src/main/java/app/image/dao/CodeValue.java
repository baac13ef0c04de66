/*
 * Immutable pairing of an int code with a value string; SessionStore.removeItem takes one.
 */
package app.image.dao;

public class CodeValue {

    private final int code;
    private final String value;

    public CodeValue(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
