package share;

/**
 * One property of a flat JSON answer (app.network2.CachingFetcher): its value and its key.
 */
public class KeyedValue {
    private final String value;
    private final String key;

    public KeyedValue(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
