package results;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of a batch of time-lapse frames pulled from the camera; none when the storage can't be read or the
 * batch doesn't fit.
 */
public class ItemsResult {
    private final List items;
    private final boolean tooLarge;

    private ItemsResult(List items, boolean tooLarge) {
        this.items = items;
        this.tooLarge = tooLarge;
    }

    public static ItemsResult of(List items) {
        return new ItemsResult(items, false);
    }

    public static ItemsResult empty() {
        return new ItemsResult(new ArrayList(), false);
    }

    public static ItemsResult tooLarge() {
        return new ItemsResult(new ArrayList(), true);
    }

    public List getItems() {
        return items;
    }
}
