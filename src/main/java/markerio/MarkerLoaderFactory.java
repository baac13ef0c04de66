package markerio;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.database.DatabaseManager;
import floors.MarkerRepository;
import markeraccess.MarkerLoader;

/**
 * Makes a floor's MarkerLoader.
 */
public final class MarkerLoaderFactory implements Factory<MarkerLoader> {
    private final Provider<MarkerRepository> markers;
    private final Provider<DatabaseManager> icons;

    private MarkerLoaderFactory(Provider<MarkerRepository> markers, Provider<DatabaseManager> icons) {
        this.markers = markers;
        this.icons = icons;
    }

    public static MarkerLoaderFactory create(Provider<MarkerRepository> markers, Provider<DatabaseManager> icons) {
        return new MarkerLoaderFactory(markers, icons);
    }

    @Override
    public MarkerLoader get() {
        return new MarkerLoader(markers.get(), icons.get());
    }
}
