package app.result;

import java.util.Map;

/**
 * A lookup's answer from the upload-task store: names mapped to their values.
 */
public class KeyValueResult extends Result {
    private final Map values;

    private KeyValueResult(Map values) {
        super(true);
        this.values = values;
    }

    public static KeyValueResult of(Map values) {
        return new KeyValueResult(values);
    }
}
