/*
 * Immutable pairing of an int code with a name string, both fixed by the constructor.
 */
package app.image.dao;

public class CodeName {

    private final int code;
    private final String name;

    public CodeName(int code, String name) {
        this.code = code;
        this.name = name;
    }
    public int getCode() {
        return code;
    }
    public String getName() {
        return name;
    }
}
