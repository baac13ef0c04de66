package result;

import java.util.Map;

/**
 * Outcome of a lookup of marker keys: whether it succeeded, and the keys found with their values.
 */
public class LookupResult {
    private final boolean success;
    private final Map<String, String> entries;

    public LookupResult(boolean success, Map<String, String> entries) {
        this.success = success;
        this.entries = entries;
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, String> getEntries() {
        return entries;
    }
}
