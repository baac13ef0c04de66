package floors;

/**
 * Markers of one floor, read from the given source.
 */
public class MarkerRepository {
    private final Object source;

    public MarkerRepository(Object source) {
        this.source = source;
    }
}
