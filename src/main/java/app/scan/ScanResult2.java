package app.scan;

import app.image.dao.Measurement;

import java.util.List;

/**
 * The environmental sensor scan's outcome: a reading, or the errors (ScanError) that blocked it.
 */
public class ScanResult2 {
    private final Measurement value;
    private final List items;

    private ScanResult2(Measurement value, List items) {
        this.value = value;
        this.items = items;
    }

    public static ScanResult2 ofValue(Measurement value) {
        return new ScanResult2(value, null);
    }

    public static ScanResult2 ofItems(List errors) {
        return new ScanResult2(null, errors);
    }

    public Measurement getValue() {
        return value;
    }

    public List getItems() {
        return items;
    }
}
