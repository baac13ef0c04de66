package markeraccess;

import app.database.DatabaseManager;
import floors.MarkerRepository;

/**
 * Loads the markers of one floor with their icons.
 */
public class MarkerLoader {
    private final MarkerRepository markers;
    private final DatabaseManager icons;

    public MarkerLoader(MarkerRepository markers, DatabaseManager icons) {
        this.markers = markers;
        this.icons = icons;
    }
}
